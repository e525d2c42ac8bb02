/*
 * Plain Serializable holder for a scanned asset's nine String fields, each with a direct getter
 * and setter and no validation, so any value may be null or empty.
 */
package com.renroria.yunlong.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and changing
 * members makes earlier serialized forms unreadable.
 */
public class ScannerAsset implements Serializable{

    private String assetCode;
    private String assetId;
    private String assetName;
    private String assetSerial;
    /**
     * bindFlag and curStatus are kept as raw strings; this class gives their values no meaning.
     */
    private String bindFlag;
    private String curStatus;
    private String ownerCode;
    private String serverName;
    private String typeName;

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

    public String getAssetSerial() {
        return assetSerial;
    }

    public void setAssetSerial(String assetSerial) {
        this.assetSerial = assetSerial;
    }

    public String getCurStatus() {
        return curStatus;
    }

    public void setCurStatus(String curStatus) {
        this.curStatus = curStatus;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getBindFlag() {
        return bindFlag;
    }

    public void setBindFlag(String bindFlag) {
        this.bindFlag = bindFlag;
    }

    public String getAssetCode() {
        return assetCode;
    }

    /**
     * Stores the value as passed; the setters never copy, trim or check their input.
     */
    public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
    }

}
