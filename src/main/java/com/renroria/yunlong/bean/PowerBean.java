package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class PowerBean {

    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private String nowStat;
        private String responseUserId;
        private mk.M__1051 outsourceFlag;
        private mk.M__1052 complainFlag;
        private mk.M__1053 serverName;
        private mk.M__1054 serviceProviderCode;

        public String getNowStat() {
            return nowStat;
        }

        public String getResponseUserId() {
            return responseUserId;
        }

        public mk.M__1051 getOutsourceFlag() {
            return outsourceFlag;
        }

        public mk.M__1052 getComplainFlag() {
            return complainFlag;
        }

        public mk.M__1053 getServerName() {
            return serverName;
        }

        public mk.M__1054 getServiceProviderCode() {
            return serviceProviderCode;
        }
    }
}
