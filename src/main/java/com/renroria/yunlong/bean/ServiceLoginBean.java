package com.renroria.yunlong.bean;

import java.io.Serializable;

/**
 * Log-in reply of a service provider (companyType "2"): the user, employee and company; cached as the session.
 */
public class ServiceLoginBean implements Serializable {

    /**
     * No serialVersionUID is declared in this tree, so Java derives one from each class's shape.
     * Adding, removing or retyping a field makes copies serialized before the change unreadable.
     */
    private RowsBean rows;
    private MessageBean message;

    public RowsBean getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    /**
     * Every nested type implements Serializable because Java serialization needs each
     * non-transient field's type to be serializable. Dropping it from one makes writing the whole
     * bean throw NotSerializableException.
     */
    public static class RowsBean implements Serializable {

        private EmployeeBean employee;
        /**
         * employeeId appears both here and on EmployeeBean; nothing here keeps the two equal.
         */
        private String employeeId;
        private String name;
        private CompanyBean company;
        private String serviceProviderCode;
        private String token;
        private String avatar;
        private String userName;
        private String userId;

        public EmployeeBean getEmployee() {
            return employee;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getName() {
            return name;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public String getServiceProviderCode() {
            return serviceProviderCode;
        }

        public String getToken() {
            return token;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * avatar is the only field with a setter, so it can change after log-in while everything
         * else stays as received.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }

        public static class EmployeeBean implements Serializable {

            private String roleId;
            private String name;
            private String employeeId;

            public String getRoleId() {
                return roleId;
            }

            public String getName() {
                return name;
            }

            public String getEmployeeId() {
                return employeeId;
            }
        }

        public static class CompanyBean implements Serializable {

            private String companyCode;
            private String companyName;
            private String versionCode;
            private String provinceId;
            private String cityId;
            private String regionId;
            private String registerAddr;

            public String getCompanyCode() {
                return companyCode;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getVersionCode() {
                return versionCode;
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
        }
    }

    public static class MessageBean implements Serializable {

        /**
         * Primitive, so a reply without a code reads 0.
         */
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
