package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply of an asset search.
 */
public class AssetSearchBean {

    private MessageBean message;
    /**
     * The rows are ScannerAsset, not AssetInfoListBean, so search results use a different type
     * from apply-order assets.
     */
    private List<ScannerAsset> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<ScannerAsset> getRows() {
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
