package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class WorkInformationBean {

    private WorkInformationBean.RowsBean rows;
    private MessageBean message;

    public WorkInformationBean.RowsBean getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        private String outsourceFlag;
        private String requestCode;
        private String nowStat;
        private mk.M__480 serviceDeskRoleCode;
        private mk.M__481 serviceDeskCode;
        private mk.M__482 deskCode;
        private mk.M__483 deskLevel;
        private String responseUserId;
        private String treatment;
        private CharSequence hardWareIds;
        private String sendUser;
        private String serviceProviderCode;
        private mk.M__489 requestType;
        private CharSequence complainFlag;
        private mk.M__491 toQuestion;
        private CharSequence relationIds;
        private String assetGroupIds;
        private mk.M__740 workOrder;
        private mk.M__741 urgentStatus;
        private mk.M__742 isLeader;
        private String serverGrade;
        private CharSequence evaluateView;
        private mk.M__745 chargeTypeId;
        private mk.M__746 chargename;
        private mk.M__747 workOrderTypeName;
        private CharSequence levelName;
        private mk.M__749 sendDate;
        private mk.M__750 completeDate;
        private mk.M__751 title;
        private mk.M__752 requestContent;
        private mk.M__753 contractName;
        private CharSequence isSlaResponse;
        private CharSequence isSlaArrive;
        private CharSequence isSlaDealt;
        private CharSequence days;
        private CharSequence hours;
        private CharSequence ownerName;
        private CharSequence serverName;
        private CharSequence serviceProviderName;
        private CharSequence mobilePhone;
        private CharSequence sendUserName;
        private CharSequence responseUserPhone;
        private CharSequence responseUserName;
        private String ownerRequestId;
        private mk.M__850 levelId;
        private mk.M__851 eventId;
        private String ownerCode;
        private mk.M__853 requestId;
        private mk.M__854 contractId;
        private mk.M__1053 isSelfFlag;

        public String getOutsourceFlag() {
            return outsourceFlag;
        }

        public String getRequestCode() {
            return requestCode;
        }

        public String getNowStat() {
            return nowStat;
        }

        public mk.M__480 getServiceDeskRoleCode() {
            return serviceDeskRoleCode;
        }

        public mk.M__481 getServiceDeskCode() {
            return serviceDeskCode;
        }

        public mk.M__482 getDeskCode() {
            return deskCode;
        }

        public mk.M__483 getDeskLevel() {
            return deskLevel;
        }

        public String getResponseUserId() {
            return responseUserId;
        }

        public String getTreatment() {
            return treatment;
        }

        public CharSequence getHardWareIds() {
            return hardWareIds;
        }

        public String getSendUser() {
            return sendUser;
        }

        public String getServiceProviderCode() {
            return serviceProviderCode;
        }

        public mk.M__489 getRequestType() {
            return requestType;
        }

        public CharSequence getComplainFlag() {
            return complainFlag;
        }

        public mk.M__491 getToQuestion() {
            return toQuestion;
        }

        public CharSequence getRelationIds() {
            return relationIds;
        }

        public String getAssetGroupIds() {
            return assetGroupIds;
        }

        public mk.M__740 getWorkOrder() {
            return workOrder;
        }

        public mk.M__741 getUrgentStatus() {
            return urgentStatus;
        }

        public mk.M__742 getIsLeader() {
            return isLeader;
        }

        public String getServerGrade() {
            return serverGrade;
        }

        public CharSequence getEvaluateView() {
            return evaluateView;
        }

        public mk.M__745 getChargeTypeId() {
            return chargeTypeId;
        }

        public mk.M__746 getChargename() {
            return chargename;
        }

        public mk.M__747 getWorkOrderTypeName() {
            return workOrderTypeName;
        }

        public CharSequence getLevelName() {
            return levelName;
        }

        public mk.M__749 getSendDate() {
            return sendDate;
        }

        public mk.M__750 getCompleteDate() {
            return completeDate;
        }

        public mk.M__751 getTitle() {
            return title;
        }

        public mk.M__752 getRequestContent() {
            return requestContent;
        }

        public mk.M__753 getContractName() {
            return contractName;
        }

        public CharSequence getIsSlaResponse() {
            return isSlaResponse;
        }

        public CharSequence getIsSlaArrive() {
            return isSlaArrive;
        }

        public CharSequence getIsSlaDealt() {
            return isSlaDealt;
        }

        public CharSequence getDays() {
            return days;
        }

        public CharSequence getHours() {
            return hours;
        }

        public CharSequence getOwnerName() {
            return ownerName;
        }

        public CharSequence getServerName() {
            return serverName;
        }

        public CharSequence getServiceProviderName() {
            return serviceProviderName;
        }

        public CharSequence getMobilePhone() {
            return mobilePhone;
        }

        public CharSequence getSendUserName() {
            return sendUserName;
        }

        public CharSequence getResponseUserPhone() {
            return responseUserPhone;
        }

        public CharSequence getResponseUserName() {
            return responseUserName;
        }

        public String getOwnerRequestId() {
            return ownerRequestId;
        }

        public mk.M__850 getLevelId() {
            return levelId;
        }

        public mk.M__851 getEventId() {
            return eventId;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public mk.M__853 getRequestId() {
            return requestId;
        }

        public mk.M__854 getContractId() {
            return contractId;
        }

        public mk.M__1053 getIsSelfFlag() {
            return isSelfFlag;
        }
    }

    public static class MessageBean {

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
