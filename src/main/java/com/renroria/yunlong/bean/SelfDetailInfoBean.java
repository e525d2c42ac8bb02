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

        private mk.M__420 provinceId;
        private mk.M__421 cityId;
        private mk.M__422 regionId;
        private mk.M__423 registerAddr;
        private String serverName;
        private String registerName;
        private String customerPhone;
        private mk.M__427 type;
        private String businessScope;

        public mk.M__420 getProvinceId() {
            return provinceId;
        }

        public mk.M__421 getCityId() {
            return cityId;
        }

        public mk.M__422 getRegionId() {
            return regionId;
        }

        public mk.M__423 getRegisterAddr() {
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

        public mk.M__427 getType() {
            return type;
        }

        public String getBusinessScope() {
            return businessScope;
        }
    }
}
