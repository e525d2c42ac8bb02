package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class WorkTrackBean {

    private MessageBean message;
    private WorkTrackBean.RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public WorkTrackBean.RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private CharSequence name;
        private CharSequence groupUserNames;
        private CharSequence departmentName;
        private CharSequence workOrder;
        private mk.M__549 customer;
        private CharSequence outTime;
        private CharSequence enterTime;
        private CharSequence distanceTime;
        private List<WorkTrackBean.RowsBean.AppPositionLocationListBean> appPositionLocationList;

        public CharSequence getName() {
            return name;
        }

        public CharSequence getGroupUserNames() {
            return groupUserNames;
        }

        public CharSequence getDepartmentName() {
            return departmentName;
        }

        public CharSequence getWorkOrder() {
            return workOrder;
        }

        public mk.M__549 getCustomer() {
            return customer;
        }

        public CharSequence getOutTime() {
            return outTime;
        }

        public CharSequence getEnterTime() {
            return enterTime;
        }

        public CharSequence getDistanceTime() {
            return distanceTime;
        }

        public List<WorkTrackBean.RowsBean.AppPositionLocationListBean> getAppPositionLocationList() {
            return appPositionLocationList;
        }

        public static class AppPositionLocationListBean {

            private String latitude;
            private String longitude;

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
