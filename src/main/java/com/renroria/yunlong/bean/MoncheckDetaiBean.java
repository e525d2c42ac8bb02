package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class MoncheckDetaiBean {

    private MessageBean message;
    private MoncheckDetaiBean.RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public MoncheckDetaiBean.RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__309 inventoryCode;
        private mk.M__310 count;
        private mk.M__311 inventoryName;
        private mk.M__346 pendingCount;
        private mk.M__347 disksCount;
        private mk.M__348 profitCount;
        private String createUserId;
        private String status;
        private mk.M__395 employeeName;
        private mk.M__978 employeeId;
        private String confirmState;

        public mk.M__309 getInventoryCode() {
            return inventoryCode;
        }

        public mk.M__310 getCount() {
            return count;
        }

        public mk.M__311 getInventoryName() {
            return inventoryName;
        }

        public mk.M__346 getPendingCount() {
            return pendingCount;
        }

        public mk.M__347 getDisksCount() {
            return disksCount;
        }

        public mk.M__348 getProfitCount() {
            return profitCount;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getStatus() {
            return status;
        }

        public mk.M__395 getEmployeeName() {
            return employeeName;
        }

        public mk.M__978 getEmployeeId() {
            return employeeId;
        }

        public String getConfirmState() {
            return confirmState;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
