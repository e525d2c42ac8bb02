package com.renroria.yunlong.bean;

import java.util.List;

/**
 * A group of inspection points.
 */
public class PointGroup {

    /**
     * A string flag, so compare it with equals rather than parsing it.
     */
    private String defaultFlag;
    private String typeId;
    private String typeName;
    /**
     * Null when the group has no points.
     */
    private List<InspectionPoint> pointList;

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<InspectionPoint> getPointList() {
        return pointList;
    }
}
