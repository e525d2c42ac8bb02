package com.renroria.yunlong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing the charge types of a work order.
 */
public class WorkSignBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {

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
