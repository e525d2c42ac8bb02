package com.renroria.yunlong.bean;

/**
 * Reply holding one inspection point.
 */
public class InspectionPointDetail {

    private MessageBean message;
    private InspectionPoint rows;

    public MessageBean getMessage() {
        return message;
    }

    public InspectionPoint getRows() {
        return rows;
    }

    /**
     * Same shape as the other MessageBean classes but a distinct type, so none can stand in for
     * another.
     */
    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
