package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class KnowDetailsBean {

    private MessageBean message;
    private KnowDetailsBean.RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public KnowDetailsBean.RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private String recordNum;
        private mk.M__314 favoriteNum;
        private mk.M__315 favoritesType;
        private mk.M__594 categoryId;
        private mk.M__595 categoryName;
        private mk.M__596 sourceId;
        private mk.M__597 sourceName;
        private mk.M__598 detailId;
        private mk.M__599 detailName;
        private mk.M__600 tagContent;
        private mk.M__788 content;
        private mk.M__833 createId;

        public String getRecordNum() {
            return recordNum;
        }

        public mk.M__314 getFavoriteNum() {
            return favoriteNum;
        }

        public mk.M__315 getFavoritesType() {
            return favoritesType;
        }

        public mk.M__594 getCategoryId() {
            return categoryId;
        }

        public mk.M__595 getCategoryName() {
            return categoryName;
        }

        public mk.M__596 getSourceId() {
            return sourceId;
        }

        public mk.M__597 getSourceName() {
            return sourceName;
        }

        public mk.M__598 getDetailId() {
            return detailId;
        }

        public mk.M__599 getDetailName() {
            return detailName;
        }

        public mk.M__600 getTagContent() {
            return tagContent;
        }

        public mk.M__788 getContent() {
            return content;
        }

        public mk.M__833 getCreateId() {
            return createId;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
