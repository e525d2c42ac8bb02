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

        private mk.M__790 inventoryId;
        private mk.M__791 assetTempId;
        private mk.M__792 inventorySubId;
        private mk.M__793 assetId;
        private mk.M__794 assetName;
        private String serverStartTime;
        private mk.M__796 assetCode;
        private mk.M__797 typeName;
        private mk.M__798 areaName;
        private mk.M__799 locationName;
        private mk.M__800 serverName;
        private mk.M__801 associatesDepName;
        private mk.M__802 departmentName;

        public mk.M__790 getInventoryId() {
            return inventoryId;
        }

        public mk.M__791 getAssetTempId() {
            return assetTempId;
        }

        public mk.M__792 getInventorySubId() {
            return inventorySubId;
        }

        public mk.M__793 getAssetId() {
            return assetId;
        }

        public mk.M__794 getAssetName() {
            return assetName;
        }

        public String getServerStartTime() {
            return serverStartTime;
        }

        public mk.M__796 getAssetCode() {
            return assetCode;
        }

        public mk.M__797 getTypeName() {
            return typeName;
        }

        public mk.M__798 getAreaName() {
            return areaName;
        }

        public mk.M__799 getLocationName() {
            return locationName;
        }

        public mk.M__800 getServerName() {
            return serverName;
        }

        public mk.M__801 getAssociatesDepName() {
            return associatesDepName;
        }

        public mk.M__802 getDepartmentName() {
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
