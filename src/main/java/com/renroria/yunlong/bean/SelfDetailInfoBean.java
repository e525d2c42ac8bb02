package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class SelfDetailInfoBean {

    private SelfDetailInfoBean.RowsBean rows;

    public SelfDetailInfoBean.RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__376 provinceId;
        private mk.M__377 cityId;
        private mk.M__378 regionId;
        private mk.M__379 registerAddr;
        private String serverName;
        private String registerName;
        private String customerPhone;
        private mk.M__383 type;
        private String businessScope;

        public mk.M__376 getProvinceId() {
            return provinceId;
        }

        public mk.M__377 getCityId() {
            return cityId;
        }

        public mk.M__378 getRegionId() {
            return regionId;
        }

        public mk.M__379 getRegisterAddr() {
            return registerAddr;
        }

        public String getServerName() {
            return serverName;
        }

        public String getRegisterName() {
            return registerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public mk.M__383 getType() {
            return type;
        }

        public String getBusinessScope() {
            return businessScope;
        }
    }
}
