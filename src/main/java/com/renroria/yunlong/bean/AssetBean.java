package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class AssetBean {

    private List<AssetBean.RowsBean> rows;

    public List<AssetBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__585 assetId;

        public mk.M__585 getAssetId() {
            return assetId;
        }
    }
}
