package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the orders related to a knowledge item.
 */
public class KnowRelatedBean {

    private MessageBean message;
    private List<RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Each row is read-only. No code here assigns a field, so absent keys leave null.
     */
    public static class RowsBean {

        /**
         * type, outsourceFlag and state are plain Strings, so compare them as text, not as
         * numbers.
         */
        private String type;
        private String relationId;
        private String serverRequestId;
        private String outsourceFlag;
        private String requestId;
        private String title;
        private String companyName;
        private String sendUserName;
        private String createTime;
        private String state;

        public String getType() {
            return type;
        }

        public String getRelationId() {
            return relationId;
        }

        public String getServerRequestId() {
            return serverRequestId;
        }

        public String getOutsourceFlag() {
            return outsourceFlag;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getTitle() {
            return title;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getState() {
            return state;
        }
    }

    /**
     * Stays 0 when absent.
     */
    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
