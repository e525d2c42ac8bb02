package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class TocheckAssetBean {

    private TocheckAssetBean.RowsBean rows;

    public TocheckAssetBean.RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__243 assetName;
        private mk.M__244 typeName;
        private String assetCode;
        private mk.M__246 associatesDepName;
        private mk.M__247 areaName;
        private mk.M__248 locationName;
        private mk.M__249 associatesName;
        private mk.M__250 serverName;
        private mk.M__251 newAssociatesDepName;
        private mk.M__252 newAssociatesDepId;
        private mk.M__253 newAreaName;
        private mk.M__254 newAreaCode;
        private mk.M__255 newLocationName;
        private mk.M__256 newLocationId;
        private mk.M__257 newAssociatesName;
        private mk.M__258 newAssociatesId;
        private mk.M__259 assetNote;
        private String state;
        private String assetId;
        private mk.M__262 inventorySubId;
        private mk.M__263 status;

        public mk.M__243 getAssetName() {
            return assetName;
        }

        public mk.M__244 getTypeName() {
            return typeName;
        }

        public String getAssetCode() {
            return assetCode;
        }

        public mk.M__246 getAssociatesDepName() {
            return associatesDepName;
        }

        public mk.M__247 getAreaName() {
            return areaName;
        }

        public mk.M__248 getLocationName() {
            return locationName;
        }

        public mk.M__249 getAssociatesName() {
            return associatesName;
        }

        public mk.M__250 getServerName() {
            return serverName;
        }

        public mk.M__251 getNewAssociatesDepName() {
            return newAssociatesDepName;
        }

        public mk.M__252 getNewAssociatesDepId() {
            return newAssociatesDepId;
        }

        public mk.M__253 getNewAreaName() {
            return newAreaName;
        }

        public mk.M__254 getNewAreaCode() {
            return newAreaCode;
        }

        public mk.M__255 getNewLocationName() {
            return newLocationName;
        }

        public mk.M__256 getNewLocationId() {
            return newLocationId;
        }

        public mk.M__257 getNewAssociatesName() {
            return newAssociatesName;
        }

        public mk.M__258 getNewAssociatesId() {
            return newAssociatesId;
        }

        public mk.M__259 getAssetNote() {
            return assetNote;
        }

        public String getState() {
            return state;
        }

        public String getAssetId() {
            return assetId;
        }

        public mk.M__262 getInventorySubId() {
            return inventorySubId;
        }

        public mk.M__263 getStatus() {
            return status;
        }
    }
}
