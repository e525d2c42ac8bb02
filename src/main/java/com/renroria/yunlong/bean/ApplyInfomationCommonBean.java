package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class ApplyInfomationCommonBean {

    private MessageBean message;
    private ApplyInfomationCommonBean.RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public ApplyInfomationCommonBean.RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__612 isApproval;
        private String orderStatus;
        private String orderType;
        private mk.M__732 assetNum;
        private String orderNumber;
        private String applyUserName;
        private String applyTime;
        private String expectEndTime;
        private String areaName;
        private mk.M__738 locationName;
        private String remark;
        private String callInDepartmentName;
        private List<AssetInfoListBean> assetInfoList;
        private mk.M__805 orderId;
        private String backTime;
        private String backUserName;
        private String createTime;
        private List<ApplyInfomationCommonBean.RowsBean> assetOrderList;

        public mk.M__612 getIsApproval() {
            return isApproval;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderType() {
            return orderType;
        }

        public mk.M__732 getAssetNum() {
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

        public mk.M__738 getLocationName() {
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

        public mk.M__805 getOrderId() {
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

        public List<ApplyInfomationCommonBean.RowsBean> getAssetOrderList() {
            return assetOrderList;
        }
    }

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
