/*
 * Holds one line record that Gson can read from or write to JSON, with @Expose on every field and
 * a getter and setter for each. Only getDataValue adds logic: it reports "0" when the stored value
 * counts as empty under StringUtils.isEmpty, while the field keeps its raw value. Amounts come in
 * two forms: Double fields money, price and quantity, and String fields realMoney, realPrice and
 * realQuantity. Attachments appear both as a String and as a list of AffixInfo. No accessor
 * depends on another, so calls may come in any order.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;
import com.renroria.yunlong.bean.consume.AffixInfo;
import com.renroria.yunlong.utils.StringUtils;

import java.util.List;

/**
 * With Gson's default naming, each field name is the JSON key, so renaming a field changes the
 * wire format. Because Gson reads and writes fields directly rather than through accessors, any
 * logic in a getter does not reach the serialized JSON.
 */
public class ConsInstoreItem {
    /**
     * Kept alongside the affixs list as a separate field; setting one never updates the other.
     */
    @Expose
    private String affixInfo;
    @Expose
    private List<AffixInfo> affixs;
    @Expose
    private String appKey;
    @Expose
    private String appSectet;
    @Expose
    private String barCode;
    @Expose
    private String batchNo;
    @Expose
    private Long beginNo;
    @Expose
    private String createTime;
    @Expose
    private String currentUserId;
    @Expose
    private String dataId;
    @Expose
    private String dataName;
    @Expose
    private String dataValue;
    @Expose
    private String detailTempId;
    @Expose
    private String endMoney;
    @Expose
    private Long endNo;
    @Expose
    private String houseId;
    /**
     * Holds a single String, not a List, so Gson expects a JSON string for this key. A JSON array
     * here makes deserialization fail.
     */
    @Expose
    private String houseIdList;
    @Expose
    private String houseName;
    @Expose
    private String inventoryId;
    @Expose
    private String inventorySubId;
    /**
     * lowerLimit and upperLimit are both Strings, and nothing here checks that the lower value
     * stays below the upper one.
     */
    @Expose
    private String lowerLimit;
    @Expose
    private String materialCode;
    @Expose
    private String materialId;
    @Expose
    private String materialName;
    /**
     * money, price and quantity are Doubles, while realMoney, realPrice and realQuantity are
     * Strings. No conversion links the two groups, and money is not derived from price times
     * quantity here.
     */
    @Expose
    private Double money;
    @Expose
    private String ownerCode;
    @Expose
    private Long page;
    @Expose
    private Double price;
    @Expose
    private Double quantity;
    @Expose
    private String realMoney;
    @Expose
    private String realPrice;
    @Expose
    private String realQuantity;
    @Expose
    private String remark;
    @Expose
    private Long rowNo;
    @Expose
    private Long rows;
    @Expose
    private String sort;
    @Expose
    private String sortKeyword;
    @Expose
    private String specificationType;
    @Expose
    private String startMoney;
    @Expose
    private String state;
    @Expose
    private String stockId;
    @Expose
    private String title;
    @Expose
    private String typeId;
    @Expose
    private String typeName;
    @Expose
    private String upperLimit;

    public String getAffixInfo() {
        return affixInfo;
    }

    public void setAffixInfo(String affixInfo) {
        this.affixInfo = affixInfo;
    }

    public List<AffixInfo> getAffixs() {
        return affixs;
    }

    public void setAffixs(List<AffixInfo> affixs) {
        this.affixs = affixs;
    }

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

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public Long getBeginNo() {
        return beginNo;
    }

    public void setBeginNo(Long beginNo) {
        this.beginNo = beginNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    /**
     * Returns the stored text when StringUtils.isEmpty rejects it, so "12.5" comes back as "12.5".
     * Any value that isEmpty accepts comes back as "0". Since Gson serializes the field and not
     * this getter, the JSON still carries the original value.
     */
    public String getDataValue() {
        return StringUtils.isEmpty(dataValue) ? "0" : dataValue;
    }

    /**
     * Stores the value unchanged, including empty input, so the "0" substitution happens only when
     * the value is read back.
     */
    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public String getDetailTempId() {
        return detailTempId;
    }

    public void setDetailTempId(String detailTempId) {
        this.detailTempId = detailTempId;
    }

    public String getEndMoney() {
        return endMoney;
    }

    public void setEndMoney(String endMoney) {
        this.endMoney = endMoney;
    }

    public Long getEndNo() {
        return endNo;
    }

    public void setEndNo(Long endNo) {
        this.endNo = endNo;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseIdList() {
        return houseIdList;
    }

    public void setHouseIdList(String houseIdList) {
        this.houseIdList = houseIdList;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public String getInventorySubId() {
        return inventorySubId;
    }

    public void setInventorySubId(String inventorySubId) {
        this.inventorySubId = inventorySubId;
    }

    public String getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(String lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public Long getPage() {
        return page;
    }

    public void setPage(Long page) {
        this.page = page;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * A boxed Double, so it is null when the key is absent, and auto-unboxing that null into a
     * double throws NullPointerException.
     */
    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getRealQuantity() {
        return realQuantity;
    }

    public void setRealQuantity(String realQuantity) {
        this.realQuantity = realQuantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getSpecificationType() {
        return specificationType;
    }

    public void setSpecificationType(String specificationType) {
        this.specificationType = specificationType;
    }

    public String getStartMoney() {
        return startMoney;
    }

    public void setStartMoney(String startMoney) {
        this.startMoney = startMoney;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Returns the raw String; parsing it as a number and comparing it with lowerLimit are left to
     * the caller.
     */
    public String getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }
}
