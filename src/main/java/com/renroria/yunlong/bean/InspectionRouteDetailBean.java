package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply holding one inspection route.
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

    /**
     * Static, so it can be built without an enclosing reply. It holds a route name and points, but
     * no route id.
     */
    public static class RowsBean {

        private String routeName;
        /**
         * The getter returns this very list, or null when the reply has none.
         */
        private List<InspectionPoint> patrolPointList;

        public String getRouteName() {
            return routeName;
        }

        public List<InspectionPoint> getPatrolPointList() {
            return patrolPointList;
        }
    }
}
