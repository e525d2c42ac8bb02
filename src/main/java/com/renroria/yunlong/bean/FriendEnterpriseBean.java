package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class FriendEnterpriseBean {

    private RowsBean rows;
    private MessageBean message;

    public RowsBean getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        private mk.M__377 companyName;
        private mk.M__378 companyCode;
        private String checkFlag;
        private mk.M__380 registerName;
        private mk.M__381 customerPhone;
        private mk.M__382 certificateType;
        private mk.M__383 certificateNumber;
        private mk.M__384 effectiveAge;
        private mk.M__385 provinceId;
        private mk.M__386 cityId;
        private mk.M__387 regionId;
        private mk.M__388 registerAddr;
        private mk.M__993 type;
        private mk.M__994 mail;

        public mk.M__377 getCompanyName() {
            return companyName;
        }

        public mk.M__378 getCompanyCode() {
            return companyCode;
        }

        public String getCheckFlag() {
            return checkFlag;
        }

        public mk.M__380 getRegisterName() {
            return registerName;
        }

        public mk.M__381 getCustomerPhone() {
            return customerPhone;
        }

        public mk.M__382 getCertificateType() {
            return certificateType;
        }

        public mk.M__383 getCertificateNumber() {
            return certificateNumber;
        }

        public mk.M__384 getEffectiveAge() {
            return effectiveAge;
        }

        public mk.M__385 getProvinceId() {
            return provinceId;
        }

        public mk.M__386 getCityId() {
            return cityId;
        }

        public mk.M__387 getRegionId() {
            return regionId;
        }

        public mk.M__388 getRegisterAddr() {
            return registerAddr;
        }

        public mk.M__993 getType() {
            return type;
        }

        public mk.M__994 getMail() {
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
