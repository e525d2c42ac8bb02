package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class OwnerFloderBean {

    private List<OwnerFloderBean.RowsBean> rows;

    public List<OwnerFloderBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__639 id;
        private mk.M__640 servicesDirectoryName;

        public mk.M__639 getId() {
            return id;
        }

        public mk.M__640 getServicesDirectoryName() {
            return servicesDirectoryName;
        }
    }
}
