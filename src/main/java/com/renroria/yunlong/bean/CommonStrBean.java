package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class CommonStrBean {

    private MessageBean message;
    private String rows;

    public MessageBean getMessage() {
        return message;
    }

    public String getRows() {
        return rows;
    }

    public static class MessageBean {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
