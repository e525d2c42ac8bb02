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

        private boolean spareId;
        private boolean sprHardName;
        private mk.M__980 receivState;
        private String flag;
        private mk.M__982 applyerId;
        private CharSequence applyer;
        private CharSequence mobilePhone;
        private CharSequence companyName;
        private CharSequence assetCode;
        private CharSequence assetName;
        private CharSequence isBackUp;
        private CharSequence isTurnFlag;
        private CharSequence arriveTime;
        private CharSequence title;
        private CharSequence sprHardSerial;
        private CharSequence sprHardwareTypeName;
        private mk.M__1040 receiveUserName;
        private mk.M__1041 typeFlag;
        private mk.M__1042 oldReturnFlag;

        public boolean getSpareId() {
            return spareId;
        }

        public boolean getSprHardName() {
            return sprHardName;
        }

        public mk.M__980 getReceivState() {
            return receivState;
        }

        public String getFlag() {
            return flag;
        }

        public mk.M__982 getApplyerId() {
            return applyerId;
        }

        public CharSequence getApplyer() {
            return applyer;
        }

        public CharSequence getMobilePhone() {
            return mobilePhone;
        }

        public CharSequence getCompanyName() {
            return companyName;
        }

        public CharSequence getAssetCode() {
            return assetCode;
        }

        public CharSequence getAssetName() {
            return assetName;
        }

        public CharSequence getIsBackUp() {
            return isBackUp;
        }

        public CharSequence getIsTurnFlag() {
            return isTurnFlag;
        }

        public CharSequence getArriveTime() {
            return arriveTime;
        }

        public CharSequence getTitle() {
            return title;
        }

        public CharSequence getSprHardSerial() {
            return sprHardSerial;
        }

        public CharSequence getSprHardwareTypeName() {
            return sprHardwareTypeName;
        }

        public mk.M__1040 getReceiveUserName() {
            return receiveUserName;
        }

        public mk.M__1041 getTypeFlag() {
            return typeFlag;
        }

        public mk.M__1042 getOldReturnFlag() {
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
