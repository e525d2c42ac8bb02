/*
 * Holds one entry of the "rows" array in ServiceSlaModeBean, parsed by Gson: a category described
 * by tempCategoryId and tempCategoryName, plus a "children" list of SlaModeItem objects. The
 * remaining keys are stored as received, and nothing in the class interprets them. Unlike
 * SlaModeItem, this class does not implement Serializable.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SlaParentItem {

    @SerializedName("appKey")
    private String appKey;
    /**
     * The field keeps the JSON key spelling "appSectet"; renaming the field alone is harmless, but
     * changing the annotation value would stop Gson from filling it.
     */
    @SerializedName("appSectet")
    private String appSectet;
    /**
     * beginNo, endNo, page, rowNo and rows are boxed Long, so each is null rather than 0 when its
     * key is missing.
     */
    @SerializedName("beginNo")
    private Long beginNo;
    /**
     * May be null when the JSON has no "children" key; setChildren stores the given list itself,
     * so later changes to that list show through getChildren.
     */
    @SerializedName("children")
    private List<SlaModeItem> children;
    @SerializedName("currentUserId")
    private String currentUserId;
    @SerializedName("defaultFlag")
    private String defaultFlag;
    @SerializedName("endNo")
    private Long endNo;
    @SerializedName("page")
    private Long page;
    @SerializedName("rowNo")
    private Long rowNo;
    /**
     * Here the key "rows" maps to a Long, while in ServiceSlaModeBean and ServiceDeskBean the same
     * key holds a list; the types must not be swapped when editing.
     */
    @SerializedName("rows")
    private Long rows;
    @SerializedName("serviceProviderCode")
    private String serviceProviderCode;
    /**
     * sort and sortKeyword are free Strings, and no allowed values are checked here.
     */
    @SerializedName("sort")
    private String sort;
    @SerializedName("sortKeyword")
    private String sortKeyword;
    @SerializedName("tempCategoryId")
    private Long tempCategoryId;
    @SerializedName("tempCategoryName")
    private String tempCategoryName;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSectet() {
        return appSectet;
    }

    public void setAppSectet(String appSectet) {
        this.appSectet = appSectet;
    }

    public Long getBeginNo() {
        return beginNo;
    }

    public void setBeginNo(Long beginNo) {
        this.beginNo = beginNo;
    }

    public List<SlaModeItem> getChildren() {
        return children;
    }

    public void setChildren(List<SlaModeItem> children) {
        this.children = children;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public Long getEndNo() {
        return endNo;
    }

    public void setEndNo(Long endNo) {
        this.endNo = endNo;
    }

    public Long getPage() {
        return page;
    }

    public void setPage(Long page) {
        this.page = page;
    }

    public Long getRowNo() {
        return rowNo;
    }

    public void setRowNo(Long rowNo) {
        this.rowNo = rowNo;
    }

    public Long getRows() {
        return rows;
    }

    public void setRows(Long rows) {
        this.rows = rows;
    }

    public String getServiceProviderCode() {
        return serviceProviderCode;
    }

    public void setServiceProviderCode(String serviceProviderCode) {
        this.serviceProviderCode = serviceProviderCode;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSortKeyword() {
        return sortKeyword;
    }

    public void setSortKeyword(String sortKeyword) {
        this.sortKeyword = sortKeyword;
    }

    public Long getTempCategoryId() {
        return tempCategoryId;
    }

    public void setTempCategoryId(Long tempCategoryId) {
        this.tempCategoryId = tempCategoryId;
    }

    public String getTempCategoryName() {
        return tempCategoryName;
    }

    public void setTempCategoryName(String tempCategoryName) {
        this.tempCategoryName = tempCategoryName;
    }

}
