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

        private mk.M__398 assetName;
        private mk.M__399 typeName;
        private mk.M__400 typeId;
        private mk.M__401 assetCode;
        private mk.M__402 serverStartTime;
        private mk.M__403 serverName;
        private mk.M__404 serverId;
        private mk.M__405 areaName;
        private mk.M__406 areaCode;
        private mk.M__407 locationName;
        private mk.M__408 locationId;
        private mk.M__409 associatesDepName;
        private mk.M__410 departmentName;
        private mk.M__411 associatesDepId;
        private mk.M__412 departmentId;
        private mk.M__413 assetNote;
        private mk.M__414 associatesName;
        private mk.M__415 associatesId;
        private mk.M__416 serverEndTime;
        private mk.M__417 assetAmount;
        private mk.M__418 importFlag;

        public mk.M__398 getAssetName() {
            return assetName;
        }

        public mk.M__399 getTypeName() {
            return typeName;
        }

        public mk.M__400 getTypeId() {
            return typeId;
        }

        public mk.M__401 getAssetCode() {
            return assetCode;
        }

        public mk.M__402 getServerStartTime() {
            return serverStartTime;
        }

        public mk.M__403 getServerName() {
            return serverName;
        }

        public mk.M__404 getServerId() {
            return serverId;
        }

        public mk.M__405 getAreaName() {
            return areaName;
        }

        public mk.M__406 getAreaCode() {
            return areaCode;
        }

        public mk.M__407 getLocationName() {
            return locationName;
        }

        public mk.M__408 getLocationId() {
            return locationId;
        }

        public mk.M__409 getAssociatesDepName() {
            return associatesDepName;
        }

        public mk.M__410 getDepartmentName() {
            return departmentName;
        }

        public mk.M__411 getAssociatesDepId() {
            return associatesDepId;
        }

        public mk.M__412 getDepartmentId() {
            return departmentId;
        }

        public mk.M__413 getAssetNote() {
            return assetNote;
        }

        public mk.M__414 getAssociatesName() {
            return associatesName;
        }

        public mk.M__415 getAssociatesId() {
            return associatesId;
        }

        public mk.M__416 getServerEndTime() {
            return serverEndTime;
        }

        public mk.M__417 getAssetAmount() {
            return assetAmount;
        }

        public mk.M__418 getImportFlag() {
            return importFlag;
        }
    }
}
