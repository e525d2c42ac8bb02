package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class MsgDealBean {

    private MessageBean message;
    private List<MsgDealBean.RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<MsgDealBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String status;
        private int messageId;
        private String sendCompanyName;
        private String senUserName;
        private String mobilePhone;
        private mk.M__478 avatar;
        private String content;
        private mk.M__480 type;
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

        public mk.M__478 getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public mk.M__480 getType() {
            return type;
        }

        public String getCreateDate() {
            return createDate;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
