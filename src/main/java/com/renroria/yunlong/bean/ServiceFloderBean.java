package com.renroria.yunlong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply holding the service directories with their items.
 */
public class ServiceFloderBean {

    /**
     * Null when never set, and the getter hands out this same list, so changes made through it
     * change the reply.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String directoryName;
        private String directoryId;
        private List<ChildrenBean> children;

        public String getDirectoryName() {
            return directoryName;
        }

        public String getDirectoryId() {
            return directoryId;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Only this level is Serializable, so one item can be serialized by itself but a RowsBean
         * or the whole reply cannot.
         */
        public static class ChildrenBean implements Serializable {

            /**
             * Primitive, so it reads 0 when never set, and 0 cannot be told from a missing id.
             */
            private int detailId;
            private String attachSize;
            private String attachPath;
            private String filenames;
            private String detailName;
            /**
             * Flags are kept as strings, so compare them with equals, not ==.
             */
            private String isBackUp;
            private String isInspection;
            private String detailDesc;
            private String directoryId;
            private String isDelivery;

            public int getDetailId() {
                return detailId;
            }

            public String getAttachSize() {
                return attachSize;
            }

            public String getAttachPath() {
                return attachPath;
            }

            public String getFilenames() {
                return filenames;
            }

            public String getDetailName() {
                return detailName;
            }

            public String getIsBackUp() {
                return isBackUp;
            }

            public String getIsInspection() {
                return isInspection;
            }

            public String getDetailDesc() {
                return detailDesc;
            }

            public String getDirectoryId() {
                return directoryId;
            }

            /**
             * The only setter in this class; directoryId is the one field that can change after
             * the reply is read.
             */
            public void setDirectoryId(String directoryId) {
                this.directoryId = directoryId;
            }

            public String getIsDelivery() {
                return isDelivery;
            }
        }
    }
}
