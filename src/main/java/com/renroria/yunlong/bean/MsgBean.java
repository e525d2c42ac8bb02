package com.renroria.yunlong.bean;

import java.util.Map;

/**
 * TODO
 */
public class MsgBean {

    private MessageBean message;
    private Map<String, RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public Map<String, RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private io.rong.imlib.model.Conversation conversation;
        private String type;
        private CharSequence content;
        private CharSequence createDate;
        private int quantity;

        public void setConversation(io.rong.imlib.model.Conversation conversation) {
            this.conversation = conversation;
        }

        public String getType() {
            return type;
        }

        public io.rong.imlib.model.Conversation getConversation() {
            return conversation;
        }

        public void setType(String type) {
            this.type = type;
        }

        public CharSequence getContent() {
            return content;
        }

        public CharSequence getCreateDate() {
            return createDate;
        }

        public int getQuantity() {
            return quantity;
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
