package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class DataDictionary {

    private String dataName;
    private String dataId;
    private String dataCode;

    public String getDataName() {
        return dataName;
    }

    public String getDataId() {
        return dataId;
    }

    public String getDataCode() {
        return dataCode;
    }
}
