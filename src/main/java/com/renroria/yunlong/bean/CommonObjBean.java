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
        private int message;

        public int getCode() {
            return code;
        }

        public int getMessage() {
            return message;
        }
    }
}
