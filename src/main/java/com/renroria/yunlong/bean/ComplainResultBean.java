package com.renroria.yunlong.bean;

/**
 * Reply holding the result record of a complaint.
 */
public class ComplainResultBean {

    private MessageBean message;
    /**
     * Reuses the history row type, so a complaint result carries exactly the fields of one history
     * entry.
     */
    private HistoryBean.Rows rows;

    public MessageBean getMessage() {
        return message;
    }

    public HistoryBean.Rows getRows() {
        return rows;
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
