package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class AssetIndexContact {

    private String assetId;
    private String assetName;
    private String typeId;
    private String typeName;
    private mk.M__813 assetCode;

    public String getAssetId() {
        return assetId;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public mk.M__813 getAssetCode() {
        return assetCode;
    }
}
