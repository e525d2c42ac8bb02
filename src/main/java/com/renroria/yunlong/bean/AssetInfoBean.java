/*
 * Wraps a reply whose rows key holds a list of Asset tree roots, together with a status message
 * and a nullable Long total, all mapped by SerializedName onto m-prefixed fields. The getters keep
 * that prefix, as in getmAssets.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetInfoBean {
    @SerializedName("message")
    private Message mMessage;
    @SerializedName("rows")
    private List<Asset> mAssets;
    @SerializedName("total")
    private Long mTotal;


    public Message getmMessage() {
        return mMessage;
    }

    public void setmMessage(Message mMessage) {
        this.mMessage = mMessage;
    }

    public List<Asset> getmAssets() {
        return mAssets;
    }

    public void setmAssets(List<Asset> mAssets) {
        this.mAssets = mAssets;
    }

    public Long getmTotal() {
        return mTotal;
    }

    public void setmTotal(Long mTotal) {
        this.mTotal = mTotal;
    }
}
