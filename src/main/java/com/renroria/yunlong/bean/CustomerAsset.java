package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class CustomerAsset {

    private String customName;
    private mk.M__107 customId;
    private mk.M__108 typeId;
    private String customValue;
    private String defaultId;
    private String customType;
    private String defaultValue;
    private mk.M__193 unit;
    private int maxNum;
    private boolean clickAble;
    private mk.M__195 emptyFlag;

    public String getCustomName() {
        return customName;
    }

    public mk.M__107 getCustomId() {
        return customId;
    }

    public mk.M__108 getTypeId() {
        return typeId;
    }

    public String getCustomValue() {
        return customValue;
    }

    public String getDefaultId() {
        return defaultId;
    }

    public String getCustomType() {
        return customType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public mk.M__193 getUnit() {
        return unit;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public boolean isClickAble() {
        return clickAble;
    }

    public mk.M__195 getEmptyFlag() {
        return emptyFlag;
    }

    public void setDefaultId(String defaultId) {
        this.defaultId = defaultId;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }
}
