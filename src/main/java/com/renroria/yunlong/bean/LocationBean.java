package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class LocationBean {

    private MessageBean message;
    private List<LocationBean.RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<LocationBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__403 mobilePhone;
        private mk.M__404 avatar;
        private String employeeId;
        private CharSequence name;
        private mk.M__407 lastLoginTime;
        private CharSequence departmentName;
        private mk.M__409 workNum;
        private mk.M__410 totalWorkNum;
        private CharSequence serverGrade;
        private String latitude;
        private String longitude;

        public mk.M__403 getMobilePhone() {
            return mobilePhone;
        }

        public mk.M__404 getAvatar() {
            return avatar;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public CharSequence getName() {
            return name;
        }

        public mk.M__407 getLastLoginTime() {
            return lastLoginTime;
        }

        public CharSequence getDepartmentName() {
            return departmentName;
        }

        public mk.M__409 getWorkNum() {
            return workNum;
        }

        public mk.M__410 getTotalWorkNum() {
            return totalWorkNum;
        }

        public CharSequence getServerGrade() {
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
