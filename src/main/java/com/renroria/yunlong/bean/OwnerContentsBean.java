package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class OwnerContentsBean {

    private MessageBean message;
    private List<OwnerContentsBean.Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<OwnerContentsBean.Rows> getRows() {
        return rows;
    }

    public static class Rows {

        private String servicesDirectoryName;
        private mk.M__573 id;
        private String detailName;
        private mk.M__575 detailId;
        private mk.M__576 completeTimes;
        private mk.M__577 type;
        private mk.M__578 relationId;

        public String getServicesDirectoryName() {
            return servicesDirectoryName;
        }

        public mk.M__573 getId() {
            return id;
        }

        public String getDetailName() {
            return detailName;
        }

        public mk.M__575 getDetailId() {
            return detailId;
        }

        public mk.M__576 getCompleteTimes() {
            return completeTimes;
        }

        public mk.M__577 getType() {
            return type;
        }

        public mk.M__578 getRelationId() {
            return relationId;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
