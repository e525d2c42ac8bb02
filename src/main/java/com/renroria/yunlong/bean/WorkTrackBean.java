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

        private mk.M__596 name;
        private String groupUserNames;
        private mk.M__598 departmentName;
        private mk.M__599 workOrder;
        private mk.M__600 customer;
        private String outTime;
        private String enterTime;
        private mk.M__603 distanceTime;
        private List<WorkTrackBean.RowsBean.AppPositionLocationListBean> appPositionLocationList;

        public mk.M__596 getName() {
            return name;
        }

        public String getGroupUserNames() {
            return groupUserNames;
        }

        public mk.M__598 getDepartmentName() {
            return departmentName;
        }

        public mk.M__599 getWorkOrder() {
            return workOrder;
        }

        public mk.M__600 getCustomer() {
            return customer;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getEnterTime() {
            return enterTime;
        }

        public mk.M__603 getDistanceTime() {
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
