package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class HandleWorkBean {

    private MessageBean message;
    private HandleWorkBean.RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public HandleWorkBean.RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private CharSequence attachPath;
        private String attachName;
        private String attachSize;
        private CharSequence contractName;
        private CharSequence startTime;
        private CharSequence endTime;
        private CharSequence content;
        private CharSequence legacyContent;
        private CharSequence followContent;
        private String id;
        private String contractId;
        private String hardwareId;
        private String assetGroupIds;

        public CharSequence getAttachPath() {
            return attachPath;
        }

        public String getAttachName() {
            return attachName;
        }

        public String getAttachSize() {
            return attachSize;
        }

        public CharSequence getContractName() {
            return contractName;
        }

        public CharSequence getStartTime() {
            return startTime;
        }

        public CharSequence getEndTime() {
            return endTime;
        }

        public CharSequence getContent() {
            return content;
        }

        public CharSequence getLegacyContent() {
            return legacyContent;
        }

        public CharSequence getFollowContent() {
            return followContent;
        }

        public String getId() {
            return id;
        }

        public String getContractId() {
            return contractId;
        }

        public String getHardwareId() {
            return hardwareId;
        }

        public String getAssetGroupIds() {
            return assetGroupIds;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
