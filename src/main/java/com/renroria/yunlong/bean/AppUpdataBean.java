package com.renroria.yunlong.bean;

/**
 * TODO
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
        private mk.M__903 isIntegral;
        private String integralUrl;
        private String updateUrl;
        private String isUpdate;
        private String versionNo;
        private String description;

        public String getVersionName() {
            return versionName;
        }

        public mk.M__903 getIsIntegral() {
            return isIntegral;
        }

        public String getIntegralUrl() {
            return integralUrl;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public String getDescription() {
            return description;
        }
    }
}
