package com.renroria.yunlong.bean;

/**
 * One dictionary entry (id, code, name).
 */
public class DataDictionary {

    /**
     * There are no setters or constructor, so all three fields stay null unless set by reflection.
     */
    private String dataId;
    private String dataName;
    private String dataCode;

    public String getDataId() {
        return dataId;
    }

    public String getDataName() {
        return dataName;
    }

    public String getDataCode() {
        return dataCode;
    }
}
