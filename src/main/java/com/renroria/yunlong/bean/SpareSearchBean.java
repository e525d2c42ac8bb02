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

        private boolean assetName;
        private boolean storeId;
        private CharSequence assetCode;
        private mk.M__59 curStatus;
        private String assetId;

        public boolean getAssetName() {
            return assetName;
        }

        public boolean getStoreId() {
            return storeId;
        }

        public CharSequence getAssetCode() {
            return assetCode;
        }

        public mk.M__59 getCurStatus() {
            return curStatus;
        }

        public String getAssetId() {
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
