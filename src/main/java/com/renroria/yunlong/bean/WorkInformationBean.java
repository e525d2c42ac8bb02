package com.renroria.yunlong.bean;

/**
 * TODO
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

        private mk.M__526 outsourceFlag;
        private mk.M__527 requestCode;
        private String nowStat;
        private mk.M__529 serviceDeskRoleCode;
        private mk.M__530 serviceDeskCode;
        private mk.M__531 deskCode;
        private mk.M__532 deskLevel;
        private String responseUserId;
        private String treatment;
        private String hardWareIds;
        private String sendUser;
        private String serviceProviderCode;
        private mk.M__538 requestType;
        private String complainFlag;
        private mk.M__540 toQuestion;
        private String relationIds;
        private String assetGroupIds;
        private mk.M__816 workOrder;
        private mk.M__817 urgentStatus;
        private mk.M__818 isLeader;
        private mk.M__819 serverGrade;
        private mk.M__820 evaluateView;
        private mk.M__821 chargeTypeId;
        private mk.M__822 chargename;
        private mk.M__823 workOrderTypeName;
        private mk.M__824 levelName;
        private mk.M__825 sendDate;
        private mk.M__826 completeDate;
        private mk.M__827 title;
        private mk.M__828 requestContent;
        private mk.M__829 contractName;
        private String isSlaResponse;
        private String isSlaArrive;
        private String isSlaDealt;
        private String days;
        private String hours;
        private mk.M__835 ownerName;
        private mk.M__836 serverName;
        private mk.M__837 serviceProviderName;
        private String mobilePhone;
        private String sendUserName;
        private String responseUserPhone;
        private mk.M__841 responseUserName;
        private String ownerRequestId;
        private mk.M__1030 levelId;
        private mk.M__1031 eventId;
        private String ownerCode;
        private mk.M__1033 requestId;
        private mk.M__1036 contractId;
        private mk.M__1097 isSelfFlag;

        public mk.M__526 getOutsourceFlag() {
            return outsourceFlag;
        }

        public mk.M__527 getRequestCode() {
            return requestCode;
        }

        public String getNowStat() {
            return nowStat;
        }

        public mk.M__529 getServiceDeskRoleCode() {
            return serviceDeskRoleCode;
        }

        public mk.M__530 getServiceDeskCode() {
            return serviceDeskCode;
        }

        public mk.M__531 getDeskCode() {
            return deskCode;
        }

        public mk.M__532 getDeskLevel() {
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

        public mk.M__538 getRequestType() {
            return requestType;
        }

        public String getComplainFlag() {
            return complainFlag;
        }

        public mk.M__540 getToQuestion() {
            return toQuestion;
        }

        public String getRelationIds() {
            return relationIds;
        }

        public String getAssetGroupIds() {
            return assetGroupIds;
        }

        public mk.M__816 getWorkOrder() {
            return workOrder;
        }

        public mk.M__817 getUrgentStatus() {
            return urgentStatus;
        }

        public mk.M__818 getIsLeader() {
            return isLeader;
        }

        public mk.M__819 getServerGrade() {
            return serverGrade;
        }

        public mk.M__820 getEvaluateView() {
            return evaluateView;
        }

        public mk.M__821 getChargeTypeId() {
            return chargeTypeId;
        }

        public mk.M__822 getChargename() {
            return chargename;
        }

        public mk.M__823 getWorkOrderTypeName() {
            return workOrderTypeName;
        }

        public mk.M__824 getLevelName() {
            return levelName;
        }

        public mk.M__825 getSendDate() {
            return sendDate;
        }

        public mk.M__826 getCompleteDate() {
            return completeDate;
        }

        public mk.M__827 getTitle() {
            return title;
        }

        public mk.M__828 getRequestContent() {
            return requestContent;
        }

        public mk.M__829 getContractName() {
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

        public mk.M__835 getOwnerName() {
            return ownerName;
        }

        public mk.M__836 getServerName() {
            return serverName;
        }

        public mk.M__837 getServiceProviderName() {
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

        public mk.M__841 getResponseUserName() {
            return responseUserName;
        }

        public String getOwnerRequestId() {
            return ownerRequestId;
        }

        public mk.M__1030 getLevelId() {
            return levelId;
        }

        public mk.M__1031 getEventId() {
            return eventId;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public mk.M__1033 getRequestId() {
            return requestId;
        }

        public mk.M__1036 getContractId() {
            return contractId;
        }

        public mk.M__1097 getIsSelfFlag() {
            return isSelfFlag;
        }
    }

    public static class MessageBean {

        private mk.M__1034 code;
        private String message;

        public mk.M__1034 getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
