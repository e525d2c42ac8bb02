package com.renroria.yunlong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing the attachments of a work order.
 */
public class WorkAnnexBean {

    private MessageBean message;
    private List<Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<Rows> getRows() {
        return rows;
    }

    /**
     * Rows is Serializable though the reply is not, so one attachment can be serialized alone. No
     * serialVersionUID is declared, so changing fields breaks earlier serialized copies.
     */
    public static class Rows implements Serializable {

        private String attachPath;
        /**
         * attachName and filename are separate fields; nothing here keeps them equal.
         */
        private String attachName;
        private String attachSize;
        private String id;
        private String fileTime;
        private String isInstead;
        private String filename;

        public String getAttachPath() {
            return attachPath;
        }

        public String getAttachName() {
            return attachName;
        }

        public String getAttachSize() {
            return attachSize;
        }

        public String getId() {
            return id;
        }

        public String getFileTime() {
            return fileTime;
        }

        public String getIsInstead() {
            return isInstead;
        }

        public String getFilename() {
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
