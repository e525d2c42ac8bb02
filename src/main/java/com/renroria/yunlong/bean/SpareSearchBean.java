package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class SpareSearchBean {

    private MessageBean message;
    private List<SpareSearchBean.Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<SpareSearchBean.Rows> getRows() {
        return rows;
    }

    public static class Rows {

        private mk.M__44 assetName;
        private mk.M__45 storeId;
        private String assetCode;
        private mk.M__65 curStatus;
        private mk.M__320 assetId;

        public mk.M__44 getAssetName() {
            return assetName;
        }

        public mk.M__45 getStoreId() {
            return storeId;
        }

        public String getAssetCode() {
            return assetCode;
        }

        public mk.M__65 getCurStatus() {
            return curStatus;
        }

        public mk.M__320 getAssetId() {
            return assetId;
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
