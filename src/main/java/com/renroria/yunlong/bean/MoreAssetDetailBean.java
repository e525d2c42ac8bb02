package com.renroria.yunlong.bean;

/**
 * Reply holding one asset of a stock-take.
 */
public class MoreAssetDetailBean {

    /**
     * No message field, so this reply keeps no status. A reply without rows leaves getRows null.
     */
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    /**
     * Names and ids are kept as separate Strings, and nothing here keeps a name matched with its
     * id.
     */
    public static class RowsBean {

        private String assetName;
        private String typeName;
        private String typeId;
        private String assetCode;
        private String serverStartTime;
        private String serverName;
        private String serverId;
        private String areaName;
        private String areaCode;
        private String locationName;
        private String locationId;
        private String associatesDepName;
        private String departmentName;
        private String associatesDepId;
        private String departmentId;
        private String assetNote;
        private String associatesName;
        private String associatesId;
        /**
         * Start and end times are raw text, and nothing here checks their order.
         */
        private String serverEndTime;
        /**
         * assetAmount is a String. Parse it before arithmetic and expect null or empty text.
         */
        private String assetAmount;
        /**
         * importFlag is plain text, and nothing here limits its values.
         */
        private String importFlag;

        public String getAssetName() {
            return assetName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getAssetCode() {
            return assetCode;
        }

        public String getServerStartTime() {
            return serverStartTime;
        }

        public String getServerName() {
            return serverName;
        }

        public String getServerId() {
            return serverId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getLocationId() {
            return locationId;
        }

        public String getAssociatesDepName() {
            return associatesDepName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getAssociatesDepId() {
            return associatesDepId;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getAssetNote() {
            return assetNote;
        }

        public String getAssociatesName() {
            return associatesName;
        }

        public String getAssociatesId() {
            return associatesId;
        }

        public String getServerEndTime() {
            return serverEndTime;
        }

        public String getAssetAmount() {
            return assetAmount;
        }

        public String getImportFlag() {
            return importFlag;
        }
    }
}
