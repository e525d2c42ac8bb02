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

        private mk.M__274 inventoryCode;
        private mk.M__275 count;
        private CharSequence inventoryName;
        private mk.M__298 pendingCount;
        private mk.M__299 disksCount;
        private mk.M__300 profitCount;
        private String createUserId;
        private String status;
        private mk.M__351 employeeName;
        private mk.M__838 employeeId;
        private String confirmState;

        public mk.M__274 getInventoryCode() {
            return inventoryCode;
        }

        public mk.M__275 getCount() {
            return count;
        }

        public CharSequence getInventoryName() {
            return inventoryName;
        }

        public mk.M__298 getPendingCount() {
            return pendingCount;
        }

        public mk.M__299 getDisksCount() {
            return disksCount;
        }

        public mk.M__300 getProfitCount() {
            return profitCount;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getStatus() {
            return status;
        }

        public mk.M__351 getEmployeeName() {
            return employeeName;
        }

        public mk.M__838 getEmployeeId() {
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
