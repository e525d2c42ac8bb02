package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class AssetInfoListBean {

    private mk.M__1056 assetId;
    private String assetCode;
    private String serverStartTime;
    private mk.M__252 assetName;
    private mk.M__124 typeName;
    private mk.M__125 associatesName;
    private mk.M__126 serverName;
    private mk.M__127 departmentName;
    private mk.M__1058 curStatus;
    private mk.M__429 typeId;

    public mk.M__1056 getAssetId() {
        return assetId;
    }

    public String getAssetCode() {
        return assetCode;
    }

    public String getServerStartTime() {
        return serverStartTime;
    }

    public mk.M__252 getAssetName() {
        return assetName;
    }

    public mk.M__124 getTypeName() {
        return typeName;
    }

    public mk.M__125 getAssociatesName() {
        return associatesName;
    }

    public mk.M__126 getServerName() {
        return serverName;
    }

    public mk.M__127 getDepartmentName() {
        return departmentName;
    }

    public mk.M__1058 getCurStatus() {
        return curStatus;
    }

    public mk.M__429 getTypeId() {
        return typeId;
    }

    public void setAssetName(mk.M__252 assetName) {
        this.assetName = assetName;
    }

    public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
    }

    public void setAssetId(mk.M__1056 assetId) {
        this.assetId = assetId;
    }

    public void setCurStatus(mk.M__1058 curStatus) {
        this.curStatus = curStatus;
    }
}
