package com.renroria.yunlong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An inspection index (check item) with its options.
 */
public class InspectionIndex implements Serializable {

    private String itemName;
    private String itemId;
    /**
     * checked is the only field with a setter, so selection is the one state changed after
     * creation.
     */
    private boolean checked;
    private String validFlag;
    private String itemCode;
    private String itemType;
    private String type;
    private String typeName;
    private String typeId;
    private String guidance;
    /**
     * No constructor sets options, so it is null unless filled by reflection.
     */
    private List<Options> options;

    public InspectionIndex() {
    }

    /**
     * Sets only itemId; every other field, including options, stays null.
     */
    public InspectionIndex(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Sets only the type pair; the item fields and options stay null.
     */
    public InspectionIndex(String typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public String getItemName() {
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

    public String getItemCode() {
        return itemCode;
    }

    public String getItemType() {
        return itemType;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getGuidance() {
        return guidance;
    }

    public List<Options> getOptions() {
        return options;
    }
}
