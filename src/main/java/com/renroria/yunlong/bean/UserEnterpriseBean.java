package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class UserEnterpriseBean {

    private MessageBean message;
    private UserEnterpriseBean.RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public UserEnterpriseBean.RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__352 type;
        private mk.M__353 serverName;
        private mk.M__354 companyCode;
        private mk.M__355 registerName;
        private mk.M__356 customerPhone;
        private mk.M__357 registerAddr;

        public mk.M__352 getType() {
            return type;
        }

        public mk.M__353 getServerName() {
            return serverName;
        }

        public mk.M__354 getCompanyCode() {
            return companyCode;
        }

        public mk.M__355 getRegisterName() {
            return registerName;
        }

        public mk.M__356 getCustomerPhone() {
            return customerPhone;
        }

        public mk.M__357 getRegisterAddr() {
            return registerAddr;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
