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

        private mk.M__278 assetName;
        private mk.M__279 typeName;
        private String assetCode;
        private mk.M__281 associatesDepName;
        private mk.M__282 areaName;
        private mk.M__283 locationName;
        private mk.M__284 associatesName;
        private mk.M__285 serverName;
        private mk.M__286 newAssociatesDepName;
        private mk.M__287 newAssociatesDepId;
        private mk.M__288 newAreaName;
        private mk.M__289 newAreaCode;
        private mk.M__290 newLocationName;
        private mk.M__291 newLocationId;
        private mk.M__292 newAssociatesName;
        private mk.M__293 newAssociatesId;
        private mk.M__294 assetNote;
        private String state;
        private String assetId;
        private mk.M__297 inventorySubId;
        private mk.M__298 status;

        public mk.M__278 getAssetName() {
            return assetName;
        }

        public mk.M__279 getTypeName() {
            return typeName;
        }

        public String getAssetCode() {
            return assetCode;
        }

        public mk.M__281 getAssociatesDepName() {
            return associatesDepName;
        }

        public mk.M__282 getAreaName() {
            return areaName;
        }

        public mk.M__283 getLocationName() {
            return locationName;
        }

        public mk.M__284 getAssociatesName() {
            return associatesName;
        }

        public mk.M__285 getServerName() {
            return serverName;
        }

        public mk.M__286 getNewAssociatesDepName() {
            return newAssociatesDepName;
        }

        public mk.M__287 getNewAssociatesDepId() {
            return newAssociatesDepId;
        }

        public mk.M__288 getNewAreaName() {
            return newAreaName;
        }

        public mk.M__289 getNewAreaCode() {
            return newAreaCode;
        }

        public mk.M__290 getNewLocationName() {
            return newLocationName;
        }

        public mk.M__291 getNewLocationId() {
            return newLocationId;
        }

        public mk.M__292 getNewAssociatesName() {
            return newAssociatesName;
        }

        public mk.M__293 getNewAssociatesId() {
            return newAssociatesId;
        }

        public mk.M__294 getAssetNote() {
            return assetNote;
        }

        public String getState() {
            return state;
        }

        public String getAssetId() {
            return assetId;
        }

        public mk.M__297 getInventorySubId() {
            return inventorySubId;
        }

        public mk.M__298 getStatus() {
            return status;
        }
    }
}
