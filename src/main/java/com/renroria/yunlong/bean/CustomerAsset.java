package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class CustomerAsset {

    private String customName;
    private mk.M__88 unit;
    private String customType;
    private int maxNum;
    private String defaultValue;
    private mk.M__92 emptyFlag;
    private String customValue;
    private mk.M__136 customId;
    private mk.M__137 typeId;
    private String defaultId;
    private boolean clickAble;

    public String getCustomName() {
        return customName;
    }

    public mk.M__88 getUnit() {
        return unit;
    }

    public String getCustomType() {
        return customType;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public mk.M__92 getEmptyFlag() {
        return emptyFlag;
    }

    public String getCustomValue() {
        return customValue;
    }

    public mk.M__136 getCustomId() {
        return customId;
    }

    public mk.M__137 getTypeId() {
        return typeId;
    }

    public String getDefaultId() {
        return defaultId;
    }

    public boolean isClickAble() {
        return clickAble;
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
