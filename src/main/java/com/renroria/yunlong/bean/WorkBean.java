package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class WorkBean {

    private MessageBean message;
    private RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public RowsBean getRows() {
        return rows;
    }

    public static class MessageBean {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class RowsBean {

        private mk.M__936 overLimit;
        private mk.M__937 versionName;
        private mk.M__938 versionNumber;
        private mk.M__939 currentNumber;
        private mk.M__940 messageCode;

        public mk.M__936 getOverLimit() {
            return overLimit;
        }

        public mk.M__937 getVersionName() {
            return versionName;
        }

        public mk.M__938 getVersionNumber() {
            return versionNumber;
        }

        public mk.M__939 getCurrentNumber() {
            return currentNumber;
        }

        public mk.M__940 getMessageCode() {
            return messageCode;
        }
    }
}
