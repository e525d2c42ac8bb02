package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class PointGroup {

    private mk.M__201 defaultFlag;
    private mk.M__202 typeId;
    private mk.M__203 typeName;
    private List<InspectionPoint> pointList;

    public mk.M__201 getDefaultFlag() {
        return defaultFlag;
    }

    public mk.M__202 getTypeId() {
        return typeId;
    }

    public mk.M__203 getTypeName() {
        return typeName;
    }

    public List<InspectionPoint> getPointList() {
        return pointList;
    }
}
