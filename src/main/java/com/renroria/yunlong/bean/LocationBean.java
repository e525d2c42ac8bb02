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

        private mk.M__441 mobilePhone;
        private mk.M__442 avatar;
        private mk.M__443 employeeId;
        private mk.M__444 name;
        private mk.M__445 lastLoginTime;
        private mk.M__446 departmentName;
        private mk.M__447 workNum;
        private mk.M__448 totalWorkNum;
        private mk.M__449 serverGrade;
        private mk.M__452 latitude;
        private mk.M__453 longitude;

        public mk.M__441 getMobilePhone() {
            return mobilePhone;
        }

        public mk.M__442 getAvatar() {
            return avatar;
        }

        public mk.M__443 getEmployeeId() {
            return employeeId;
        }

        public mk.M__444 getName() {
            return name;
        }

        public mk.M__445 getLastLoginTime() {
            return lastLoginTime;
        }

        public mk.M__446 getDepartmentName() {
            return departmentName;
        }

        public mk.M__447 getWorkNum() {
            return workNum;
        }

        public mk.M__448 getTotalWorkNum() {
            return totalWorkNum;
        }

        public mk.M__449 getServerGrade() {
            return serverGrade;
        }

        public mk.M__452 getLatitude() {
            return latitude;
        }

        public mk.M__453 getLongitude() {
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
