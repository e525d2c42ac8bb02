/*
 * Describes one work type read from the JSON keys id, isDefault, ownerCode and typeName, plus a
 * checked boolean. Each accessor just reads or writes its field.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

public class WorkType {
    @SerializedName("id")
    private Long mId;
    @SerializedName("isDefault")
    private String mIsDefault;
    @SerializedName("ownerCode")
    private String mOwnerCode;
    @SerializedName("typeName")
    private String mTypeName;

    private boolean checked;

    public Long getmId() {
        return mId;
    }

    public void setmId(Long mId) {
        this.mId = mId;
    }

    public String getmIsDefault() {
        return mIsDefault;
    }

    public void setmIsDefault(String mIsDefault) {
        this.mIsDefault = mIsDefault;
    }

    public String getmOwnerCode() {
        return mOwnerCode;
    }

    public void setmOwnerCode(String mOwnerCode) {
        this.mOwnerCode = mOwnerCode;
    }

    public String getmTypeName() {
        return mTypeName;
    }

    public void setmTypeName(String mTypeName) {
        this.mTypeName = mTypeName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
