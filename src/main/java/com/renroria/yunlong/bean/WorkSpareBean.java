package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class WorkSpareBean {

    private List<WorkSpareBean.RowsBean> rows;
    private int total;

    public List<WorkSpareBean.RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsBean {

        private boolean assetName;
        private boolean assetId;
        private mk.M__469 curStatus;

        public boolean getAssetName() {
            return assetName;
        }

        public boolean getAssetId() {
            return assetId;
        }

        public mk.M__469 getCurStatus() {
            return curStatus;
        }
    }
}
