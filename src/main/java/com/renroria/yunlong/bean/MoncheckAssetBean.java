package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the assets of a stock-take.
 */
public class MoncheckAssetBean {

    private MessageBean message;
    private List<RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Each row is read-only. No code here assigns a field, so a missing key leaves null.
     */
    public static class RowsBean {

        /**
         * inventoryId, assetTempId, inventorySubId and assetId are four separate String ids, and
         * nothing here links or checks them.
         */
        private String inventoryId;
        private String assetTempId;
        private String inventorySubId;
        private String assetId;
        private String assetName;
        /**
         * The start time stays raw text, so parse it where used.
         */
        private String serverStartTime;
        private String assetCode;
        private String typeName;
        private String areaName;
        private String locationName;
        private String serverName;
        private String associatesDepName;
        private String departmentName;

        public String getInventoryId() {
            return inventoryId;
        }

        public String getAssetTempId() {
            return assetTempId;
        }

        public String getInventorySubId() {
            return inventorySubId;
        }

        public String getAssetId() {
            return assetId;
        }

        public String getAssetName() {
            return assetName;
        }

        public String getServerStartTime() {
            return serverStartTime;
        }

        public String getAssetCode() {
            return assetCode;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getServerName() {
            return serverName;
        }

        public String getAssociatesDepName() {
            return associatesDepName;
        }

        public String getDepartmentName() {
            return departmentName;
        }
    }

    /**
     * Stays 0 when absent.
     */
    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
