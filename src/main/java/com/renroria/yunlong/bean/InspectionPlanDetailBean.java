package com.renroria.yunlong.bean;

/**
 * Reply holding one inspection plan.
 */
public class InspectionPlanDetailBean {

    private InspectionPlanDetail rows;
    private MessageBean message;

    public InspectionPlanDetail getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {

        /**
         * Stays 0 when the reply carries no code, so 0 cannot be told apart from a missing value.
         */
        private int code;

        public int getCode() {
            return code;
        }
    }
}
