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
        private mk.M__693 detailId;
        private mk.M__694 id;
        private String servicesDirectoryName;

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public mk.M__693 getDetailId() {
            return detailId;
        }

        public String getDetailName() {
            return detailName;
        }

        public mk.M__694 getId() {
            return id;
        }

        public String getServicesDirectoryName() {
            return servicesDirectoryName;
        }
    }
}
