package com.renroria.yunlong.bean;

/**
 * One inspection fault record.
 */
public class InspectionError {

    /**
     * status is a string, so compare it with equals and expect null when absent.
     */
    private String status;
    private String id;
    private String patrolName;
    private String patrolCode;
    /**
     * processTime and patrolTime are raw strings, and neither a format nor their order is
     * enforced.
     */
    private String processTime;
    private String patrolTime;
    private String itemName;
    private String itemCode;
    private String itemType;
    private String resultNote;
    /**
     * exception is a plain string field, not a Throwable.
     */
    private String exception;
    private String location;
    private String objectType;
    private String objectName;
    private String objectCode;

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getPatrolName() {
        return patrolName;
    }

    public String getPatrolCode() {
        return patrolCode;
    }

    public String getProcessTime() {
        return processTime;
    }

    public String getPatrolTime() {
        return patrolTime;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemType() {
        return itemType;
    }

    public String getResultNote() {
        return resultNote;
    }

    public String getException() {
        return exception;
    }

    public String getLocation() {
        return location;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getObjectCode() {
        return objectCode;
    }
}
