package com.renroria.yunlong.bean;

/**
 * Reply holding one stock-take with its counts.
 */
public class MoncheckDetaiBean {

    private MessageBean message;
    private RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private String inventoryCode;
        /**
         * count, pendingCount, disksCount and profitCount are Strings. Parse each before adding,
         * and note that nothing here checks that they sum to count.
         */
        private String count;
        private String inventoryName;
        private String pendingCount;
        private String disksCount;
        private String profitCount;
        private String createUserId;
        /**
         * status and confirmState are separate texts, and one does not imply the other here.
         */
        private String status;
        private String employeeName;
        private String employeeId;
        private String confirmState;

        public String getInventoryCode() {
            return inventoryCode;
        }

        public String getCount() {
            return count;
        }

        public String getInventoryName() {
            return inventoryName;
        }

        public String getPendingCount() {
            return pendingCount;
        }

        public String getDisksCount() {
            return disksCount;
        }

        public String getProfitCount() {
            return profitCount;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getStatus() {
            return status;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getConfirmState() {
            return confirmState;
        }
    }

    public static class MessageBean {

        /**
         * Stays 0 when absent.
         */
        private int code;

        public int getCode() {
            return code;
        }
    }
}
