package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the services an owner can choose.
 */
public class OwnerContentsBean {

    private MessageBean message;
    /**
     * Null when the reply has no list.
     */
    private List<Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public static class Rows {

        private String servicesDirectoryName;
        private String id;
        private String detailName;
        private String detailId;
        /**
         * Kept as text and may be empty or null; parse it before treating it as a count.
         */
        private String completeTimes;
        private String type;
        /**
         * Like every field in Rows, this is read-only and keeps the parsed value.
         */
        private String relationId;

        public String getServicesDirectoryName() {
            return servicesDirectoryName;
        }

        public String getId() {
            return id;
        }

        public String getDetailName() {
            return detailName;
        }

        public String getDetailId() {
            return detailId;
        }

        public String getCompleteTimes() {
            return completeTimes;
        }

        public String getType() {
            return type;
        }

        public String getRelationId() {
            return relationId;
        }
    }

    public static class MessageBean {

        private int code;

        /**
         * Code is the only status read here; an absent code reads as 0.
         */
        public int getCode() {
            return code;
        }
    }
}
