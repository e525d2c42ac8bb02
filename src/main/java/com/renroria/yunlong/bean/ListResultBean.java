package com.renroria.yunlong.bean;

/**
 * Reply read only for its status.
 */
public class ListResultBean {

    /**
     * Only the status is kept; no other reply content is held here.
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
