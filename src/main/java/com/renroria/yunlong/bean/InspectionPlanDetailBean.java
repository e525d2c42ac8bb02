package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class InspectionPlanDetailBean {

    private RowsBean rows;
    private MessageBean message;

    public RowsBean getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        private String status;
        private mk.M__969 validFlag;

        public String getStatus() {
            return status;
        }

        public mk.M__969 getValidFlag() {
            return validFlag;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
