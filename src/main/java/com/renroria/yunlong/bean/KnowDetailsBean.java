package com.renroria.yunlong.bean;

/**
 * Reply holding one knowledge item.
 */
public class KnowDetailsBean {

    private MessageBean message;
    private RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public RowsBean getRows() {
        return rows;
    }

    /**
     * Every field is read-only text. No code here sets them, so a missing key leaves null.
     */
    public static class RowsBean {

        /**
         * recordNum and favoriteNum are Strings, not numbers. Parse them where counted and expect
         * null or empty text.
         */
        private String recordNum;
        private String favoriteNum;
        private String favoritesType;
        private String categoryId;
        private String categoryName;
        private String sourceId;
        private String sourceName;
        private String detailId;
        private String detailName;
        private String tagContent;
        private String content;
        private String createId;

        public String getRecordNum() {
            return recordNum;
        }

        public String getFavoriteNum() {
            return favoriteNum;
        }

        public String getFavoritesType() {
            return favoritesType;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getDetailId() {
            return detailId;
        }

        public String getDetailName() {
            return detailName;
        }

        public String getTagContent() {
            return tagContent;
        }

        public String getContent() {
            return content;
        }

        public String getCreateId() {
            return createId;
        }
    }

    public static class MessageBean {

        /**
         * Stays 0 when the reply has no code, so 0 also covers a missing status.
         */
        private int code;

        public int getCode() {
            return code;
        }
    }
}
