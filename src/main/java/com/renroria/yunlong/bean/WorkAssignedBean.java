package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply holding a work order's assignment.
 */
public class WorkAssignedBean {

    private MessageBean message;
    private RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private String urgentStatus;
        /**
         * isLeader and outsourceFlag are strings, so compare them with equals, not ==.
         */
        private String isLeader;
        /**
         * An int among string fields, so a missing value reads 0, the same as a real zero.
         */
        private int workNum;
        private String outsourceFlag;
        private String serviceProviderCode;
        private String serverName;
        private String responseUserName;
        private String responseUserId;
        private String requestId;
        private String workOrder;
        private String chargename;
        private String chargeTypeId;
        /**
         * Null when never set, and the getter returns this same list.
         */
        private List<MuchAssignedBean> designList;

        public String getUrgentStatus() {
            return urgentStatus;
        }

        public String getIsLeader() {
            return isLeader;
        }

        public int getWorkNum() {
            return workNum;
        }

        public String getOutsourceFlag() {
            return outsourceFlag;
        }

        public String getServiceProviderCode() {
            return serviceProviderCode;
        }

        public String getServerName() {
            return serverName;
        }

        public String getResponseUserName() {
            return responseUserName;
        }

        public String getResponseUserId() {
            return responseUserId;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getWorkOrder() {
            return workOrder;
        }

        public String getChargename() {
            return chargename;
        }

        public String getChargeTypeId() {
            return chargeTypeId;
        }

        public List<MuchAssignedBean> getDesignList() {
            return designList;
        }
    }

    public static class MessageBean {

        /**
         * Primitive, so a missing code reads 0.
         */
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
