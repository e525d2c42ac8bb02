package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class InspectionObject {

    private String objectName;
    private String objectId;
    private String objectCode;
    private mk.M__1058 validFlag;

    public String getObjectName() {
        return objectName;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getObjectCode() {
        return objectCode;
    }

    public mk.M__1058 getValidFlag() {
        return validFlag;
    }
}
