package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class ScannerObjectBean {

    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private String assetId;
        private String assetName;
        private mk.M__1037 curStatus;
        private String ownerCode;

        public String getAssetId() {
            return assetId;
        }

        public String getAssetName() {
            return assetName;
        }

        public mk.M__1037 getCurStatus() {
            return curStatus;
        }

        public String getOwnerCode() {
            return ownerCode;
        }
    }
}
