package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing knowledge categories.
 */
public class KnowledgeCateBean {

    /**
     * The only field, so this reply has no status. getRows returns this list, or null.
     */
    private List<KnowledgeCate> rows;

    public List<KnowledgeCate> getRows() {
        return rows;
    }

    public static class KnowledgeCate {

        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
