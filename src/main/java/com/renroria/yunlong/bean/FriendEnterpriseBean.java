package com.renroria.yunlong.bean;

/**
 * Reply holding one friend company's details.
 */
public class FriendEnterpriseBean {

    /**
     * rows is a single object, not a list, since the reply holds one company.
     */
    private RowsBean rows;
    private MessageBean message;

    public RowsBean getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        private String companyName;
        private String companyCode;
        /**
         * checkFlag and type are strings, so compare them with equals and expect null when absent.
         */
        private String checkFlag;
        private String registerName;
        private String customerPhone;
        private String certificateType;
        private String certificateNumber;
        /**
         * effectiveAge is a string, so parse it before any numeric use.
         */
        private String effectiveAge;
        /**
         * provinceId, cityId and regionId are separate id strings, and nothing here checks that
         * they belong together.
         */
        private String provinceId;
        private String cityId;
        private String regionId;
        private String registerAddr;
        private String type;
        private String mail;

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getCheckFlag() {
            return checkFlag;
        }

        public String getRegisterName() {
            return registerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getCertificateType() {
            return certificateType;
        }

        public String getCertificateNumber() {
            return certificateNumber;
        }

        public String getEffectiveAge() {
            return effectiveAge;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getRegisterAddr() {
            return registerAddr;
        }

        public String getType() {
            return type;
        }

        public String getMail() {
            return mail;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
