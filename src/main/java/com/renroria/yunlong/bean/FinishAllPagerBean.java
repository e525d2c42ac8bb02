package com.renroria.yunlong.bean;

/**
 * Reply to finishing all guide pages.
 */
public class FinishAllPagerBean {

    private MessageBean message;
    /**
     * rows is a plain string here, not a list or object as in the other replies.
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

        public int getCode() {
            return code;
        }
    }
}
