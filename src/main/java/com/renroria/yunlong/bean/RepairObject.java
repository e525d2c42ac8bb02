/*
 * Holds one repaired asset with its repair amount and renders assetId and repairSum as a
 * single-quoted key-value string.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renroria.yunlong.utils.StringUtils;

public class RepairObject {

    @Expose
    private String assetCode;
    @Expose
    private String assetId;
    @Expose
    private String assetName;
    @Expose
    private String flag;
    @SerializedName("repairSum")
    private String wasteMoney;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getWasteMoney() {
        // Falls back to the text "0" whenever StringUtils.isEmpty judges the stored amount empty.
        return StringUtils.isEmpty(wasteMoney) ? "0" : wasteMoney;
    }

    public void setWasteMoney(String wasteMoney) {
        this.wasteMoney = wasteMoney;
    }

    public String getAssetCode() {
        return assetCode;
    }

    public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
    }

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

    @Override
    public String toString() {
        // Goes through getWasteMoney, so the "0" fallback applies before StringUtils.value;
        // assetCode, assetName and flag are left out.
        return    "{assetId:'" + StringUtils.value(getAssetId())
                + "', repairSum:'" + StringUtils.value(getWasteMoney()) + "'}";
    }

}
