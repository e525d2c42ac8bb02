package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the assets of a work order (ids only).
 */
public class AssetBean {

    /**
     * There is no message field, so the reply status cannot be read through this type.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String assetId;

        public String getAssetId() {
            return assetId;
        }
    }
}
