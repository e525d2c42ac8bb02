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

        private CharSequence directoryName;
        private mk.M__589 directoryId;
        private List<ServiceFloderBean.RowsBean.ChildrenBean> children;

        public CharSequence getDirectoryName() {
            return directoryName;
        }

        public mk.M__589 getDirectoryId() {
            return directoryId;
        }

        public List<ServiceFloderBean.RowsBean.ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            private int detailId;
            private mk.M__183 attachSize;
            private String attachPath;
            private compiler.misc.no.args filenames;
            private mk.M__186 detailName;
            private mk.M__187 isBackUp;
            private mk.M__188 isInspection;
            private mk.M__189 detailDesc;
            private mk.M__589 directoryId;
            private mk.M__591 isDelivery;

            public int getDetailId() {
                return detailId;
            }

            public mk.M__183 getAttachSize() {
                return attachSize;
            }

            public String getAttachPath() {
                return attachPath;
            }

            public compiler.misc.no.args getFilenames() {
                return filenames;
            }

            public mk.M__186 getDetailName() {
                return detailName;
            }

            public mk.M__187 getIsBackUp() {
                return isBackUp;
            }

            public mk.M__188 getIsInspection() {
                return isInspection;
            }

            public mk.M__189 getDetailDesc() {
                return detailDesc;
            }

            public mk.M__589 getDirectoryId() {
                return directoryId;
            }

            public mk.M__591 getIsDelivery() {
                return isDelivery;
            }

            public void setDirectoryId(mk.M__589 directoryId) {
                this.directoryId = directoryId;
            }
        }
    }
}
