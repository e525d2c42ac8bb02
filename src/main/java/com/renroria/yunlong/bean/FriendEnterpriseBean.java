package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class FriendEnterpriseBean {

    private FriendEnterpriseBean.RowsBean rows;
    private MessageBean message;

    public FriendEnterpriseBean.RowsBean getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        private CharSequence companyName;
        private CharSequence companyCode;
        private String checkFlag;
        private CharSequence registerName;
        private CharSequence customerPhone;
        private mk.M__331 certificateType;
        private CharSequence certificateNumber;
        private CharSequence effectiveAge;
        private mk.M__334 provinceId;
        private mk.M__335 cityId;
        private mk.M__336 regionId;
        private mk.M__337 registerAddr;
        private mk.M__845 type;
        private mk.M__846 mail;

        public CharSequence getCompanyName() {
            return companyName;
        }

        public CharSequence getCompanyCode() {
            return companyCode;
        }

        public String getCheckFlag() {
            return checkFlag;
        }

        public CharSequence getRegisterName() {
            return registerName;
        }

        public CharSequence getCustomerPhone() {
            return customerPhone;
        }

        public mk.M__331 getCertificateType() {
            return certificateType;
        }

        public CharSequence getCertificateNumber() {
            return certificateNumber;
        }

        public CharSequence getEffectiveAge() {
            return effectiveAge;
        }

        public mk.M__334 getProvinceId() {
            return provinceId;
        }

        public mk.M__335 getCityId() {
            return cityId;
        }

        public mk.M__336 getRegionId() {
            return regionId;
        }

        public mk.M__337 getRegisterAddr() {
            return registerAddr;
        }

        public mk.M__845 getType() {
            return type;
        }

        public mk.M__846 getMail() {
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
