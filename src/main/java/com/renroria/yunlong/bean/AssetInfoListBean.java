package com.renroria.yunlong.bean;

/**
 * One asset row of an apply order or an asset scan.
 */
public class AssetInfoListBean {

    /**
     * Only assetId, assetCode, assetName and curStatus have setters. The other fields can be read
     * but not changed through this class.
     */
    private String assetId;
    private String assetCode;
    /**
     * serverStartTime is a plain string, not a parsed date.
     */
    private String serverStartTime;
    private String assetName;
    private String typeName;
    private String associatesName;
    private String serverName;
    private String departmentName;
    /**
     * curStatus is the only status field that can be changed on the object. It is text, like the
     * other fields.
     */
    private String curStatus;
    private String typeId;

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAssetCode() {
        return assetCode;
    }

    public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
    }

    public String getServerStartTime() {
        return serverStartTime;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getAssociatesName() {
        return associatesName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getCurStatus() {
        return curStatus;
    }

    public void setCurStatus(String curStatus) {
        this.curStatus = curStatus;
    }

    public String getTypeId() {
        return typeId;
    }
}
