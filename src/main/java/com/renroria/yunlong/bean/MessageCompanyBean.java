package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing company invitation messages.
 */
public class MessageCompanyBean {

    private MessageBean message;
    private List<RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * An int, so a missing id reads 0 and cannot be told apart from a real 0.
         */
        private int relationId;
        private String status;
        private String isRead;
        private String serverName;
        private String ownerName;
        private String relationDesc;
        private String createTime;

        public int getRelationId() {
            return relationId;
        }

        public String getStatus() {
            return status;
        }

        /**
         * status and isRead have setters, so a message can be marked in place. Every holder of
         * this row sees the change.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getServerName() {
            return serverName;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getRelationDesc() {
            return relationDesc;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    public static class MessageBean {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
