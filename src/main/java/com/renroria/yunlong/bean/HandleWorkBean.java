package com.renroria.yunlong.bean;

/**
 * Reply of a work order's handling record, also built locally for a service item.
 */
public class HandleWorkBean {

    private MessageBean message;
    private RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    /**
     * These setters let a whole reply be built in code, not only read.
     */
    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public RowsBean getRows() {
        return rows;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String attachPath;
        private String attachName;
        private String attachSize;
        private String contractName;
        private String startTime;
        private String endTime;
        private String content;
        private String legacyContent;
        private String followContent;
        private String id;
        private String contractId;
        private String hardwareId;
        private String assetGroupIds;

        /**
         * Takes name, path, size in that order, not the field order; all other fields stay null,
         * so users of a locally built row must handle null content, times and ids.
         */
        public RowsBean(String attachName, String attachPath, String attachSize) {
            this.attachName = attachName;
            this.attachPath = attachPath;
            this.attachSize = attachSize;
        }

        public String getAttachPath() {
            return attachPath;
        }

        public String getAttachName() {
            return attachName;
        }

        public String getAttachSize() {
            return attachSize;
        }

        public String getContractName() {
            return contractName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getContent() {
            return content;
        }

        public String getLegacyContent() {
            return legacyContent;
        }

        public String getFollowContent() {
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
        private String message;
        private String stack;

        /**
         * Lets a message be built locally; stack is stored but has no getter.
         */
        public MessageBean(int code, String message, String stack) {
            this.code = code;
            this.message = message;
            this.stack = stack;
        }

        public int getCode() {
            return code;
        }
    }
}
