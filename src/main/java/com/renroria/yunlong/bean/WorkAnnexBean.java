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
        private mk.M__237 id;
        private String attachName;
        private String fileTime;
        private String attachSize;
        private CharSequence isInstead;
        private CharSequence filename;

        public String getAttachPath() {
            return attachPath;
        }

        public mk.M__237 getId() {
            return id;
        }

        public String getAttachName() {
            return attachName;
        }

        public String getFileTime() {
            return fileTime;
        }

        public String getAttachSize() {
            return attachSize;
        }

        public CharSequence getIsInstead() {
            return isInstead;
        }

        public CharSequence getFilename() {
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
