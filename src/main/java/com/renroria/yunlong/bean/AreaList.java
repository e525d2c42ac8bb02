/*
 * Describes one area record: its name, code, number, address, contact, owner and phone, plus
 * paging and sorting fields and a nested list of LocationList entries. Each field carries a
 * SerializedName, so the annotation fixes the JSON key, while the Java fields use an m prefix that
 * the getters and setters drop. Implementing Serializable lets a whole record go through Java
 * serialization, which also requires every non-transient field value, including each list element,
 * to be serializable.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 区域
 */
public class AreaList implements Serializable {
    @SerializedName("appKey")
    private String mAppKey;
    /**
     * The annotation value, not the field name, is the key that is read and written, so its
     * spelling must match the server's key exactly. Changing it to another spelling would leave
     * this field null after parsing.
     */
    @SerializedName("appSectet")
    private String mAppSectet;
    @SerializedName("areaAddr") //详细地址
    private String mAreaAddr;
    @SerializedName("areaCode")
    private String mAreaCode;
    /**
     * Numeric fields use Long rather than long, so a key that is missing or null stays null
     * instead of 0, and unboxing one without a check throws NullPointerException.
     */
    @SerializedName("areaId")
    private Long mAreaId;
    @SerializedName("areaName")//区域名称
    private String mAreaName;
    @SerializedName("areaNumber")
    private String mAreaNumber;
    @SerializedName("beginNo")
    private Long mBeginNo;
    @SerializedName("contactsId")//联系人
    private String mContactsId;
    @SerializedName("currentUserId")
    private String mCurrentUserId;
    @SerializedName("employeeName")//所属人
    private String mEmployeeName;
    @SerializedName("endNo")
    private Long mEndNo;
    /**
     * Holds whatever list was parsed or set. The getter returns it without copying, so edits made
     * through it change this record.
     */
    @SerializedName("locationList")
    private List<LocationList> mLocationList;
    @SerializedName("mobilePhone")//电话
    private String mMobilePhone;
    @SerializedName("ownerCode")
    private String mOwnerCode;
    /**
     * page, rowNo, rows, beginNo and endNo are all nullable Long values kept as given; nothing
     * here relates them to each other or checks their ranges.
     */
    @SerializedName("page")
    private Long mPage;
    @SerializedName("rowNo")
    private Long mRowNo;
    @SerializedName("rows")
    private Long mRows;
    /**
     * sort and sortKeyword are free strings; no value is validated here.
     */
    @SerializedName("sort")
    private String mSort;
    @SerializedName("sortKeyword")
    private String mSortKeyword;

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

    public String getAreaAddr() {
        return mAreaAddr;
    }

    public void setAreaAddr(String mAreaAddr) {
        this.mAreaAddr = mAreaAddr;
    }

    public String getAreaCode() {
        return mAreaCode;
    }

    public void setAreaCode(String mAreaCode) {
        this.mAreaCode = mAreaCode;
    }

    public Long getAreaId() {
        return mAreaId;
    }

    public void setAreaId(Long mAreaId) {
        this.mAreaId = mAreaId;
    }

    public String getAreaName() {
        return mAreaName;
    }

    public void setAreaName(String mAreaName) {
        this.mAreaName = mAreaName;
    }

    public String getAreaNumber() {
        return mAreaNumber;
    }

    public void setAreaNumber(String mAreaNumber) {
        this.mAreaNumber = mAreaNumber;
    }

    public Long getBeginNo() {
        return mBeginNo;
    }

    public void setBeginNo(Long mBeginNo) {
        this.mBeginNo = mBeginNo;
    }

    public String getContactsId() {
        return mContactsId;
    }

    public void setContactsId(String mContactsId) {
        this.mContactsId = mContactsId;
    }

    public String getCurrentUserId() {
        return mCurrentUserId;
    }

    public void setCurrentUserId(String mCurrentUserId) {
        this.mCurrentUserId = mCurrentUserId;
    }

    public String getEmployeeName() {
        return mEmployeeName;
    }

    public void setEmployeeName(String mEmployeeName) {
        this.mEmployeeName = mEmployeeName;
    }

    public Long getEndNo() {
        return mEndNo;
    }

    public void setEndNo(Long mEndNo) {
        this.mEndNo = mEndNo;
    }

    public List<LocationList> getLocationList() {
        return mLocationList;
    }

    public void setLocationList(List<LocationList> mLocationList) {
        this.mLocationList = mLocationList;
    }

    public String getMobilePhone() {
        return mMobilePhone;
    }

    public void setMobilePhone(String mMobilePhone) {
        this.mMobilePhone = mMobilePhone;
    }

    public String getOwnerCode() {
        return mOwnerCode;
    }

    public void setOwnerCode(String mOwnerCode) {
        this.mOwnerCode = mOwnerCode;
    }

    public Long getPage() {
        return mPage;
    }

    public void setPage(Long mPage) {
        this.mPage = mPage;
    }

    public Long getRowNo() {
        return mRowNo;
    }

    public void setRowNo(Long mRowNo) {
        this.mRowNo = mRowNo;
    }

    public Long getRows() {
        return mRows;
    }

    public void setRows(Long mRows) {
        this.mRows = mRows;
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
}
