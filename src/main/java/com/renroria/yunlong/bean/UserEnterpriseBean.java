package com.renroria.yunlong.bean;

/**
 * Reply holding the user's company details.
 */
public class UserEnterpriseBean {

    private MessageBean message;
    private RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * type is a string, so compare it with equals. registerAddr shares a name with the field
         * on ServiceLoginBean's CompanyBean, but the two are not linked.
         */
        private String type;
        private String serverName;
        private String companyCode;
        private String registerName;
        private String customerPhone;
        private String registerAddr;

        public String getType() {
            return type;
        }

        public String getServerName() {
            return serverName;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getRegisterName() {
            return registerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getRegisterAddr() {
            return registerAddr;
        }
    }

    public static class MessageBean {

        /**
         * Only a code and no message text; being primitive, a missing code reads 0.
         */
        private int code;

        public int getCode() {
            return code;
        }
    }
}
