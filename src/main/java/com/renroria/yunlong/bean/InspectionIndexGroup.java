package com.renroria.yunlong.bean;

import java.util.List;

/**
 * A group of inspection indexes.
 */
public class InspectionIndexGroup {

    private String isDefault;
    private String typeName;
    private String typeId;
    /**
     * patrolItemList holds full InspectionIndex objects and may be null; isDefault is a string
     * flag, so compare it with equals.
     */
    private List<InspectionIndex> patrolItemList;

    public String getIsDefault() {
        return isDefault;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public List<InspectionIndex> getPatrolItemList() {
        return patrolItemList;
    }
}
