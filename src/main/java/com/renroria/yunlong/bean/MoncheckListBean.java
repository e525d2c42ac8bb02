package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing stock-takes.
 */
public class MoncheckListBean {

    private MessageBean message;
    private List<RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String inventoryId;
        private String status;
        private String createTime;
        private String inventoryName;
        private String inventoryCode;
        private String createUserName;
        /**
         * subCountOne and subCountTwo are Strings. Parse them before arithmetic and expect null.
         */
        private String subCountOne;
        private String subCountTwo;
        /**
         * createUserId is text, so compare it with a user id as a String, not as a number.
         */
        private String createUserId;

        public String getInventoryId() {
            return inventoryId;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getInventoryName() {
            return inventoryName;
        }

        public String getInventoryCode() {
            return inventoryCode;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getSubCountOne() {
            return subCountOne;
        }

        public String getSubCountTwo() {
            return subCountTwo;
        }

        public String getCreateUserId() {
            return createUserId;
        }
    }

    public static class MessageBean {

        private int code;

        /**
         * Stays 0 when absent.
         */
        public int getCode() {
            return code;
        }
    }
}
