package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class ComplainDealBean {

    private MessageBean message;
    private ComplainDealBean.RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public ComplainDealBean.RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__521 complainUserName;
        private String complainUserId;

        public mk.M__521 getComplainUserName() {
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
