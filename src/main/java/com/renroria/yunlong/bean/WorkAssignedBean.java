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

        private mk.M__443 urgentStatus;
        private mk.M__444 isLeader;
        private int workNum;
        private String outsourceFlag;
        private mk.M__447 serviceProviderCode;
        private mk.M__448 serverName;
        private mk.M__449 responseUserName;
        private mk.M__450 responseUserId;
        private mk.M__451 requestId;
        private mk.M__452 workOrder;
        private mk.M__453 chargename;
        private String chargeTypeId;
        private List<MuchAssignedBean> designList;

        public mk.M__443 getUrgentStatus() {
            return urgentStatus;
        }

        public mk.M__444 getIsLeader() {
            return isLeader;
        }

        public int getWorkNum() {
            return workNum;
        }

        public String getOutsourceFlag() {
            return outsourceFlag;
        }

        public mk.M__447 getServiceProviderCode() {
            return serviceProviderCode;
        }

        public mk.M__448 getServerName() {
            return serverName;
        }

        public mk.M__449 getResponseUserName() {
            return responseUserName;
        }

        public mk.M__450 getResponseUserId() {
            return responseUserId;
        }

        public mk.M__451 getRequestId() {
            return requestId;
        }

        public mk.M__452 getWorkOrder() {
            return workOrder;
        }

        public mk.M__453 getChargename() {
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
