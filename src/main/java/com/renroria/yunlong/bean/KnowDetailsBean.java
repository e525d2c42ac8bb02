package com.renroria.yunlong.bean;

/**
 * TODO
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

    public static class RowsBean {

        private mk.M__361 recordNum;
        private mk.M__362 favoriteNum;
        private mk.M__363 favoritesType;
        private mk.M__659 categoryId;
        private mk.M__660 categoryName;
        private mk.M__661 sourceId;
        private mk.M__662 sourceName;
        private mk.M__663 detailId;
        private mk.M__664 detailName;
        private mk.M__665 tagContent;
        private mk.M__862 content;
        private mk.M__965 createId;

        public mk.M__361 getRecordNum() {
            return recordNum;
        }

        public mk.M__362 getFavoriteNum() {
            return favoriteNum;
        }

        public mk.M__363 getFavoritesType() {
            return favoritesType;
        }

        public mk.M__659 getCategoryId() {
            return categoryId;
        }

        public mk.M__660 getCategoryName() {
            return categoryName;
        }

        public mk.M__661 getSourceId() {
            return sourceId;
        }

        public mk.M__662 getSourceName() {
            return sourceName;
        }

        public mk.M__663 getDetailId() {
            return detailId;
        }

        public mk.M__664 getDetailName() {
            return detailName;
        }

        public mk.M__665 getTagContent() {
            return tagContent;
        }

        public mk.M__862 getContent() {
            return content;
        }

        public mk.M__965 getCreateId() {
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
