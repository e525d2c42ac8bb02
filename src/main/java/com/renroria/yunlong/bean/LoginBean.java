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
        private String employeeId;
        private String name;
        private RowsBean.CompanyBean company;
        private String ownerCode;
        private mk.M__907 token;
        private String avatar;
        private mk.M__953 userName;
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

        public String getOwnerCode() {
            return ownerCode;
        }

        public mk.M__907 getToken() {
            return token;
        }

        public String getAvatar() {
            return avatar;
        }

        public mk.M__953 getUserName() {
            return userName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserId() {
            return userId;
        }

        public static class EmployeeBean {

            private mk.M__1104 roleId;
            private mk.M__1112 name;
            private mk.M__1114 employeeId;

            public mk.M__1104 getRoleId() {
                return roleId;
            }

            public mk.M__1112 getName() {
                return name;
            }

            public mk.M__1114 getEmployeeId() {
                return employeeId;
            }
        }

        public static class CompanyBean {

            private String companyCode;
            private mk.M__1108 companyName;
            private String versionCode;
            private mk.M__1115 provinceId;
            private mk.M__1116 cityId;
            private mk.M__1117 regionId;
            private mk.M__1118 registerAddr;

            public String getCompanyCode() {
                return companyCode;
            }

            public mk.M__1108 getCompanyName() {
                return companyName;
            }

            public String getVersionCode() {
                return versionCode;
            }

            public mk.M__1115 getProvinceId() {
                return provinceId;
            }

            public mk.M__1116 getCityId() {
                return cityId;
            }

            public mk.M__1117 getRegionId() {
                return regionId;
            }

            public mk.M__1118 getRegisterAddr() {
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
