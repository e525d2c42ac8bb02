package com.renroria.yunlong.bean;

/**
 * Reply of the operation change chart: counts per state in a time slot.
 */
public class ChartOperationChange {

    private RowsBean rows;
    private MessageBean message;

    public RowsBean getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        /**
         * Every count is an int, so a count the reply leaves out reads as 0.
         */
        private String timeSlot;
        private int states6;
        private int states1;
        private int states7;
        private int states34;
        private int workOrderCount;
        private int conversionQuesttionCount;
        private int unConversionCount;

        public String getTimeSlot() {
            return timeSlot;
        }

        public int getStates6() {
            return states6;
        }

        public int getStates1() {
            return states1;
        }

        public int getStates7() {
            return states7;
        }

        public int getStates34() {
            return states34;
        }

        public int getWorkOrderCount() {
            return workOrderCount;
        }

        public int getConversionQuesttionCount() {
            return conversionQuesttionCount;
        }

        public int getUnConversionCount() {
            return unConversionCount;
        }
    }

    /**
     * This MessageBean has only the message text and no code, so the status of this reply cannot
     * be checked by code.
     */
    public static class MessageBean {

        private String message;

        public String getMessage() {
            return message;
        }
    }
}
