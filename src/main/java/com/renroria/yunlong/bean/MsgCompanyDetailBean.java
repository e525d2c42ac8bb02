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

        private mk.M__459 sendName;
        private mk.M__460 mobilePhone;
        private mk.M__461 status;
        private mk.M__462 serverName;
        private mk.M__463 ownerName;
        private mk.M__464 relationDesc;
        private String createTime;
        private mk.M__466 relationId;

        public mk.M__459 getSendName() {
            return sendName;
        }

        public mk.M__460 getMobilePhone() {
            return mobilePhone;
        }

        public mk.M__461 getStatus() {
            return status;
        }

        public mk.M__462 getServerName() {
            return serverName;
        }

        public mk.M__463 getOwnerName() {
            return ownerName;
        }

        public mk.M__464 getRelationDesc() {
            return relationDesc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public mk.M__466 getRelationId() {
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
