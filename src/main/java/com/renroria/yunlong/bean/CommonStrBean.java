package com.renroria.yunlong.bean;

/**
 * Reply whose rows is one text value (an id, a flag or a comma list).
 */
public class CommonStrBean {

    private MessageBean message;
    /**
     * rows is left as raw text. Callers split comma lists themselves.
     */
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
