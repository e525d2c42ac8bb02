package com.renroria.yunlong.bean;

/**
 * Reply of creating a group chat.
 */
public class ChatAddBean {

    private MessageBean message;
    private RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * There are no setters, so the new group's id and name come only from the reply.
         */
        private String groupId;
        private String groupName;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
