package com.renroria.yunlong.bean;

/**
 * An object checked by an inspection plan.
 */
public class InspectionObject {

    /**
     * No code here assigns these fields, so each stays null unless filled reflectively from a
     * reply.
     */
    private String objectName;
    private String objectId;
    private String objectCode;
    private String validFlag;

    public String getObjectName() {
        return objectName;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getObjectCode() {
        return objectCode;
    }

    public String getValidFlag() {
        return validFlag;
    }
}
