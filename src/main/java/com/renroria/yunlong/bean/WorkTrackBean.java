package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply holding an engineer's track for a work order.
 */
public class WorkTrackBean {

    private MessageBean message;
    private RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private String name;
        private String groupUserNames;
        private String departmentName;
        private String workOrder;
        private String customer;
        private String outTime;
        private String enterTime;
        private String distanceTime;
        private List<AppPositionLocationListBean> appPositionLocationList;

        public String getName() {
            return name;
        }

        public String getGroupUserNames() {
            return groupUserNames;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getWorkOrder() {
            return workOrder;
        }

        public String getCustomer() {
            return customer;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getEnterTime() {
            return enterTime;
        }

        public String getDistanceTime() {
            return distanceTime;
        }

        public List<AppPositionLocationListBean> getAppPositionLocationList() {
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
