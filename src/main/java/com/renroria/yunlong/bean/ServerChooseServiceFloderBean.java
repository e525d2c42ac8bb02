package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the provider's service directories.
 */
public class ServerChooseServiceFloderBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * detailName has a setter and can be replaced locally. The other fields keep their parsed
         * values.
         */
        private String detailName;
        private String detailId;
        private String id;
        /**
         * Read-only name of the directory.
         */
        private String servicesDirectoryName;

        public String getDetailName() {
            return detailName;
        }

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public String getDetailId() {
            return detailId;
        }

        public String getId() {
            return id;
        }

        public String getServicesDirectoryName() {
            return servicesDirectoryName;
        }
    }
}
