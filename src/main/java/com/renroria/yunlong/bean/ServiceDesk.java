/*
 * Maps a service desk record onto Java fields through Gson's SerializedName, so each m-prefixed
 * field reads and writes the JSON key without the prefix. Getters and setters also drop the prefix
 * and pass values through unchanged. Numeric fields are boxed Long, so a key absent from the input
 * leaves null rather than 0. The flag fields are strings compared by their text rather than
 * booleans.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：服务台
 */

public class ServiceDesk {

    /**
     * The annotation value, not the Java field name, decides the JSON key. Renaming mAppKey leaves
     * serialization unchanged, while editing the string changes which key is read and written.
     */
    @SerializedName("appKey")
    private String mAppKey;
    /**
     * The key is spelled appSectet, and the incoming data must use exactly that spelling for this
     * field to be filled.
     */
    @SerializedName("appSectet")
    private String mAppSectet;
    /**
     * beginNo and endNo are Long and may be null, so arithmetic on them needs a null check before
     * unboxing.
     */
    @SerializedName("beginNo")
    private Long mBeginNo;
    @SerializedName("companyCode")
    private String mCompanyCode;
    @SerializedName("deskCode")
    private String mDeskCode;
    @SerializedName("deskLevel")
    private String mDeskLevel;
    @SerializedName("deskName")
    private String mDeskName;
    @SerializedName("endNo")
    private Long mEndNo;
    /**
     * id is a Long here, whereas the id fields in the schedule beans are strings.
     */
    @SerializedName("id")
    private Long mId;
    /**
     * isDefault, isValid and isWander hold text, so they are tested with equals against an
     * expected value, and null means the key was absent.
     */
    @SerializedName("isDefault")
    private String mIsDefault;
    @SerializedName("isValid")
    private String mIsValid;
    @SerializedName("isWander")
    private String mIsWander;
    @SerializedName("personAssign")
    private String mPersonAssign;
    @SerializedName("rowNo")
    private Long mRowNo;
    @SerializedName("sort")
    private String mSort;
    @SerializedName("sortKeyword")
    private String mSortKeyword;
    /**
     * updeskCode is stored as its own string; nothing here checks that it matches another desk's
     * deskCode.
     */
    @SerializedName("updeskCode")
    private String mUpdeskCode;

    public String getAppKey() {
        return mAppKey;
    }

    public void setAppKey(String mAppKey) {
        this.mAppKey = mAppKey;
    }

    public String getAppSectet() {
        return mAppSectet;
    }

    public void setAppSectet(String mAppSectet) {
        this.mAppSectet = mAppSectet;
    }

    /**
     * Returns the boxed value; assigning it to a long when it is null throws NullPointerException.
     */
    public Long getBeginNo() {
        return mBeginNo;
    }

    public void setBeginNo(Long mBeginNo) {
        this.mBeginNo = mBeginNo;
    }

    public String getCompanyCode() {
        return mCompanyCode;
    }

    public void setCompanyCode(String mCompanyCode) {
        this.mCompanyCode = mCompanyCode;
    }

    public String getDeskCode() {
        return mDeskCode;
    }

    public void setDeskCode(String mDeskCode) {
        this.mDeskCode = mDeskCode;
    }

    public String getDeskLevel() {
        return mDeskLevel;
    }

    public void setDeskLevel(String mDeskLevel) {
        this.mDeskLevel = mDeskLevel;
    }

    public String getDeskName() {
        return mDeskName;
    }

    public void setDeskName(String mDeskName) {
        this.mDeskName = mDeskName;
    }

    public Long getEndNo() {
        return mEndNo;
    }

    public void setEndNo(Long mEndNo) {
        this.mEndNo = mEndNo;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long mId) {
        this.mId = mId;
    }

    public String getIsDefault() {
        return mIsDefault;
    }

    public void setIsDefault(String mIsDefault) {
        this.mIsDefault = mIsDefault;
    }

    public String getIsValid() {
        return mIsValid;
    }

    public void setIsValid(String mIsValid) {
        this.mIsValid = mIsValid;
    }

    public String getIsWander() {
        return mIsWander;
    }

    public void setIsWander(String mIsWander) {
        this.mIsWander = mIsWander;
    }

    public String getPersonAssign() {
        return mPersonAssign;
    }

    public void setPersonAssign(String mPersonAssign) {
        this.mPersonAssign = mPersonAssign;
    }

    public Long getRowNo() {
        return mRowNo;
    }

    public void setRowNo(Long mRowNo) {
        this.mRowNo = mRowNo;
    }

    public String getSort() {
        return mSort;
    }

    public void setSort(String mSort) {
        this.mSort = mSort;
    }

    public String getSortKeyword() {
        return mSortKeyword;
    }

    public void setSortKeyword(String mSortKeyword) {
        this.mSortKeyword = mSortKeyword;
    }

    public String getUpdeskCode() {
        return mUpdeskCode;
    }

    public void setUpdeskCode(String mUpdeskCode) {
        this.mUpdeskCode = mUpdeskCode;
    }


}
