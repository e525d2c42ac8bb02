package com.renroria.yunlong.bean;

/**
 * Reply telling what the user may do with a problem or complaint.
 */
public class PowerBean {

    /**
     * Null when the reply has no rows, so check it before reading any flag.
     */
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * All of these values are strings, flags included; compare them with equals.
         */
        private String nowStat;
        private String responseUserId;
        private String outsourceFlag;
        private String complainFlag;
        private String serverName;
        private String serviceProviderCode;

        public String getNowStat() {
            return nowStat;
        }

        public String getResponseUserId() {
            return responseUserId;
        }

        public String getOutsourceFlag() {
            return outsourceFlag;
        }

        public String getComplainFlag() {
            return complainFlag;
        }

        public String getServerName() {
            return serverName;
        }

        public String getServiceProviderCode() {
            return serviceProviderCode;
        }
    }
}
