package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class PointGroup {

    private mk.M__172 defaultFlag;
    private String typeId;
    private CharSequence typeName;
    private List<InspectionPoint> pointList;

    public mk.M__172 getDefaultFlag() {
        return defaultFlag;
    }

    public String getTypeId() {
        return typeId;
    }

    public CharSequence getTypeName() {
        return typeName;
    }

    public List<InspectionPoint> getPointList() {
        return pointList;
    }
}
