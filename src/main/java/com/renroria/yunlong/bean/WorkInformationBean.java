package com.renroria.yunlong.bean;

/**
 * Reply holding one work order's details.
 */
public class WorkInformationBean {

    private RowsBean rows;
    private MessageBean message;

    public RowsBean getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        /**
         * Every field is a string, counts and dates included, and nothing here checks format.
         * There are no setters, so a parsed order cannot be edited through this bean.
         */
        private String outsourceFlag;
        private String requestCode;
        private String nowStat;
        private String serviceDeskRoleCode;
        private String serviceDeskCode;
        private String deskCode;
        private String deskLevel;
        private String responseUserId;
        private String treatment;
        /**
         * hardWareIds, relationIds and assetGroupIds are each held as a single string, and this
         * class does not split them.
         */
        private String hardWareIds;
        private String sendUser;
        private String serviceProviderCode;
        private String requestType;
        /**
         * complainFlag, isLeader and isSelfFlag are strings, so compare them with equals, not ==.
         */
        private String complainFlag;
        private String toQuestion;
        private String relationIds;
        private String assetGroupIds;
        private String workOrder;
        private String urgentStatus;
        private String isLeader;
        private String serverGrade;
        private String evaluateView;
        private String chargeTypeId;
        private String chargename;
        private String workOrderTypeName;
        private String levelName;
        /**
         * sendDate and completeDate are strings, so comparing them orders by characters, not time,
         * unless every value has the same fixed-width format.
         */
        private String sendDate;
        private String completeDate;
        private String title;
        private String requestContent;
        private String contractName;
        /**
         * The SLA flags are strings, so compare them with equals.
         */
        private String isSlaResponse;
        private String isSlaArrive;
        private String isSlaDealt;
        /**
         * days and hours are strings, so parse them before any arithmetic; otherwise "2" + "3"
         * gives "23", not 5.
         */
        private String days;
        private String hours;
        private String ownerName;
        private String serverName;
        private String serviceProviderName;
        private String mobilePhone;
        private String sendUserName;
        private String responseUserPhone;
        private String responseUserName;
        /**
         * requestId, ownerRequestId, eventId and contractId sit side by side, and nothing here
         * relates them.
         */
        private String ownerRequestId;
        private String levelId;
        private String eventId;
        private String ownerCode;
        private String requestId;
        private String contractId;
        private String isSelfFlag;

        public String getOutsourceFlag() {
            return outsourceFlag;
        }

        public String getRequestCode() {
            return requestCode;
        }

        public String getNowStat() {
            return nowStat;
        }

        public String getServiceDeskRoleCode() {
            return serviceDeskRoleCode;
        }

        public String getServiceDeskCode() {
            return serviceDeskCode;
        }

        public String getDeskCode() {
            return deskCode;
        }

        public String getDeskLevel() {
            return deskLevel;
        }

        public String getResponseUserId() {
            return responseUserId;
        }

        public String getTreatment() {
            return treatment;
        }

        public String getHardWareIds() {
            return hardWareIds;
        }

        public String getSendUser() {
            return sendUser;
        }

        public String getServiceProviderCode() {
            return serviceProviderCode;
        }

        public String getRequestType() {
            return requestType;
        }

        public String getComplainFlag() {
            return complainFlag;
        }

        public String getToQuestion() {
            return toQuestion;
        }

        public String getRelationIds() {
            return relationIds;
        }

        public String getAssetGroupIds() {
            return assetGroupIds;
        }

        public String getWorkOrder() {
            return workOrder;
        }

        public String getUrgentStatus() {
            return urgentStatus;
        }

        public String getIsLeader() {
            return isLeader;
        }

        public String getServerGrade() {
            return serverGrade;
        }

        public String getEvaluateView() {
            return evaluateView;
        }

        public String getChargeTypeId() {
            return chargeTypeId;
        }

        public String getChargename() {
            return chargename;
        }

        public String getWorkOrderTypeName() {
            return workOrderTypeName;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getSendDate() {
            return sendDate;
        }

        public String getCompleteDate() {
            return completeDate;
        }

        public String getTitle() {
            return title;
        }

        public String getRequestContent() {
            return requestContent;
        }

        public String getContractName() {
            return contractName;
        }

        public String getIsSlaResponse() {
            return isSlaResponse;
        }

        public String getIsSlaArrive() {
            return isSlaArrive;
        }

        public String getIsSlaDealt() {
            return isSlaDealt;
        }

        public String getDays() {
            return days;
        }

        public String getHours() {
            return hours;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getServerName() {
            return serverName;
        }

        public String getServiceProviderName() {
            return serviceProviderName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public String getResponseUserPhone() {
            return responseUserPhone;
        }

        public String getResponseUserName() {
            return responseUserName;
        }

        public String getOwnerRequestId() {
            return ownerRequestId;
        }

        public String getLevelId() {
            return levelId;
        }

        public String getEventId() {
            return eventId;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getContractId() {
            return contractId;
        }

        public String getIsSelfFlag() {
            return isSelfFlag;
        }
    }

    public static class MessageBean {

        /**
         * A Long, unlike the int code of the other replies, so a missing code is null. Comparing
         * getCode() with an int literal unboxes it and then throws NullPointerException.
         */
        private Long code;
        private String message;

        public Long getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
