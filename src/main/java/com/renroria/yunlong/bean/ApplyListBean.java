package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing asset apply orders.
 */
public class ApplyListBean {

    private MessageBean message;
    private List<RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * A list row has the same fields as a detail row, except isApproval, locationName,
     * assetInfoList and assetOrderList. Those come only from the details reply.
     */
    public static class RowsBean {

        private String orderId;
        private String orderType;
        private String applyTime;
        private String applyUserName;
        private String areaName;
        private String assetNum;
        private String backTime;
        private String backUserName;
        private String createTime;
        private String expectEndTime;
        private String orderNumber;
        /**
         * orderStatus and orderType are text codes, as they are in the details reply.
         */
        private String orderStatus;
        private String remark;
        private String callInDepartmentName;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAssetNum() {
            return assetNum;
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

        public String getExpectEndTime() {
            return expectEndTime;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getRemark() {
            return remark;
        }

        public String getCallInDepartmentName() {
            return callInDepartmentName;
        }
    }

    /**
     * Each reply declares its own nested MessageBean. Even with identical fields, these types
     * cannot be assigned to one another.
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
