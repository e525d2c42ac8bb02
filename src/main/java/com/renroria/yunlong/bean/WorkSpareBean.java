package com.renroria.yunlong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing the spare parts of a work order.
 */
public class WorkSpareBean implements Serializable {

    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsBean implements Serializable {

        private String assetName;
        private String assetId;
        private String curStatus;

        public String getAssetName() {
            return assetName;
        }

        public String getAssetId() {
            return assetId;
        }

        public String getCurStatus() {
            return curStatus;
        }
    }
}
