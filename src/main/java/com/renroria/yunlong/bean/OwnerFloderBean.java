package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the owner's service directories to pick from.
 */
public class OwnerFloderBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * The id is a String here, unlike the int id in OwnerChooseServiceFloderBean.
         */
        private String id;
        private String servicesDirectoryName;

        public String getId() {
            return id;
        }

        public String getServicesDirectoryName() {
            return servicesDirectoryName;
        }
    }
}
