/*
 * Represents one consumable material line with String fields much like an inventory detail, plus
 * an affixs list. Items compare and hash by material identity: equals matches materialName,
 * materialId and materialCode, and hashCode uses materialCode alone, which keeps equal items in
 * one hash bucket. The getters for money, quantity, price and dataValue return "0" when
 * StringUtils.isEmpty reports the field empty. Gson serializes the raw fields, not these getters.
 */
package com.renroria.yunlong.bean.consume;

import com.google.gson.annotations.Expose;
import com.renroria.yunlong.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Writing an item with Java serialization also writes affixs, so that list and its AffixInfo
 * elements must be serializable too.
 */
public class ConsumeItem implements Serializable{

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
    private String remark;
    @Expose
    private String rows;
    @Expose
    private String sort;
    @Expose
    private String specificationType;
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
    @Expose
    private List<AffixInfo> affixs;

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    /**
     * Returns the held list, not a copy, so changing the result changes the item.
     */
    public List<AffixInfo> getAffixs() {
        return affixs;
    }

    public void setAffixs(List<AffixInfo> affixs) {
        this.affixs = affixs;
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

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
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

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getEndNo() {
        return endNo;
    }

    public void setEndNo(String endNo) {
        this.endNo = endNo;
    }

    /**
     * realMoney and realPrice return the stored value untouched, unlike money and price below, so
     * they can come back null or empty.
     */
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

    public String getEndMoney() {
        return endMoney;
    }

    public void setEndMoney(String endMoney) {
        this.endMoney = endMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getSpecificationType() {
        return specificationType;
    }

    public void setSpecificationType(String specificationType) {
        this.specificationType = specificationType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    /**
     * When StringUtils.isEmpty(money) is true this returns "0"; otherwise it returns the stored
     * text, for example "12.50", unchanged. Nothing checks that the text is a number.
     */
    public String getMoney() {
        return StringUtils.isEmpty(money)?"0":money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Follows the same defaulting rule as getMoney. The setter stores the raw value, so
     * getQuantity can return "0" while the field still holds the empty one.
     */
    public String getQuantity() {
        return StringUtils.isEmpty(quantity)?"0":quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return StringUtils.isEmpty(price)?"0":price;
    }

    public String getDataValue() {
        return StringUtils.isEmpty(dataValue)?"0":dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    @Expose
    private String batchNo;

    /**
     * Uses only materialCode, one of the three fields equals compares, so any two equal items also
     * hash the same, and items that differ only in name or id share a hash and are told apart by
     * equals. Changing materialCode while the item sits in a HashSet or serves as a map key leaves
     * it in the wrong bucket, so it can no longer be found.
     */
    @Override
    public int hashCode() {
        // A null materialCode hashes to 0, so such items can still go into a HashSet or be
        // HashMap keys.
        int result = materialCode == null ? 0 : materialCode.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails instanceof and returns false here. Because the test is instanceof,
        // a subclass instance with matching fields also counts as equal.
        if((obj instanceof ConsumeItem)==false){
            return false;
        }
        // The same reference returns true without comparing any fields.
        if(this==obj){
            return true;
        }
        // Two items are equal when their material name, id and code all match, whatever their
        // quantity, price or house. A null field matches only a null field on the other item.
        ConsumeItem item = (ConsumeItem)obj;
        // Example: items with name "Bolt", id "7" and code "M1" but quantities "2" and "5" are
        // equal, so a HashSet of ConsumeItem keeps only the first one added.
        return (sameValue(item.materialName, this.materialName)
                && sameValue(item.materialId, this.materialId)
                && sameValue(item.materialCode, this.materialCode));

    }

    /**
     * Null-safe comparison used for all three fields; it calls equals only on a non-null a.
     */
    private static boolean sameValue(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
