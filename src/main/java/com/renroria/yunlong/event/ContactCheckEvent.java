package com.renroria.yunlong.event;

/**
 * TODO
 */
public class ContactCheckEvent {
}
