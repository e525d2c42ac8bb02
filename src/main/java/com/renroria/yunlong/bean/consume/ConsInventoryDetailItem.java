/*
 * Carries one inventory detail line (material, warehouse, quantities, prices and money amounts,
 * all as Strings) plus a list of AffixInfo attachments. Every field is marked @Expose, so it stays
 * in the JSON even when Gson is built to drop unexposed fields. The getters for dataValue, price,
 * realMoney and realQuantity return "0" in place of a value that StringUtils.isEmpty reports
 * empty; the rest return what was stored. Gson reads and writes fields directly, not getters, so
 * serialized JSON still carries the raw value that those getters replace.
 */
package com.renroria.yunlong.bean.consume;

import com.google.gson.annotations.Expose;
import com.renroria.yunlong.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an item also writes the affixs list, so that list and each AffixInfo in it
 * must be serializable or writing fails with NotSerializableException.
 */
public class ConsInventoryDetailItem implements Serializable{

    @Expose
    private String affixInfo;
    @Expose
    private String appKey;
    @Expose
    private String appSectet;
    @Expose
    private String barCode;
    @Expose
    private String beginNo;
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
    private String endNo;
    @Expose
    private String houseId;
    @Expose
    private String houseName;
    @Expose
    private String inventoryId;
    @Expose
    private String inventorySubId;
    @Expose
    private String lowerLimit;
    @Expose
    private String materialCode;
    @Expose
    private String materialId;
    @Expose
    private String materialName;
    /**
     * Amounts such as money, price and quantity are kept as text, and nothing here parses or
     * validates them, so non-numeric text is stored and returned as is except where a defaulting
     * getter swaps an empty value for "0".
     */
    @Expose
    private String money;
    @Expose
    private String ownerCode;
    @Expose
    private String page;
    @Expose
    private String price;
    @Expose
    private String quantity;
    @Expose
    private String realMoney;
    @Expose
    private String realPrice;
    @Expose
    private String realQuantity;
    @Expose
    private String remark;
    @Expose
    private String rowNo;
    @Expose
    private String rows;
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
    /**
     * Attachment list, held by reference and null until set or filled from JSON.
     */
    @Expose
    private List<AffixInfo> affixs;

    public String getAffixInfo() {
        return affixInfo;
    }

    public void setAffixInfo(String affixInfo) {
        this.affixInfo = affixInfo;
    }

    /**
     * Returns the list itself, not a copy, so adding to or removing from the result changes this
     * item's attachments.
     */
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

    /**
     * Declared among the accessors rather than with the other fields, this is still an ordinary
     * exposed field; its place in the source does not change which key it binds.
     */
    @Expose
    private String batchNo;

    public String getBeginNo() {
        return beginNo;
    }

    public void setBeginNo(String beginNo) {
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

    public String getDataValue() {
        // Whenever StringUtils.isEmpty(dataValue) is true this returns "0", otherwise the stored
        // text unchanged. The field still keeps whatever setDataValue stored, so the getter and
        // the serialized value can differ.
        return StringUtils.isEmpty(dataValue)?"0":dataValue;
    }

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

    public String getEndNo() {
        return endNo;
    }

    public void setEndNo(String endNo) {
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

    /**
     * Like batchNo, this is declared amid the accessors; it holds one String, kept separately from
     * houseId.
     */
    @Expose
    private String houseIdList;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPrice() {
        // Uses the same "0" default as getDataValue, whereas getRealPrice below returns its stored
        // value even when empty.
        return StringUtils.isEmpty(price)?"0":price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        // quantity gets no default, unlike getRealQuantity below, so callers that parse it must
        // handle an empty or null value themselves.
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRealMoney() {
        // realMoney defaults to "0" but money (getMoney above) does not, so the two money getters
        // behave differently on empty input.
        return StringUtils.isEmpty(realMoney)?"0":realMoney;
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
        // Defaults to "0" like getRealMoney, while quantity above does not, so comparing quantity
        // with realQuantity on empty data sets raw text against "0".
        return StringUtils.isEmpty(realQuantity)?"0":realQuantity;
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

    public String getRowNo() {
        return rowNo;
    }

    public void setRowNo(String rowNo) {
        this.rowNo = rowNo;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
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

    public String getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }
}
