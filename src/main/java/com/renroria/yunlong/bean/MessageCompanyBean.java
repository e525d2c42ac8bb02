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
        private String isRead;
        private CharSequence serverName;
        private CharSequence ownerName;
        private CharSequence relationDesc;
        private String createTime;
        private String status;

        public int getRelationId() {
            return relationId;
        }

        public String getIsRead() {
            return isRead;
        }

        public CharSequence getServerName() {
            return serverName;
        }

        public CharSequence getOwnerName() {
            return ownerName;
        }

        public CharSequence getRelationDesc() {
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

        public void setStatus(String status) {
            this.status = status;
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
