package com.renroria.yunlong.bean;

/**
 * Reply of the password reset.
 */
public class PasswordForGetBean {

    /**
     * Null if the reply has no message block, so check it before reading the code or text.
     */
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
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
