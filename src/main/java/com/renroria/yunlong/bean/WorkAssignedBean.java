package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class WorkAssignedBean {

    private MessageBean message;
    private WorkAssignedBean.RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public WorkAssignedBean.RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__493 urgentStatus;
        private mk.M__494 isLeader;
        private int workNum;
        private String outsourceFlag;
        private mk.M__497 serviceProviderCode;
        private mk.M__498 serverName;
        private mk.M__499 responseUserName;
        private mk.M__500 responseUserId;
        private mk.M__501 requestId;
        private mk.M__502 workOrder;
        private mk.M__503 chargename;
        private mk.M__504 chargeTypeId;
        private List<MuchAssignedBean> designList;

        public mk.M__493 getUrgentStatus() {
            return urgentStatus;
        }

        public mk.M__494 getIsLeader() {
            return isLeader;
        }

        public int getWorkNum() {
            return workNum;
        }

        public String getOutsourceFlag() {
            return outsourceFlag;
        }

        public mk.M__497 getServiceProviderCode() {
            return serviceProviderCode;
        }

        public mk.M__498 getServerName() {
            return serverName;
        }

        public mk.M__499 getResponseUserName() {
            return responseUserName;
        }

        public mk.M__500 getResponseUserId() {
            return responseUserId;
        }

        public mk.M__501 getRequestId() {
            return requestId;
        }

        public mk.M__502 getWorkOrder() {
            return workOrder;
        }

        public mk.M__503 getChargename() {
            return chargename;
        }

        public mk.M__504 getChargeTypeId() {
            return chargeTypeId;
        }

        public List<MuchAssignedBean> getDesignList() {
            return designList;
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
