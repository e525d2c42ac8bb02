package com.renroria.yunlong.bean;

/**
 * Reply of scanning an asset for an apply order.
 */
public class ScannerAssetItemBean {

    private MessageBean message;
    private AssetInfoListBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public AssetInfoListBean getRows() {
        return rows;
    }

    public static class MessageBean {

        /**
         * A boxed Integer, so it is null when absent. Unboxing it into an int, or comparing it
         * with ==, throws NullPointerException or misbehaves; use equals or check for null first.
         */
        private Integer code;
        private String message;

        public Integer getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
