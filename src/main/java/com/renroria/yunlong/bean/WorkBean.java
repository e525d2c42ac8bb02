package com.renroria.yunlong.bean;

/**
 * Reply of a version-limited save: the status and the version limits.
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

        /**
         * Limits and counts are strings. Parse versionNumber and currentNumber before comparing,
         * since string order puts "10" before "9".
         */
        private String overLimit;
        private String versionName;
        private String versionNumber;
        private String currentNumber;
        /**
         * messageCode is separate from message.code, and nothing here ties the two.
         */
        private String messageCode;

        public String getOverLimit() {
            return overLimit;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public String getCurrentNumber() {
            return currentNumber;
        }

        public String getMessageCode() {
            return messageCode;
        }
    }
}
