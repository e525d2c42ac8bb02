package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class MaterialDetail {

    private String affixInfo;
    private String quantity;
    private String money;
    private String price;
    private mk.M__169 materialName;
    private mk.M__170 materialCode;
    private mk.M__171 dataTypeName;
    private mk.M__172 batchNo;
    private mk.M__176 typeName;
    private mk.M__177 specificationType;

    public void setAffixInfo(String affixInfo) {
        this.affixInfo = affixInfo;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public mk.M__169 getMaterialName() {
        return materialName;
    }

    public mk.M__170 getMaterialCode() {
        return materialCode;
    }

    public mk.M__171 getDataTypeName() {
        return dataTypeName;
    }

    public mk.M__172 getBatchNo() {
        return batchNo;
    }

    public mk.M__176 getTypeName() {
        return typeName;
    }

    public mk.M__177 getSpecificationType() {
        return specificationType;
    }

    public String getAffixInfo() {
        return affixInfo;
    }
}
