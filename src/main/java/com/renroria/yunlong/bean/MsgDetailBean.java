package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class MsgDetailBean {

    private MessageBean message;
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

        private String senUserName;
        private String mobilePhone;
        private mk.M__1008 type;
        private String createDate;
        private mk.M__1010 content;

        public String getSenUserName() {
            return senUserName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public mk.M__1008 getType() {
            return type;
        }

        public String getCreateDate() {
            return createDate;
        }

        public mk.M__1010 getContent() {
            return content;
        }
    }
}
