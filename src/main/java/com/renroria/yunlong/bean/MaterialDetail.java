package com.renroria.yunlong.bean;

import com.renroria.yunlong.bean.consume.AffixInfo;

/**
 * One consumable line of a consumable apply.
 */
public class MaterialDetail {

    private AffixInfo affixInfo;
    /**
     * quantity, money and price are Strings. Nothing here checks that money equals quantity times
     * price: 2 and 3.5 need not give 7.
     */
    private String quantity;
    private String money;
    private String price;
    private String materialName;
    private String materialCode;
    private String dataTypeName;
    private String batchNo;
    private String typeName;
    private String specificationType;

    public AffixInfo getAffixInfo() {
        return affixInfo;
    }

    public void setAffixInfo(AffixInfo affixInfo) {
        this.affixInfo = affixInfo;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Setters change this line in place. setQuantity does not recompute money.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getSpecificationType() {
        return specificationType;
    }
}
