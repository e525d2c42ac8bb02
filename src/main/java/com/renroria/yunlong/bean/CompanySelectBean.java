package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the companies (providers or owners) to pick from.
 */
public class CompanySelectBean {

    private MessageBean message;
    private List<Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public static class Rows {

        /**
         * serverName and serverId are used for both providers and owners. serverName is the only
         * field here with a setter.
         */
        private String serverName;
        private String serverId;
        /**
         * bindFlag is text, not a boolean, so compare it as a string.
         */
        private String bindFlag;
        private String companyCode;
        /**
         * workOrderNumber is a string, even when it holds a number.
         */
        private String workOrderNumber;

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public String getServerId() {
            return serverId;
        }

        public String getBindFlag() {
            return bindFlag;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getWorkOrderNumber() {
            return workOrderNumber;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
