package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class ServiceLoginBean {

    private RowsBean rows;
    private MessageBean message;

    public RowsBean getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        private RowsBean.EmployeeBean employee;
        private String employeeId;
        private String name;
        private RowsBean.CompanyBean company;
        private String serviceProviderCode;
        private mk.M__908 token;
        private String avatar;
        private mk.M__952 userName;
        private String userId;

        public RowsBean.EmployeeBean getEmployee() {
            return employee;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getName() {
            return name;
        }

        public RowsBean.CompanyBean getCompany() {
            return company;
        }

        public String getServiceProviderCode() {
            return serviceProviderCode;
        }

        public mk.M__908 getToken() {
            return token;
        }

        public String getAvatar() {
            return avatar;
        }

        public mk.M__952 getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public static class EmployeeBean {

            private mk.M__1105 roleId;
            private mk.M__1113 name;
            private mk.M__1123 employeeId;

            public mk.M__1105 getRoleId() {
                return roleId;
            }

            public mk.M__1113 getName() {
                return name;
            }

            public mk.M__1123 getEmployeeId() {
                return employeeId;
            }
        }

        public static class CompanyBean {

            private String companyCode;
            private mk.M__1109 companyName;
            private String versionCode;
            private mk.M__1119 provinceId;
            private mk.M__1120 cityId;
            private mk.M__1121 regionId;
            private mk.M__1122 registerAddr;

            public String getCompanyCode() {
                return companyCode;
            }

            public mk.M__1109 getCompanyName() {
                return companyName;
            }

            public String getVersionCode() {
                return versionCode;
            }

            public mk.M__1119 getProvinceId() {
                return provinceId;
            }

            public mk.M__1120 getCityId() {
                return cityId;
            }

            public mk.M__1121 getRegionId() {
                return regionId;
            }

            public mk.M__1122 getRegisterAddr() {
                return registerAddr;
            }
        }
    }

    public static class MessageBean {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
