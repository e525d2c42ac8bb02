package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class MoreAssetDetailBean {

    private MoreAssetDetailBean.RowsBean rows;

    public MoreAssetDetailBean.RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__354 assetName;
        private mk.M__355 typeName;
        private mk.M__356 typeId;
        private mk.M__357 assetCode;
        private mk.M__358 serverStartTime;
        private mk.M__359 serverName;
        private mk.M__360 serverId;
        private mk.M__361 areaName;
        private mk.M__362 areaCode;
        private mk.M__363 locationName;
        private mk.M__364 locationId;
        private mk.M__365 associatesDepName;
        private mk.M__366 departmentName;
        private mk.M__367 associatesDepId;
        private mk.M__368 departmentId;
        private mk.M__369 assetNote;
        private mk.M__370 associatesName;
        private mk.M__371 associatesId;
        private mk.M__372 serverEndTime;
        private mk.M__373 assetAmount;
        private mk.M__374 importFlag;

        public mk.M__354 getAssetName() {
            return assetName;
        }

        public mk.M__355 getTypeName() {
            return typeName;
        }

        public mk.M__356 getTypeId() {
            return typeId;
        }

        public mk.M__357 getAssetCode() {
            return assetCode;
        }

        public mk.M__358 getServerStartTime() {
            return serverStartTime;
        }

        public mk.M__359 getServerName() {
            return serverName;
        }

        public mk.M__360 getServerId() {
            return serverId;
        }

        public mk.M__361 getAreaName() {
            return areaName;
        }

        public mk.M__362 getAreaCode() {
            return areaCode;
        }

        public mk.M__363 getLocationName() {
            return locationName;
        }

        public mk.M__364 getLocationId() {
            return locationId;
        }

        public mk.M__365 getAssociatesDepName() {
            return associatesDepName;
        }

        public mk.M__366 getDepartmentName() {
            return departmentName;
        }

        public mk.M__367 getAssociatesDepId() {
            return associatesDepId;
        }

        public mk.M__368 getDepartmentId() {
            return departmentId;
        }

        public mk.M__369 getAssetNote() {
            return assetNote;
        }

        public mk.M__370 getAssociatesName() {
            return associatesName;
        }

        public mk.M__371 getAssociatesId() {
            return associatesId;
        }

        public mk.M__372 getServerEndTime() {
            return serverEndTime;
        }

        public mk.M__373 getAssetAmount() {
            return assetAmount;
        }

        public mk.M__374 getImportFlag() {
            return importFlag;
        }
    }
}
