package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply of a spare part search.
 */
public class SpareSearchBean {

    private MessageBean message;
    /**
     * Null when never set; the returned list is this bean's own.
     */
    private List<Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public static class Rows {

        private String assetName;
        private String storeId;
        private String assetCode;
        private String curStatus;
        private String assetId;

        public String getAssetName() {
            return assetName;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getAssetCode() {
            return assetCode;
        }

        public String getCurStatus() {
            return curStatus;
        }

        public String getAssetId() {
            return assetId;
        }
    }

    /**
     * This is a separate type from the MessageBean of every other reply, so one cannot be passed
     * for another even though the fields match.
     */
    public static class MessageBean {

        /**
         * Primitive, so a missing code reads 0.
         */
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
