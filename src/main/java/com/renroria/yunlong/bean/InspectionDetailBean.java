package com.renroria.yunlong.bean;

/**
 * Reply holding one inspection order.
 */
public class InspectionDetailBean {

    /**
     * rows holds one InspectionDetail, not a list.
     */
    private InspectionDetail rows;
    private MessageBean message;

    public InspectionDetail getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
