package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class InspectionError {

    private String status;
    private mk.M__705 id;
    private mk.M__789 itemName;
    private mk.M__790 itemCode;
    private mk.M__791 itemType;
    private CharSequence resultNote;
    private mk.M__793 exception;
    private String patrolTime;
    private CharSequence location;
    private mk.M__796 objectType;
    private mk.M__797 objectName;
    private mk.M__798 objectCode;
    private mk.M__799 patrolName;
    private mk.M__800 patrolCode;
    private String processTime;

    public String getStatus() {
        return status;
    }

    public mk.M__705 getId() {
        return id;
    }

    public mk.M__789 getItemName() {
        return itemName;
    }

    public mk.M__790 getItemCode() {
        return itemCode;
    }

    public mk.M__791 getItemType() {
        return itemType;
    }

    public CharSequence getResultNote() {
        return resultNote;
    }

    public mk.M__793 getException() {
        return exception;
    }

    public String getPatrolTime() {
        return patrolTime;
    }

    public CharSequence getLocation() {
        return location;
    }

    public mk.M__796 getObjectType() {
        return objectType;
    }

    public mk.M__797 getObjectName() {
        return objectName;
    }

    public mk.M__798 getObjectCode() {
        return objectCode;
    }

    public mk.M__799 getPatrolName() {
        return patrolName;
    }

    public mk.M__800 getPatrolCode() {
        return patrolCode;
    }

    public String getProcessTime() {
        return processTime;
    }
}
