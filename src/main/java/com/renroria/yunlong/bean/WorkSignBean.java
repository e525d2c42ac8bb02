package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class WorkSignBean {

    private List<WorkSignBean.RowsBean> rows;

    public List<WorkSignBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private int id;
        private String chargename;

        public int getId() {
            return id;
        }

        public String getChargename() {
            return chargename;
        }
    }
}
