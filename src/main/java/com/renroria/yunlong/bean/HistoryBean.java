package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the history of a work order, problem or complaint.
 */
public class HistoryBean {

    private MessageBean message;
    private List<Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<Rows> getRows() {
        return rows;
    }

    /**
     * Rows is also the single record of ComplainResultBean, so a change here affects both replies.
     */
    public static class Rows {

        private String operationName;
        private String requestId;
        /**
         * isLast, isSpot and isInstead are strings, not booleans, so compare them with equals and
         * treat null as unset.
         */
        private String isLast;
        private String isSpot;
        private String histroyContent;
        private String name;
        /**
         * createTime is a raw string, and no format is enforced here.
         */
        private String createTime;
        private String attachmentPath;
        private String isInstead;

        public String getOperationName() {
            return operationName;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getIsLast() {
            return isLast;
        }

        public String getIsSpot() {
            return isSpot;
        }

        public String getHistroyContent() {
            return histroyContent;
        }

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAttachmentPath() {
            return attachmentPath;
        }

        public String getIsInstead() {
            return isInstead;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
