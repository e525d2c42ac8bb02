package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing work orders, problems or complaints to deal with.
 */
public class UpcomingBean {

    private MessageBean message;
    private List<Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public static class Rows {

        /**
         * Rows of different kinds share this one type. kind is a string, so compare it with
         * equals.
         */
        private String kind;
        /**
         * Two id pairs exist, requestId/serverRequestId and newRequestId/newServerRequestId, and
         * nothing here says which one is filled.
         */
        private String requestId;
        private String serverRequestId;
        private String outsourceFlag;
        private String majorkey;
        private String newRequestId;
        private String newServerRequestId;
        private String sendUserName;
        private String nowStat;
        private String serverName;
        private String isOverStat;
        private String completeDate;
        private String content;
        private String urgentStatus;

        public String getKind() {
            return kind;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getServerRequestId() {
            return serverRequestId;
        }

        public String getOutsourceFlag() {
            return outsourceFlag;
        }

        public String getMajorkey() {
            return majorkey;
        }

        public String getNewRequestId() {
            return newRequestId;
        }

        public String getNewServerRequestId() {
            return newServerRequestId;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public String getNowStat() {
            return nowStat;
        }

        /**
         * nowStat is the only field with a setter, so a row's status can change after the reply
         * arrives.
         */
        public void setNowStat(String nowStat) {
            this.nowStat = nowStat;
        }

        public String getServerName() {
            return serverName;
        }

        public String getIsOverStat() {
            return isOverStat;
        }

        public String getCompleteDate() {
            return completeDate;
        }

        public String getContent() {
            return content;
        }

        public String getUrgentStatus() {
            return urgentStatus;
        }
    }

    public static class MessageBean {

        /**
         * Unlike some other replies, this MessageBean carries no message text. A missing code
         * reads 0.
         */
        private int code;

        public int getCode() {
            return code;
        }
    }
}
