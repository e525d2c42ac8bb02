package com.renroria.yunlong.bean;

/**
 * Reply holding one company invitation message.
 */
public class MsgCompanyDetailBean {

    /**
     * May be null if the reply omits it; the int code inside defaults to 0 when absent.
     */
    private MessageBean message;
    private RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public RowsBean getRows() {
        return rows;
    }

    /**
     * Every field is read-only here and keeps the value from the parsed reply.
     */
    public static class RowsBean {

        private String sendName;
        private String mobilePhone;
        /**
         * Kept as text, so compare it with equals rather than parsing it as a number.
         */
        private String status;
        private String serverName;
        private String ownerName;
        private String relationDesc;
        private String createTime;
        /**
         * Text id. Pass it on unchanged instead of converting it to a number.
         */
        private String relationId;

        public String getSendName() {
            return sendName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getStatus() {
            return status;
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

        public String getRelationId() {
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
