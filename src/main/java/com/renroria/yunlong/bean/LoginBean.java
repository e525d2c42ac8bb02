package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class LoginBean {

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
        private String ownerCode;
        private String avatar;
        private String name;
        private mk.M__1097 token;
        private mk.M__1102 userName;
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

        public String getOwnerCode() {
            return ownerCode;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public mk.M__1097 getToken() {
            return token;
        }

        public mk.M__1102 getUserName() {
            return userName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserId() {
            return userId;
        }

        public static class EmployeeBean {

            private String roleId;
            private mk.M__1001 employeeId;
            private mk.M__1113 name;

            public String getRoleId() {
                return roleId;
            }

            public mk.M__1001 getEmployeeId() {
                return employeeId;
            }

            public mk.M__1113 getName() {
                return name;
            }
        }

        public static class CompanyBean {

            private String companyCode;
            private CharSequence companyName;
            private String versionCode;
            private mk.M__1105 provinceId;
            private mk.M__1106 cityId;
            private mk.M__1107 regionId;
            private mk.M__1108 registerAddr;

            public String getCompanyCode() {
                return companyCode;
            }

            public CharSequence getCompanyName() {
                return companyName;
            }

            public String getVersionCode() {
                return versionCode;
            }

            public mk.M__1105 getProvinceId() {
                return provinceId;
            }

            public mk.M__1106 getCityId() {
                return cityId;
            }

            public mk.M__1107 getRegionId() {
                return regionId;
            }

            public mk.M__1108 getRegisterAddr() {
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
