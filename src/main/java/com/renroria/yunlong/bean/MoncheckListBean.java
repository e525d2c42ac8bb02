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

        private mk.M__225 inventoryId;
        private mk.M__226 status;
        private String createTime;
        private mk.M__228 inventoryName;
        private mk.M__229 inventoryCode;
        private mk.M__230 createUserName;
        private mk.M__231 subCountOne;
        private mk.M__232 subCountTwo;
        private mk.M__233 createUserId;

        public mk.M__225 getInventoryId() {
            return inventoryId;
        }

        public mk.M__226 getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public mk.M__228 getInventoryName() {
            return inventoryName;
        }

        public mk.M__229 getInventoryCode() {
            return inventoryCode;
        }

        public mk.M__230 getCreateUserName() {
            return createUserName;
        }

        public mk.M__231 getSubCountOne() {
            return subCountOne;
        }

        public mk.M__232 getSubCountTwo() {
            return subCountTwo;
        }

        public mk.M__233 getCreateUserId() {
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
