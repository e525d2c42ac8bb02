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

        private String attachPath;
        private String attachName;
        private String attachSize;
        private mk.M__615 contractName;
        private String startTime;
        private String endTime;
        private mk.M__618 content;
        private mk.M__619 legacyContent;
        private mk.M__620 followContent;
        private String id;
        private String contractId;
        private String hardwareId;
        private String assetGroupIds;

        public String getAttachPath() {
            return attachPath;
        }

        public String getAttachName() {
            return attachName;
        }

        public String getAttachSize() {
            return attachSize;
        }

        public mk.M__615 getContractName() {
            return contractName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public mk.M__618 getContent() {
            return content;
        }

        public mk.M__619 getLegacyContent() {
            return legacyContent;
        }

        public mk.M__620 getFollowContent() {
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
