package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class ChartOperationChange {

    private ChartOperationChange.RowsBean rows;
    private MessageBean message;

    public ChartOperationChange.RowsBean getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        private mk.M__763 timeSlot;
        private int states6;
        private int states1;
        private int states7;
        private int states34;
        private int workOrderCount;
        private int conversionQuesttionCount;
        private int unConversionCount;

        public mk.M__763 getTimeSlot() {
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

    public static class MessageBean {

        private String message;

        public String getMessage() {
            return message;
        }
    }
}
