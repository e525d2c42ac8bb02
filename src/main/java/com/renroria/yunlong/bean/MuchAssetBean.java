package com.renroria.yunlong.bean;

/**
 * An asset or service directory item chosen for a work order.
 */
public class MuchAssetBean {

    /**
     * Every field has a setter, so an item can be built in the app as well as parsed.
     */
    private String assetId;
    private String assetName;
    /**
     * Tells which of the two kinds the item is. It defaults to false until set.
     */
    private boolean asset;
    private String directoryId;
    private String directoryName;
    /**
     * Kept as text, like the other ids here.
     */
    private String relationId;
    /**
     * A string state, so compare it with equals.
     */
    private String solutionState;

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public boolean isAsset() {
        return asset;
    }

    public void setAsset(boolean asset) {
        this.asset = asset;
    }

    public String getDirectoryId() {
        return directoryId;
    }

    public void setDirectoryId(String directoryId) {
        this.directoryId = directoryId;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getSolutionState() {
        return solutionState;
    }

    public void setSolutionState(String solutionState) {
        this.solutionState = solutionState;
    }
}
