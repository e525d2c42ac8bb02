package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class InspectionIndex {

    private mk.M__97 itemName;
    private String itemId;
    private boolean checked;
    private String validFlag;
    private mk.M__101 itemCode;
    private String itemType;
    private mk.M__129 type;
    private mk.M__687 typeName;
    private String typeId;
    private mk.M__689 guidance;
    private List<Options> options;

    public mk.M__97 getItemName() {
        return itemName;
    }

    public String getItemId() {
        return itemId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getValidFlag() {
        return validFlag;
    }

    public mk.M__101 getItemCode() {
        return itemCode;
    }

    public String getItemType() {
        return itemType;
    }

    public mk.M__129 getType() {
        return type;
    }

    public mk.M__687 getTypeName() {
        return typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public mk.M__689 getGuidance() {
        return guidance;
    }

    public List<Options> getOptions() {
        return options;
    }
}
