package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class MoncheckListBean {

    private MessageBean message;
    private List<MoncheckListBean.RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<MoncheckListBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__257 inventoryId;
        private mk.M__258 status;
        private String createTime;
        private mk.M__260 inventoryName;
        private mk.M__261 inventoryCode;
        private mk.M__262 createUserName;
        private mk.M__263 subCountOne;
        private mk.M__264 subCountTwo;
        private mk.M__265 createUserId;

        public mk.M__257 getInventoryId() {
            return inventoryId;
        }

        public mk.M__258 getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public mk.M__260 getInventoryName() {
            return inventoryName;
        }

        public mk.M__261 getInventoryCode() {
            return inventoryCode;
        }

        public mk.M__262 getCreateUserName() {
            return createUserName;
        }

        public mk.M__263 getSubCountOne() {
            return subCountOne;
        }

        public mk.M__264 getSubCountTwo() {
            return subCountTwo;
        }

        public mk.M__265 getCreateUserId() {
            return createUserId;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
