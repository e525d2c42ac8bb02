package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class WorkRelatedBean {

    private MessageBean message;
    private List<WorkRelatedBean.Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<WorkRelatedBean.Rows> getRows() {
        return rows;
    }

    public static class Rows {

        private mk.M__603 requestId;
        private mk.M__604 serverRequestId;
        private mk.M__605 outsourceFlag;
        private mk.M__606 sendUser;
        private mk.M__607 relationId;
        private mk.M__608 title;
        private mk.M__609 companyName;
        private mk.M__610 sendUserName;
        private String sendDate;
        private mk.M__612 isLeader;
        private mk.M__613 nowStat;

        public mk.M__603 getRequestId() {
            return requestId;
        }

        public mk.M__604 getServerRequestId() {
            return serverRequestId;
        }

        public mk.M__605 getOutsourceFlag() {
            return outsourceFlag;
        }

        public mk.M__606 getSendUser() {
            return sendUser;
        }

        public mk.M__607 getRelationId() {
            return relationId;
        }

        public mk.M__608 getTitle() {
            return title;
        }

        public mk.M__609 getCompanyName() {
            return companyName;
        }

        public mk.M__610 getSendUserName() {
            return sendUserName;
        }

        public String getSendDate() {
            return sendDate;
        }

        public mk.M__612 getIsLeader() {
            return isLeader;
        }

        public mk.M__613 getNowStat() {
            return nowStat;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
