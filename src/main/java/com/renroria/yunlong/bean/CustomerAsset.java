package com.renroria.yunlong.bean;

import java.io.Serializable;

/**
 * A custom asset field: its kind, limits and current value.
 */
public class CustomerAsset implements Serializable {

    /**
     * Serializable, so every field must stay serializable too; today they are all strings, an int
     * or a boolean.
     */
    private String customName;
    private String unit;
    private String customType;
    /**
     * maxNum is a primitive int, so a missing value reads as 0 rather than null.
     */
    private int maxNum;
    private String defaultValue;
    private String emptyFlag;
    private String customValue;
    private String customId;
    private String typeId;
    private String defaultId;
    /**
     * clickAble, defaultValue and defaultId are the only fields with setters; all the others are
     * fixed once the object is built.
     */
    private boolean clickAble;

    public String getCustomName() {
        return customName;
    }

    public String getUnit() {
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

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getEmptyFlag() {
        return emptyFlag;
    }

    public String getCustomValue() {
        return customValue;
    }

    public String getCustomId() {
        return customId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getDefaultId() {
        return defaultId;
    }

    public void setDefaultId(String defaultId) {
        this.defaultId = defaultId;
    }

    public boolean isClickAble() {
        return clickAble;
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }
}
