package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class MoncheckAssetBean {

    private MessageBean message;
    private List<MoncheckAssetBean.RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<MoncheckAssetBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__719 inventoryId;
        private mk.M__720 assetTempId;
        private mk.M__721 inventorySubId;
        private mk.M__722 assetId;
        private mk.M__723 assetName;
        private String serverStartTime;
        private mk.M__725 assetCode;
        private mk.M__726 typeName;
        private mk.M__727 areaName;
        private mk.M__728 locationName;
        private mk.M__729 serverName;
        private mk.M__730 associatesDepName;
        private mk.M__731 departmentName;

        public mk.M__719 getInventoryId() {
            return inventoryId;
        }

        public mk.M__720 getAssetTempId() {
            return assetTempId;
        }

        public mk.M__721 getInventorySubId() {
            return inventorySubId;
        }

        public mk.M__722 getAssetId() {
            return assetId;
        }

        public mk.M__723 getAssetName() {
            return assetName;
        }

        public String getServerStartTime() {
            return serverStartTime;
        }

        public mk.M__725 getAssetCode() {
            return assetCode;
        }

        public mk.M__726 getTypeName() {
            return typeName;
        }

        public mk.M__727 getAreaName() {
            return areaName;
        }

        public mk.M__728 getLocationName() {
            return locationName;
        }

        public mk.M__729 getServerName() {
            return serverName;
        }

        public mk.M__730 getAssociatesDepName() {
            return associatesDepName;
        }

        public mk.M__731 getDepartmentName() {
            return departmentName;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
