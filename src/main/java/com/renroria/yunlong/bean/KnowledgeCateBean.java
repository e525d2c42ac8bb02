package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class KnowledgeCateBean {

    private List<KnowledgeCateBean.KnowledgeCate> rows;

    public List<KnowledgeCateBean.KnowledgeCate> getRows() {
        return rows;
    }

    public static class KnowledgeCate {

        private mk.M__104 categoryId;
        private String categoryName;

        public mk.M__104 getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
