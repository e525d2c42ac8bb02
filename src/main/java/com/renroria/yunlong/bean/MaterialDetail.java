package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class MaterialDetail {

    private mk.M__141 materialName;
    private mk.M__142 materialCode;
    private mk.M__143 typeName;
    private mk.M__144 specificationType;
    private mk.M__145 batchNo;
    private String price;
    private String quantity;
    private mk.M__148 dataTypeName;
    private String money;
    private String affixInfo;

    public mk.M__141 getMaterialName() {
        return materialName;
    }

    public mk.M__142 getMaterialCode() {
        return materialCode;
    }

    public mk.M__143 getTypeName() {
        return typeName;
    }

    public mk.M__144 getSpecificationType() {
        return specificationType;
    }

    public mk.M__145 getBatchNo() {
        return batchNo;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public mk.M__148 getDataTypeName() {
        return dataTypeName;
    }

    public String getMoney() {
        return money;
    }

    public String getAffixInfo() {
        return affixInfo;
    }

    public void setAffixInfo(String affixInfo) {
        this.affixInfo = affixInfo;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
