package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class AssetCateBean {

    private mk.M__768 groupName;
    private List<AssetCateBean.ChildrenBean> children;

    public mk.M__768 getGroupName() {
        return groupName;
    }

    public List<AssetCateBean.ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {

        private String assetId;
        private CharSequence assetName;
        private CharSequence detailName;
        private CharSequence solutionState;

        public String getAssetId() {
            return assetId;
        }

        public CharSequence getAssetName() {
            return assetName;
        }

        public CharSequence getDetailName() {
            return detailName;
        }

        public CharSequence getSolutionState() {
            return solutionState;
        }
    }
}
