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
        private RowsBean.CompanyBean company;
        private String employeeId;
        private String serviceProviderCode;
        private String avatar;
        private String name;
        private mk.M__1098 token;
        private mk.M__1101 userName;
        private String userId;

        public RowsBean.EmployeeBean getEmployee() {
            return employee;
        }

        public RowsBean.CompanyBean getCompany() {
            return company;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getServiceProviderCode() {
            return serviceProviderCode;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public mk.M__1098 getToken() {
            return token;
        }

        public mk.M__1101 getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public static class EmployeeBean {

            private String roleId;
            private mk.M__1002 employeeId;
            private mk.M__1114 name;

            public String getRoleId() {
                return roleId;
            }

            public mk.M__1002 getEmployeeId() {
                return employeeId;
            }

            public mk.M__1114 getName() {
                return name;
            }
        }

        public static class CompanyBean {

            private String companyCode;
            private CharSequence companyName;
            private String versionCode;
            private mk.M__1109 provinceId;
            private mk.M__1110 cityId;
            private mk.M__1111 regionId;
            private mk.M__1112 registerAddr;

            public String getCompanyCode() {
                return companyCode;
            }

            public CharSequence getCompanyName() {
                return companyName;
            }

            public String getVersionCode() {
                return versionCode;
            }

            public mk.M__1109 getProvinceId() {
                return provinceId;
            }

            public mk.M__1110 getCityId() {
                return cityId;
            }

            public mk.M__1111 getRegionId() {
                return regionId;
            }

            public mk.M__1112 getRegisterAddr() {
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
