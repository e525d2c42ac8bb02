package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class ServerChooseServiceFloderBean {

    private List<ServerChooseServiceFloderBean.RowsBean> rows;

    public List<ServerChooseServiceFloderBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String detailName;
        private CharSequence servicesDirectoryName;
        private mk.M__862 detailId;
        private mk.M__863 id;

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public String getDetailName() {
            return detailName;
        }

        public CharSequence getServicesDirectoryName() {
            return servicesDirectoryName;
        }

        public mk.M__862 getDetailId() {
            return detailId;
        }

        public mk.M__863 getId() {
            return id;
        }
    }
}
