package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class UpcomingBean {

    private MessageBean message;
    private List<UpcomingBean.Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<UpcomingBean.Rows> getRows() {
        return rows;
    }

    public static class Rows {

        private mk.M__557 kind;
        private mk.M__558 requestId;
        private mk.M__559 serverRequestId;
        private String outsourceFlag;
        private String majorkey;
        private mk.M__562 newRequestId;
        private String newServerRequestId;
        private String sendUserName;
        private String nowStat;
        private mk.M__566 serverName;
        private String isOverStat;
        private String completeDate;
        private mk.M__569 content;
        private mk.M__769 urgentStatus;

        public mk.M__557 getKind() {
            return kind;
        }

        public mk.M__558 getRequestId() {
            return requestId;
        }

        public mk.M__559 getServerRequestId() {
            return serverRequestId;
        }

        public String getOutsourceFlag() {
            return outsourceFlag;
        }

        public String getMajorkey() {
            return majorkey;
        }

        public mk.M__562 getNewRequestId() {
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

        public mk.M__566 getServerName() {
            return serverName;
        }

        public String getIsOverStat() {
            return isOverStat;
        }

        public String getCompleteDate() {
            return completeDate;
        }

        public mk.M__569 getContent() {
            return content;
        }

        public void setNowStat(String nowStat) {
            this.nowStat = nowStat;
        }

        public mk.M__769 getUrgentStatus() {
            return urgentStatus;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
