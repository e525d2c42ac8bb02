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
        private String serverId;
        private mk.M__35 bindFlag;
        private String companyCode;
        private mk.M__58 workOrderNumber;

        public String getServerName() {
            return serverName;
        }

        public String getServerId() {
            return serverId;
        }

        public mk.M__35 getBindFlag() {
            return bindFlag;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public mk.M__58 getWorkOrderNumber() {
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
