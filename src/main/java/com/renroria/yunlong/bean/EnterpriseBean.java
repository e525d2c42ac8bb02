package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class EnterpriseBean {

    private List<EnterpriseBean.RowsBean> rows;
    private MessageBean message;

    public List<EnterpriseBean.RowsBean> getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        private mk.M__81 serverName;
        private mk.M__82 bindFlag;
        private mk.M__83 companyCode;

        public mk.M__81 getServerName() {
            return serverName;
        }

        public mk.M__82 getBindFlag() {
            return bindFlag;
        }

        public mk.M__83 getCompanyCode() {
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
