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
        private int knowledgeId;
        private mk.M__337 tagContent;
        private mk.M__338 categoryName;
        private mk.M__339 reviewStatus;

        public int getViewNum() {
            return viewNum;
        }

        public int getKnowledgeId() {
            return knowledgeId;
        }

        public mk.M__337 getTagContent() {
            return tagContent;
        }

        public mk.M__338 getCategoryName() {
            return categoryName;
        }

        public mk.M__339 getReviewStatus() {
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
