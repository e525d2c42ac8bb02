package com.renroria.yunlong.bean;

import io.rong.imlib.model.Conversation;

import java.util.Map;

/**
 * Reply of the message overview: the newest message per type, keyed by type.
 */
public class MsgBean {

    /**
     * Null when the reply carries no message block, so check it before reading getCode().
     */
    private MessageBean message;
    /**
     * Keyed by message type. Look up a known type by key rather than relying on map order; a
     * missing type simply yields null.
     */
    private Map<String, RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public Map<String, RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * Has a setter, so it may be attached after parsing and stays null until setConversation
         * runs.
         */
        private Conversation conversation;
        private String type;
        private String content;
        private String createDate;
        /**
         * An int, so an absent count reads as 0 rather than null.
         */
        private int quantity;

        public Conversation getConversation() {
            return conversation;
        }

        public void setConversation(Conversation conversation) {
            this.conversation = conversation;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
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
