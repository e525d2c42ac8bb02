package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class ServiceFloderBean {

    private List<ServiceFloderBean.RowsBean> rows;

    public List<ServiceFloderBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__641 directoryName;
        private mk.M__642 directoryId;
        private List<ServiceFloderBean.RowsBean.ChildrenBean> children;

        public mk.M__641 getDirectoryName() {
            return directoryName;
        }

        public mk.M__642 getDirectoryId() {
            return directoryId;
        }

        public List<ServiceFloderBean.RowsBean.ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            private int detailId;
            private mk.M__219 attachSize;
            private String attachPath;
            private mk.M__221 filenames;
            private mk.M__222 detailName;
            private mk.M__223 isBackUp;
            private mk.M__224 isInspection;
            private mk.M__225 detailDesc;
            private mk.M__642 directoryId;
            private mk.M__644 isDelivery;

            public int getDetailId() {
                return detailId;
            }

            public mk.M__219 getAttachSize() {
                return attachSize;
            }

            public String getAttachPath() {
                return attachPath;
            }

            public mk.M__221 getFilenames() {
                return filenames;
            }

            public mk.M__222 getDetailName() {
                return detailName;
            }

            public mk.M__223 getIsBackUp() {
                return isBackUp;
            }

            public mk.M__224 getIsInspection() {
                return isInspection;
            }

            public mk.M__225 getDetailDesc() {
                return detailDesc;
            }

            public mk.M__642 getDirectoryId() {
                return directoryId;
            }

            public mk.M__644 getIsDelivery() {
                return isDelivery;
            }

            public void setDirectoryId(mk.M__642 directoryId) {
                this.directoryId = directoryId;
            }
        }
    }
}
