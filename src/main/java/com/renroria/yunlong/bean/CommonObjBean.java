package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class CommonObjBean {

    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {

        private int code;
        private mk.M__975 message;

        public int getCode() {
            return code;
        }

        public mk.M__975 getMessage() {
            return message;
        }
    }
}
