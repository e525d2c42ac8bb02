package com.renroria.yunlong.bean;

/**
 * Reply of the app version check: the newest version and where to get it.
 */
public class AppUpdataBean {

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

        public int getCode() {
            return code;
        }
    }

    public static class RowsBean {

        private String versionName;
        /**
         * isIntegral and isUpdate are text flags, not booleans, so compare them as strings.
         */
        private String isIntegral;
        private String integralUrl;
        private String updateUrl;
        private String description;
        /**
         * versionNo and versionName are both strings. Ordering versions needs parsing first,
         * because text compares "10" before "9".
         */
        private String versionNo;
        private String isUpdate;

        public String getVersionName() {
            return versionName;
        }

        public String getIsIntegral() {
            return isIntegral;
        }

        public String getIntegralUrl() {
            return integralUrl;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public String getIsUpdate() {
            return isUpdate;
        }
    }
}
