package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class InspectionRouteDetailBean {

    private MessageBean message;
    private RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public RowsBean getRows() {
        return rows;
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }

    public static class RowsBean {

        private mk.M__920 routeName;
        private List<InspectionPoint> patrolPointList;

        public mk.M__920 getRouteName() {
            return routeName;
        }

        public List<InspectionPoint> getPatrolPointList() {
            return patrolPointList;
        }
    }
}
