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

        private mk.M__508 kind;
        private String outsourceFlag;
        private String serverRequestId;
        private mk.M__511 requestId;
        private String majorkey;
        private CharSequence sendUserName;
        private String newServerRequestId;
        private mk.M__515 newRequestId;
        private CharSequence serverName;
        private String isOverStat;
        private String completeDate;
        private CharSequence content;
        private String nowStat;
        private mk.M__701 urgentStatus;

        public mk.M__508 getKind() {
            return kind;
        }

        public String getOutsourceFlag() {
            return outsourceFlag;
        }

        public String getServerRequestId() {
            return serverRequestId;
        }

        public mk.M__511 getRequestId() {
            return requestId;
        }

        public String getMajorkey() {
            return majorkey;
        }

        public CharSequence getSendUserName() {
            return sendUserName;
        }

        public String getNewServerRequestId() {
            return newServerRequestId;
        }

        public mk.M__515 getNewRequestId() {
            return newRequestId;
        }

        public CharSequence getServerName() {
            return serverName;
        }

        public String getIsOverStat() {
            return isOverStat;
        }

        public String getCompleteDate() {
            return completeDate;
        }

        public CharSequence getContent() {
            return content;
        }

        public String getNowStat() {
            return nowStat;
        }

        public mk.M__701 getUrgentStatus() {
            return urgentStatus;
        }

        public void setNowStat(String nowStat) {
            this.nowStat = nowStat;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
