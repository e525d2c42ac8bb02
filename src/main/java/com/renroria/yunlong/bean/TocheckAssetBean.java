package com.renroria.yunlong.bean;

/**
 * Reply holding an asset to check in a stock-take, old and new values.
 */
public class TocheckAssetBean {

    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * Fields without the new prefix hold the recorded values, and each newX field is the
         * counterpart to compare against. There are no setters.
         */
        private String assetName;
        private String typeName;
        private String assetCode;
        private String associatesDepName;
        private String areaName;
        private String locationName;
        private String associatesName;
        private String serverName;
        /**
         * New department, location and person values come as name and id pairs, but the new area
         * pairs its name with newAreaCode, not an id.
         */
        private String newAssociatesDepName;
        private String newAssociatesDepId;
        private String newAreaName;
        private String newAreaCode;
        private String newLocationName;
        private String newLocationId;
        private String newAssociatesName;
        private String newAssociatesId;
        private String assetNote;
        /**
         * state and status are separate fields, and nothing here ties one to the other.
         */
        private String state;
        private String assetId;
        private String inventorySubId;
        private String status;

        public String getAssetName() {
            return assetName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getAssetCode() {
            return assetCode;
        }

        public String getAssociatesDepName() {
            return associatesDepName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getAssociatesName() {
            return associatesName;
        }

        public String getServerName() {
            return serverName;
        }

        public String getNewAssociatesDepName() {
            return newAssociatesDepName;
        }

        public String getNewAssociatesDepId() {
            return newAssociatesDepId;
        }

        public String getNewAreaName() {
            return newAreaName;
        }

        public String getNewAreaCode() {
            return newAreaCode;
        }

        public String getNewLocationName() {
            return newLocationName;
        }

        public String getNewLocationId() {
            return newLocationId;
        }

        public String getNewAssociatesName() {
            return newAssociatesName;
        }

        public String getNewAssociatesId() {
            return newAssociatesId;
        }

        public String getAssetNote() {
            return assetNote;
        }

        public String getState() {
            return state;
        }

        public String getAssetId() {
            return assetId;
        }

        public String getInventorySubId() {
            return inventorySubId;
        }

        public String getStatus() {
            return status;
        }
    }
}
