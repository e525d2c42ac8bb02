package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class InspectionIndexGroup {

    private mk.M__94 isDefault;
    private mk.M__95 typeName;
    private mk.M__96 typeId;
    private List<InspectionIndex> patrolItemList;

    public mk.M__94 getIsDefault() {
        return isDefault;
    }

    public mk.M__95 getTypeName() {
        return typeName;
    }

    public mk.M__96 getTypeId() {
        return typeId;
    }

    public List<InspectionIndex> getPatrolItemList() {
        return patrolItemList;
    }
}
