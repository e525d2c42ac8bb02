package com.renroria.yunlong.event;

/**
 * EventBus发布事件--之前不是是群了现在是群
 */
public class ChatNotGroupEvent {

    /**
     * Has no fields; only the type of the posted object carries meaning.
     */
    public ChatNotGroupEvent() {

    }
}
