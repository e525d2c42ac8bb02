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

        private mk.M__676 requestId;
        private mk.M__677 serverRequestId;
        private mk.M__678 outsourceFlag;
        private mk.M__679 sendUser;
        private mk.M__680 relationId;
        private mk.M__681 title;
        private mk.M__682 companyName;
        private mk.M__683 sendUserName;
        private String sendDate;
        private mk.M__685 isLeader;
        private mk.M__686 nowStat;

        public mk.M__676 getRequestId() {
            return requestId;
        }

        public mk.M__677 getServerRequestId() {
            return serverRequestId;
        }

        public mk.M__678 getOutsourceFlag() {
            return outsourceFlag;
        }

        public mk.M__679 getSendUser() {
            return sendUser;
        }

        public mk.M__680 getRelationId() {
            return relationId;
        }

        public mk.M__681 getTitle() {
            return title;
        }

        public mk.M__682 getCompanyName() {
            return companyName;
        }

        public mk.M__683 getSendUserName() {
            return sendUserName;
        }

        public String getSendDate() {
            return sendDate;
        }

        public mk.M__685 getIsLeader() {
            return isLeader;
        }

        public mk.M__686 getNowStat() {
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
