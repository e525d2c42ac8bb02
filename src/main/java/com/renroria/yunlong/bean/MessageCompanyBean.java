package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class MessageCompanyBean {

    private MessageBean message;
    private List<MessageCompanyBean.RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<MessageCompanyBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private int relationId;
        private String status;
        private String isRead;
        private mk.M__783 serverName;
        private mk.M__784 ownerName;
        private mk.M__785 relationDesc;
        private String createTime;

        public int getRelationId() {
            return relationId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsRead() {
            return isRead;
        }

        public mk.M__783 getServerName() {
            return serverName;
        }

        public mk.M__784 getOwnerName() {
            return ownerName;
        }

        public mk.M__785 getRelationDesc() {
            return relationDesc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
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
