package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class MsgDealBean {

    public static class RowsBean {

        private String status;
        private CharSequence sendCompanyName;
        private String senUserName;
        private CharSequence mobilePhone;
        private mk.M__807 avatar;
        private String content;
        private mk.M__809 type;
        private CharSequence createDate;

        public String getStatus() {
            return status;
        }

        public CharSequence getSendCompanyName() {
            return sendCompanyName;
        }

        public String getSenUserName() {
            return senUserName;
        }

        public CharSequence getMobilePhone() {
            return mobilePhone;
        }

        public mk.M__807 getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public mk.M__809 getType() {
            return type;
        }

        public CharSequence getCreateDate() {
            return createDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
