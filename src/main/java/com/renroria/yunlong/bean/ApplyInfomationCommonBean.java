package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply of an asset apply order's details, with its assets and related orders.
 */
public class ApplyInfomationCommonBean {

    private MessageBean message;
    private RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public RowsBean getRows() {
        return rows;
    }

    /**
     * This type is used for the order details and also for each related order in assetOrderList. A
     * nested entry can therefore hold its own asset list and related orders.
     */
    public static class RowsBean {

        /**
         * The status, type and approval fields are text codes, not ints, so compare them with
         * equals.
         */
        private String isApproval;
        private String orderStatus;
        private String orderType;
        /**
         * assetNum is a string even though it is a count.
         */
        private String assetNum;
        private String orderNumber;
        private String applyUserName;
        private String applyTime;
        private String expectEndTime;
        private String areaName;
        private String locationName;
        private String remark;
        private String callInDepartmentName;
        /**
         * Assets here share AssetInfoListBean with asset scans and with asset choosing.
         */
        private List<AssetInfoListBean> assetInfoList;
        private String orderId;
        private String backTime;
        private String backUserName;
        private String createTime;
        /**
         * The entries are of this same RowsBean type. Any field the reply leaves out stays null.
         */
        private List<RowsBean> assetOrderList;

        public String getIsApproval() {
            return isApproval;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getAssetNum() {
            return assetNum;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getExpectEndTime() {
            return expectEndTime;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getRemark() {
            return remark;
        }

        public String getCallInDepartmentName() {
            return callInDepartmentName;
        }

        public List<AssetInfoListBean> getAssetInfoList() {
            return assetInfoList;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getBackTime() {
            return backTime;
        }

        public String getBackUserName() {
            return backUserName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<RowsBean> getAssetOrderList() {
            return assetOrderList;
        }
    }

    /**
     * Unlike the code-only MessageBean of several other replies, this one carries message text as
     * well as the code.
     */
    public static class MessageBean {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
