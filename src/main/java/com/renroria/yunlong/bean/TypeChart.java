package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class TypeChart {

    private String typeCode;
    private CharSequence typeName;

    public String getTypeCode() {
        return typeCode;
    }

    public CharSequence getTypeName() {
        return typeName;
    }
}
