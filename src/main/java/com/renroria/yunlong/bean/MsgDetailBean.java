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

        private CharSequence senUserName;
        private CharSequence mobilePhone;
        private CharSequence type;
        private CharSequence createDate;
        private CharSequence content;

        public CharSequence getSenUserName() {
            return senUserName;
        }

        public CharSequence getMobilePhone() {
            return mobilePhone;
        }

        public CharSequence getType() {
            return type;
        }

        public CharSequence getCreateDate() {
            return createDate;
        }

        public CharSequence getContent() {
            return content;
        }
    }
}
