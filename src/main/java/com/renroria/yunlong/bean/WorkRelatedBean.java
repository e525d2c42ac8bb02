package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the orders related to a work order.
 */
public class WorkRelatedBean {

    private MessageBean message;
    /**
     * Null when never set, and the getter returns the bean's own list.
     */
    private List<Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public static class Rows {

        /**
         * requestId and relationId are separate fields; nothing here ties the relation id to
         * either request id.
         */
        private String requestId;
        private String serverRequestId;
        private String outsourceFlag;
        private String sendUser;
        private String relationId;
        private String title;
        private String companyName;
        private String sendUserName;
        /**
         * sendDate is a string, so sorting on it orders by characters, not by time.
         */
        private String sendDate;
        private String isLeader;
        private String nowStat;

        public String getRequestId() {
            return requestId;
        }

        public String getServerRequestId() {
            return serverRequestId;
        }

        public String getOutsourceFlag() {
            return outsourceFlag;
        }

        public String getSendUser() {
            return sendUser;
        }

        public String getRelationId() {
            return relationId;
        }

        public String getTitle() {
            return title;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public String getSendDate() {
            return sendDate;
        }

        public String getIsLeader() {
            return isLeader;
        }

        public String getNowStat() {
            return nowStat;
        }
    }

    public static class MessageBean {

        /**
         * Primitive, so a missing code reads 0.
         */
        private int code;

        public int getCode() {
            return code;
        }
    }
}
