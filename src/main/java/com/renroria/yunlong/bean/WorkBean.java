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

        private mk.M__889 overLimit;
        private mk.M__890 versionName;
        private mk.M__891 versionNumber;
        private mk.M__892 currentNumber;
        private mk.M__893 messageCode;

        public mk.M__889 getOverLimit() {
            return overLimit;
        }

        public mk.M__890 getVersionName() {
            return versionName;
        }

        public mk.M__891 getVersionNumber() {
            return versionNumber;
        }

        public mk.M__892 getCurrentNumber() {
            return currentNumber;
        }

        public mk.M__893 getMessageCode() {
            return messageCode;
        }
    }
}
