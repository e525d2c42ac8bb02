package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class OwnerChooseServiceFloderBean {

    private List<OwnerChooseServiceFloderBean.RowsBean> rows;

    public List<OwnerChooseServiceFloderBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String servicesDirectoryName;
        private int id;

        public void setServicesDirectoryName(String servicesDirectoryName) {
            this.servicesDirectoryName = servicesDirectoryName;
        }

        public String getServicesDirectoryName() {
            return servicesDirectoryName;
        }

        public int getId() {
            return id;
        }
    }
}
