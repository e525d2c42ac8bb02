package com.renroria.yunlong.bean;

/**
 * Reply holding one message.
 */
public class MsgDetailBean {

    private MessageBean message;
    /**
     * A single object, not a list. It is null when the reply has no rows.
     */
    private RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public RowsBean getRows() {
        return rows;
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

    public static class RowsBean {

        /**
         * Spelled senUserName as in MsgDealBean; keep it that way so it still matches the reply
         * key.
         */
        private String senUserName;
        private String mobilePhone;
        private String type;
        private String createDate;
        private String content;

        public String getSenUserName() {
            return senUserName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getType() {
            return type;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getContent() {
            return content;
        }
    }
}
