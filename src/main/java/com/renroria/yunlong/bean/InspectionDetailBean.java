package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class InspectionDetailBean {

    private RowsBean rows;
    private MessageBean message;

    public RowsBean getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        private String patrolTimeBegin;
        private String patrolTimeEnd;
        private mk.M__928 patrolUserId;
        private mk.M__929 status;
        private mk.M__930 serverId;

        public String getPatrolTimeBegin() {
            return patrolTimeBegin;
        }

        public String getPatrolTimeEnd() {
            return patrolTimeEnd;
        }

        public mk.M__928 getPatrolUserId() {
            return patrolUserId;
        }

        public mk.M__929 getStatus() {
            return status;
        }

        public mk.M__930 getServerId() {
            return serverId;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
