package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class WorkAnnexBean {

    private MessageBean message;
    private List<WorkAnnexBean.Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<WorkAnnexBean.Rows> getRows() {
        return rows;
    }

    public static class Rows {

        private String attachPath;
        private String attachName;
        private String attachSize;
        private mk.M__115 id;
        private String fileTime;
        private String isInstead;
        private mk.M__871 filename;

        public String getAttachPath() {
            return attachPath;
        }

        public String getAttachName() {
            return attachName;
        }

        public String getAttachSize() {
            return attachSize;
        }

        public mk.M__115 getId() {
            return id;
        }

        public String getFileTime() {
            return fileTime;
        }

        public String getIsInstead() {
            return isInstead;
        }

        public mk.M__871 getFilename() {
            return filename;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
