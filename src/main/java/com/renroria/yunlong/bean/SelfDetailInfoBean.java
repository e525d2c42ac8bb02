package com.renroria.yunlong.bean;

/**
 * Reply holding a self-built company's details.
 */
public class SelfDetailInfoBean {

    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * The region is given as separate ids; registerAddr is the free-text address.
         */
        private String provinceId;
        private String cityId;
        private String regionId;
        private String registerAddr;
        private String serverName;
        private String registerName;
        private String customerPhone;
        /**
         * Read-only string, kept as parsed.
         */
        private String type;
        private String businessScope;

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

        public String getServerName() {
            return serverName;
        }

        public String getRegisterName() {
            return registerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getType() {
            return type;
        }

        public String getBusinessScope() {
            return businessScope;
        }
    }
}
