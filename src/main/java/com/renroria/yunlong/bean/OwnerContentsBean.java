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

        private boolean servicesDirectoryName;
        private mk.M__522 id;
        private boolean detailName;
        private boolean detailId;
        private boolean completeTimes;
        private boolean type;
        private boolean relationId;

        public boolean getServicesDirectoryName() {
            return servicesDirectoryName;
        }

        public mk.M__522 getId() {
            return id;
        }

        public boolean getDetailName() {
            return detailName;
        }

        public boolean getDetailId() {
            return detailId;
        }

        public boolean getCompleteTimes() {
            return completeTimes;
        }

        public boolean getType() {
            return type;
        }

        public boolean getRelationId() {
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
