package com.renroria.yunlong.bean;

/**
 * TODO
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
