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

        private mk.M__304 type;
        private CharSequence serverName;
        private CharSequence companyCode;
        private CharSequence registerName;
        private CharSequence customerPhone;
        private CharSequence registerAddr;

        public mk.M__304 getType() {
            return type;
        }

        public CharSequence getServerName() {
            return serverName;
        }

        public CharSequence getCompanyCode() {
            return companyCode;
        }

        public CharSequence getRegisterName() {
            return registerName;
        }

        public CharSequence getCustomerPhone() {
            return customerPhone;
        }

        public CharSequence getRegisterAddr() {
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
