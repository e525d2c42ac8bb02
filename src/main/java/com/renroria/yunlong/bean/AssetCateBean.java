package com.renroria.yunlong.bean;

import java.util.List;

/**
 * An asset group of a work order with the assets under it.
 */
public class AssetCateBean {

    private String groupName;
    /**
     * A group holds its assets directly. There is no group id here, unlike AssetGroup.
     */
    private List<ChildrenBean> children;

    public String getGroupName() {
        return groupName;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {

        private String assetId;
        private String assetName;
        private String detailName;
        /**
         * solutionState is kept as text exactly as sent. There are no setters on a child.
         */
        private String solutionState;

        public String getAssetId() {
            return assetId;
        }

        public String getAssetName() {
            return assetName;
        }

        public String getDetailName() {
            return detailName;
        }

        public String getSolutionState() {
            return solutionState;
        }
    }
}
