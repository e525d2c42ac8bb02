/*
 * Identifies an inspection component by a key plus a delete flag, with INDEX, POINT and ROUTE as
 * candidate key values.
 */
package com.renroria.yunlong.event;

public class InspectionComponentEvent {

    public static String INDEX = "指标";
    public static String POINT = "点位";
    public static String ROUTE = "路线";

    private String key;
    private boolean delete;

    /**
     * Both the key and the delete flag stay mutable through setters after construction, so a
     * receiver may see them changed.
     */
    public InspectionComponentEvent(String key, boolean delete) {
        this.key = key;
        this.delete = delete;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
