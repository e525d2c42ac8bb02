package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing messages to handle.
 */
public class MsgDealBean {

    private MessageBean message;
    /**
     * Null when the reply has no list, which is not the same as an empty list.
     */
    private List<RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * Status is the only field that can be changed after parsing; every other field keeps its
         * parsed value.
         */
        private String status;
        /**
         * An int, so a row without an id reads as 0.
         */
        private int messageId;
        private String sendCompanyName;
        /**
         * The spelling senUserName is kept as is; renaming it would stop it matching its key in
         * the reply.
         */
        private String senUserName;
        private String mobilePhone;
        private String avatar;
        private String content;
        private String type;
        private String createDate;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getMessageId() {
            return messageId;
        }

        public String getSendCompanyName() {
            return sendCompanyName;
        }

        public String getSenUserName() {
            return senUserName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getCreateDate() {
            return createDate;
        }
    }

    public static class MessageBean {

        /**
         * Code is the only status read here. An absent code reads as 0.
         */
        private int code;

        public int getCode() {
            return code;
        }
    }
}
