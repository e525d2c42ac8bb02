package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class MsgCompanyDetailBean {

    private MessageBean message;
    private MsgCompanyDetailBean.RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public MsgCompanyDetailBean.RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private CharSequence sendName;
        private CharSequence mobilePhone;
        private mk.M__422 status;
        private CharSequence serverName;
        private CharSequence ownerName;
        private CharSequence relationDesc;
        private String createTime;
        private mk.M__427 relationId;

        public CharSequence getSendName() {
            return sendName;
        }

        public CharSequence getMobilePhone() {
            return mobilePhone;
        }

        public mk.M__422 getStatus() {
            return status;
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

        public mk.M__427 getRelationId() {
            return relationId;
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
