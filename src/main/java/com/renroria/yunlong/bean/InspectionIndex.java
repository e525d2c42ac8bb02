package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class InspectionIndex {

    private mk.M__72 itemName;
    private String itemId;
    private boolean checked;
    private String validFlag;
    private mk.M__76 itemCode;
    private String itemType;
    private mk.M__99 type;
    private CharSequence typeName;
    private String typeId;
    private mk.M__616 guidance;
    private List<Options> options;

    public mk.M__72 getItemName() {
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

    public mk.M__76 getItemCode() {
        return itemCode;
    }

    public String getItemType() {
        return itemType;
    }

    public mk.M__99 getType() {
        return type;
    }

    public CharSequence getTypeName() {
        return typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public mk.M__616 getGuidance() {
        return guidance;
    }

    public List<Options> getOptions() {
        return options;
    }
}
