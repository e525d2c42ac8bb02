package com.renroria.yunlong.bean;

/**
 * An asset linked to an inspection index.
 */
public class AssetIndexContact {

    private String assetId;
    private String assetName;
    /**
     * The type appears twice, as typeId and as typeName. There are no setters for any of the five
     * values.
     */
    private String typeId;
    private String typeName;
    private String assetCode;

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

    public String getAssetCode() {
        return assetCode;
    }
}
