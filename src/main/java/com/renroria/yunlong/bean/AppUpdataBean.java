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

        private mk.M__949 versionName;
        private mk.M__950 isIntegral;
        private String integralUrl;
        private String updateUrl;
        private String description;
        private String versionNo;
        private String isUpdate;

        public mk.M__949 getVersionName() {
            return versionName;
        }

        public mk.M__950 getIsIntegral() {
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
