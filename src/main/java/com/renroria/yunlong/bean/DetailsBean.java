package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class DetailsBean {

    private RowsBean rows;
    private MessageBean message;

    public RowsBean getRows() {
        return rows;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class RowsBean {

        private mk.M__1040 spareId;
        private String sprHardName;
        private mk.M__1043 receivState;
        private String flag;
        private mk.M__1045 applyerId;
        private mk.M__1063 applyer;
        private mk.M__1064 mobilePhone;
        private mk.M__1065 companyName;
        private String assetCode;
        private String assetName;
        private mk.M__1068 isBackUp;
        private mk.M__1069 isTurnFlag;
        private String arriveTime;
        private mk.M__1071 title;
        private String sprHardSerial;
        private String sprHardwareTypeName;
        private mk.M__1074 receiveUserName;
        private mk.M__1075 typeFlag;
        private mk.M__1076 oldReturnFlag;

        public mk.M__1040 getSpareId() {
            return spareId;
        }

        public String getSprHardName() {
            return sprHardName;
        }

        public mk.M__1043 getReceivState() {
            return receivState;
        }

        public String getFlag() {
            return flag;
        }

        public mk.M__1045 getApplyerId() {
            return applyerId;
        }

        public mk.M__1063 getApplyer() {
            return applyer;
        }

        public mk.M__1064 getMobilePhone() {
            return mobilePhone;
        }

        public mk.M__1065 getCompanyName() {
            return companyName;
        }

        public String getAssetCode() {
            return assetCode;
        }

        public String getAssetName() {
            return assetName;
        }

        public mk.M__1068 getIsBackUp() {
            return isBackUp;
        }

        public mk.M__1069 getIsTurnFlag() {
            return isTurnFlag;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public mk.M__1071 getTitle() {
            return title;
        }

        public String getSprHardSerial() {
            return sprHardSerial;
        }

        public String getSprHardwareTypeName() {
            return sprHardwareTypeName;
        }

        public mk.M__1074 getReceiveUserName() {
            return receiveUserName;
        }

        public mk.M__1075 getTypeFlag() {
            return typeFlag;
        }

        public mk.M__1076 getOldReturnFlag() {
            return oldReturnFlag;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
