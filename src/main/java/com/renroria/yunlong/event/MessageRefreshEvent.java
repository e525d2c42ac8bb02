/*
 * Each of three constructors sets at most one field: the flag, the count string, or neither,
 * leaving defaults false and null.
 */
package com.renroria.yunlong.event;

public class MessageRefreshEvent {

    public String count;
    public boolean b;

    public MessageRefreshEvent(boolean b) {
        this.b = b;
    }

    public MessageRefreshEvent() {
    }

    public MessageRefreshEvent(String count) {
        this.count = count;
    }
}
