package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class MuchAssetBean {

    private String assetId;
    private String assetName;
    private boolean asset;
    private String directoryId;
    private String directoryName;
    private String relationId;
    private String solutionState;

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetId() {
        return assetId;
    }

    public boolean isAsset() {
        return asset;
    }

    public String getDirectoryId() {
        return directoryId;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }

    public void setDirectoryId(String directoryId) {
        this.directoryId = directoryId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setSolutionState(String solutionState) {
        this.solutionState = solutionState;
    }

    public void setAsset(boolean asset) {
        this.asset = asset;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public String getSolutionState() {
        return solutionState;
    }
}
