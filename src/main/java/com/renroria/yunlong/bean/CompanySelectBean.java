package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class CompanySelectBean {

    private MessageBean message;
    private List<CompanySelectBean.Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<CompanySelectBean.Rows> getRows() {
        return rows;
    }

    public static class Rows {

        private String serverName;
        private boolean serverId;
        private boolean bindFlag;
        private boolean companyCode;
        private mk.M__52 workOrderNumber;

        public String getServerName() {
            return serverName;
        }

        public boolean getServerId() {
            return serverId;
        }

        public boolean getBindFlag() {
            return bindFlag;
        }

        public boolean getCompanyCode() {
            return companyCode;
        }

        public mk.M__52 getWorkOrderNumber() {
            return workOrderNumber;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
