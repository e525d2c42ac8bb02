package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class TypeChart {

    private String typeCode;
    private String typeName;

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }
}
