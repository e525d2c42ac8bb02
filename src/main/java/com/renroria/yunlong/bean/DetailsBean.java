package com.renroria.yunlong.bean;

/**
 * Reply of a spare part request's details.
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

        /**
         * Every field has only a getter, so a row cannot be changed after it is built.
         */
        private String spareId;
        private String sprHardName;
        private String receivState;
        private String flag;
        private String applyerId;
        private String applyer;
        private String mobilePhone;
        private String companyName;
        private String assetCode;
        private String assetName;
        /**
         * isBackUp, isTurnFlag, typeFlag and oldReturnFlag are strings, not booleans; compare them
         * with equals, never ==, and expect null when absent.
         */
        private String isBackUp;
        private String isTurnFlag;
        /**
         * arriveTime is a raw string, and no date format is enforced here.
         */
        private String arriveTime;
        private String title;
        private String sprHardSerial;
        private String sprHardwareTypeName;
        private String receiveUserName;
        private String typeFlag;
        private String oldReturnFlag;

        public String getSpareId() {
            return spareId;
        }

        public String getSprHardName() {
            return sprHardName;
        }

        public String getReceivState() {
            return receivState;
        }

        public String getFlag() {
            return flag;
        }

        public String getApplyerId() {
            return applyerId;
        }

        public String getApplyer() {
            return applyer;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getAssetCode() {
            return assetCode;
        }

        public String getAssetName() {
            return assetName;
        }

        public String getIsBackUp() {
            return isBackUp;
        }

        public String getIsTurnFlag() {
            return isTurnFlag;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public String getTitle() {
            return title;
        }

        public String getSprHardSerial() {
            return sprHardSerial;
        }

        public String getSprHardwareTypeName() {
            return sprHardwareTypeName;
        }

        public String getReceiveUserName() {
            return receiveUserName;
        }

        public String getTypeFlag() {
            return typeFlag;
        }

        public String getOldReturnFlag() {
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
