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

        private mk.M__586 id;
        private CharSequence servicesDirectoryName;

        public mk.M__586 getId() {
            return id;
        }

        public CharSequence getServicesDirectoryName() {
            return servicesDirectoryName;
        }
    }
}
