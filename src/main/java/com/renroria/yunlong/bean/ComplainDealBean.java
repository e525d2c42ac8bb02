package com.renroria.yunlong.bean;

/**
 * Reply naming who handles a complaint.
 */
public class ComplainDealBean {

    private MessageBean message;
    private RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * The user id comes as text together with the display name. Neither has a setter.
         */
        private String complainUserName;
        private String complainUserId;

        public String getComplainUserName() {
            return complainUserName;
        }

        public String getComplainUserId() {
            return complainUserId;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
