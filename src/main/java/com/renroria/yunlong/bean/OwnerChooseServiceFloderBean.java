package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the owner's service directories.
 */
public class OwnerChooseServiceFloderBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String servicesDirectoryName;
        /**
         * The id is an int here but a String in OwnerFloderBean, so convert it when moving between
         * the two.
         */
        private int id;

        public String getServicesDirectoryName() {
            return servicesDirectoryName;
        }

        /**
         * Only the name can be replaced after parsing.
         */
        public void setServicesDirectoryName(String servicesDirectoryName) {
            this.servicesDirectoryName = servicesDirectoryName;
        }

        public int getId() {
            return id;
        }
    }
}
