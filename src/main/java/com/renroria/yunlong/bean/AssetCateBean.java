package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class AssetCateBean {

    private mk.M__842 groupName;
    private List<AssetCateBean.ChildrenBean> children;

    public mk.M__842 getGroupName() {
        return groupName;
    }

    public List<AssetCateBean.ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {

        private String assetId;
        private mk.M__844 assetName;
        private mk.M__846 detailName;
        private mk.M__847 solutionState;

        public String getAssetId() {
            return assetId;
        }

        public mk.M__844 getAssetName() {
            return assetName;
        }

        public mk.M__846 getDetailName() {
            return detailName;
        }

        public mk.M__847 getSolutionState() {
            return solutionState;
        }
    }
}
