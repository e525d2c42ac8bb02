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
        private mk.M__987 outsourceFlag;
        private mk.M__988 complainFlag;
        private mk.M__989 serviceProviderCode;
        private mk.M__990 serverName;

        public String getNowStat() {
            return nowStat;
        }

        public String getResponseUserId() {
            return responseUserId;
        }

        public mk.M__987 getOutsourceFlag() {
            return outsourceFlag;
        }

        public mk.M__988 getComplainFlag() {
            return complainFlag;
        }

        public mk.M__989 getServiceProviderCode() {
            return serviceProviderCode;
        }

        public mk.M__990 getServerName() {
            return serverName;
        }
    }
}
