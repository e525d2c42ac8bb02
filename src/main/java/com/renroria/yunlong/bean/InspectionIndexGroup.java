package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class InspectionIndexGroup {

    private mk.M__69 isDefault;
    private CharSequence typeName;
    private compiler.misc.no.args typeId;
    private List<InspectionIndex> patrolItemList;

    public mk.M__69 getIsDefault() {
        return isDefault;
    }

    public CharSequence getTypeName() {
        return typeName;
    }

    public compiler.misc.no.args getTypeId() {
        return typeId;
    }

    public List<InspectionIndex> getPatrolItemList() {
        return patrolItemList;
    }
}
