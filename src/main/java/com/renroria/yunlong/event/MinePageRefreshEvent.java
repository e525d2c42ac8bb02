/*
 * Carries one message string, exposed both as a public field and through a getter and setter that
 * touch that same field.
 */
package com.renroria.yunlong.event;

public class MinePageRefreshEvent {

    public String Message;

    public MinePageRefreshEvent(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

}
