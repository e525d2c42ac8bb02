package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class FinishAllPagerBean {

    private MessageBean message;
    private mk.M__633 rows;

    public MessageBean getMessage() {
        return message;
    }

    public mk.M__633 getRows() {
        return rows;
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
