package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class KnowSearchBean {

    private MessageBean message;
    private List<KnowSearchBean.RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<KnowSearchBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private int viewNum;
        private CharSequence tagContent;
        private int knowledgeId;
        private mk.M__296 categoryName;
        private mk.M__297 reviewStatus;

        public int getViewNum() {
            return viewNum;
        }

        public CharSequence getTagContent() {
            return tagContent;
        }

        public int getKnowledgeId() {
            return knowledgeId;
        }

        public mk.M__296 getCategoryName() {
            return categoryName;
        }

        public mk.M__297 getReviewStatus() {
            return reviewStatus;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }
    }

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
