package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing friend companies.
 */
public class EnterpriseBean {

    private List<RowsBean> rows;
    private MessageBean message;

    public List<RowsBean> getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    /**
     * Row fields have only getters, so each row stays as it was read.
     */
    public static class RowsBean {

        private String serverName;
        /**
         * bindFlag is a string flag, so test it with equals; it is null when absent.
         */
        private String bindFlag;
        private String companyCode;

        public String getServerName() {
            return serverName;
        }

        public String getBindFlag() {
            return bindFlag;
        }

        public String getCompanyCode() {
            return companyCode;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
