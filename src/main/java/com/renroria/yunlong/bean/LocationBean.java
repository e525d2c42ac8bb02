package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing engineers with their last position.
 */
public class LocationBean {

    private MessageBean message;
    private List<RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Each row is read-only. No code here assigns a field.
     */
    public static class RowsBean {

        private String mobilePhone;
        private String avatar;
        private String employeeId;
        private String name;
        private String lastLoginTime;
        private String departmentName;
        /**
         * workNum and totalWorkNum are text, so parse them before comparing as numbers.
         */
        private String workNum;
        private String totalWorkNum;
        private String serverGrade;
        /**
         * Latitude and longitude are Strings. Parse them before use and expect null or empty text.
         */
        private String latitude;
        private String longitude;

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getName() {
            return name;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getWorkNum() {
            return workNum;
        }

        public String getTotalWorkNum() {
            return totalWorkNum;
        }

        public String getServerGrade() {
            return serverGrade;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    public static class MessageBean {

        /**
         * Stays 0 when absent.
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
