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

        private mk.M__516 assetName;
        private mk.M__517 assetId;
        private mk.M__518 curStatus;

        public mk.M__516 getAssetName() {
            return assetName;
        }

        public mk.M__517 getAssetId() {
            return assetId;
        }

        public mk.M__518 getCurStatus() {
            return curStatus;
        }
    }
}
