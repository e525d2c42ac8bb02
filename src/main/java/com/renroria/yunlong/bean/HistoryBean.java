package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class HistoryBean {

    private MessageBean message;
    private List<HistoryBean.Rows> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<HistoryBean.Rows> getRows() {
        return rows;
    }

    public static class Rows {

        private String operationName;
        private mk.M__743 requestId;
        private mk.M__746 isLast;
        private mk.M__747 isSpot;
        private mk.M__748 histroyContent;
        private mk.M__749 name;
        private String createTime;
        private mk.M__751 attachmentPath;
        private mk.M__752 isInstead;

        public String getOperationName() {
            return operationName;
        }

        public mk.M__743 getRequestId() {
            return requestId;
        }

        public mk.M__746 getIsLast() {
            return isLast;
        }

        public mk.M__747 getIsSpot() {
            return isSpot;
        }

        public mk.M__748 getHistroyContent() {
            return histroyContent;
        }

        public mk.M__749 getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public mk.M__751 getAttachmentPath() {
            return attachmentPath;
        }

        public mk.M__752 getIsInstead() {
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
