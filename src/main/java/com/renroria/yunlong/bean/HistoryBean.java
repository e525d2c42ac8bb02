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
        private String requestId;
        private mk.M__672 isLast;
        private mk.M__673 isSpot;
        private mk.M__674 histroyContent;
        private mk.M__675 name;
        private CharSequence createTime;
        private mk.M__677 attachmentPath;
        private mk.M__678 isInstead;

        public String getOperationName() {
            return operationName;
        }

        public String getRequestId() {
            return requestId;
        }

        public mk.M__672 getIsLast() {
            return isLast;
        }

        public mk.M__673 getIsSpot() {
            return isSpot;
        }

        public mk.M__674 getHistroyContent() {
            return histroyContent;
        }

        public mk.M__675 getName() {
            return name;
        }

        public CharSequence getCreateTime() {
            return createTime;
        }

        public mk.M__677 getAttachmentPath() {
            return attachmentPath;
        }

        public mk.M__678 getIsInstead() {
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
