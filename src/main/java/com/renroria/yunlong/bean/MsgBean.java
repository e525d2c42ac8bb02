package com.renroria.yunlong.bean;

import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * TODO
 */
public class MsgBean {

    private MessageBean message;
    private List<mk.M__873> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<mk.M__873> getRows() {
        return rows;
    }

    public static class RowsBean {

        private Conversation conversation;
        private String type;
        private mk.M__66 content;
        private String createDate;
        private int quantity;

        public void setConversation(Conversation conversation) {
            this.conversation = conversation;
        }

        public String getType() {
            return type;
        }

        public Conversation getConversation() {
            return conversation;
        }

        public void setType(String type) {
            this.type = type;
        }

        public mk.M__66 getContent() {
            return content;
        }

        public String getCreateDate() {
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
