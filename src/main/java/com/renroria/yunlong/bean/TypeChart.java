package com.renroria.yunlong.bean;

/**
 * One chart type of the report page.
 */
public class TypeChart {

    private String typeCode;
    private String typeName;

    /**
     * Arguments are code then name, the reverse of WeekDay's constructor.
     */
    public TypeChart(String typeCode, String typeName) {
        this.typeCode = typeCode;
        this.typeName = typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }
}
