package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class PasswordForGetBean {

    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {

        private int code;
        private mk.M__999 message;

        public int getCode() {
            return code;
        }

        public mk.M__999 getMessage() {
            return message;
        }
    }
}
