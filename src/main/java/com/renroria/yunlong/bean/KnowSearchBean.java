package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply of a knowledge search.
 */
public class KnowSearchBean {

    private MessageBean message;
    private List<RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * An int, so a missing count reads 0. setViewNum changes it on this row in place.
         */
        private int viewNum;
        /**
         * Also an int, so a missing id reads 0 and cannot be told apart from a real 0.
         */
        private int knowledgeId;
        private String tagContent;
        private String categoryName;
        private String reviewStatus;

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public int getKnowledgeId() {
            return knowledgeId;
        }

        public String getTagContent() {
            return tagContent;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getReviewStatus() {
            return reviewStatus;
        }
    }

    /**
     * This MessageBean also keeps the reply text beside the code.
     */
    public static class MessageBean {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
