package com.renroria.yunlong.event;

/**
 * EventBus event: the checked contacts changed.
 */
public class ContactCheckEvent {

    public String message;

    public ContactCheckEvent(String message) {
        this.message = message;
    }
}
