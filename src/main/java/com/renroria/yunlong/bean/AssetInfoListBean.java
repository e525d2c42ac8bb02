package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class AssetInfoListBean {

    private String assetCode;
    private String serverStartTime;
    private mk.M__1017 assetName;
    private mk.M__93 typeName;
    private mk.M__94 associatesName;
    private mk.M__95 serverName;
    private mk.M__96 departmentName;
    private mk.M__1088 curStatus;
    private mk.M__1086 assetId;

    public String getAssetCode() {
        return assetCode;
    }

    public String getServerStartTime() {
        return serverStartTime;
    }

    public mk.M__1017 getAssetName() {
        return assetName;
    }

    public mk.M__93 getTypeName() {
        return typeName;
    }

    public mk.M__94 getAssociatesName() {
        return associatesName;
    }

    public mk.M__95 getServerName() {
        return serverName;
    }

    public mk.M__96 getDepartmentName() {
        return departmentName;
    }

    public mk.M__1088 getCurStatus() {
        return curStatus;
    }

    public mk.M__1086 getAssetId() {
        return assetId;
    }

    public void setAssetName(mk.M__1017 assetName) {
        this.assetName = assetName;
    }

    public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
    }

    public void setAssetId(mk.M__1086 assetId) {
        this.assetId = assetId;
    }

    public void setCurStatus(mk.M__1088 curStatus) {
        this.curStatus = curStatus;
    }
}
