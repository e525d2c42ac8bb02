package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class ListResultBean {

    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {

        private int code;
        private mk.M__923 message;

        public int getCode() {
            return code;
        }

        public mk.M__923 getMessage() {
            return message;
        }
    }
}
