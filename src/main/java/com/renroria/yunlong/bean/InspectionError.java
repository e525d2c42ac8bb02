package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class InspectionError {

    private String status;
    private mk.M__773 id;
    private mk.M__774 patrolName;
    private mk.M__775 patrolCode;
    private mk.M__776 processTime;
    private String patrolTime;
    private mk.M__778 itemName;
    private mk.M__863 itemCode;
    private mk.M__864 itemType;
    private mk.M__865 resultNote;
    private mk.M__866 exception;
    private mk.M__867 location;
    private mk.M__868 objectType;
    private mk.M__869 objectName;
    private mk.M__870 objectCode;

    public String getStatus() {
        return status;
    }

    public mk.M__773 getId() {
        return id;
    }

    public mk.M__774 getPatrolName() {
        return patrolName;
    }

    public mk.M__775 getPatrolCode() {
        return patrolCode;
    }

    public mk.M__776 getProcessTime() {
        return processTime;
    }

    public String getPatrolTime() {
        return patrolTime;
    }

    public mk.M__778 getItemName() {
        return itemName;
    }

    public mk.M__863 getItemCode() {
        return itemCode;
    }

    public mk.M__864 getItemType() {
        return itemType;
    }

    public mk.M__865 getResultNote() {
        return resultNote;
    }

    public mk.M__866 getException() {
        return exception;
    }

    public mk.M__867 getLocation() {
        return location;
    }

    public mk.M__868 getObjectType() {
        return objectType;
    }

    public mk.M__869 getObjectName() {
        return objectName;
    }

    public mk.M__870 getObjectCode() {
        return objectCode;
    }
}
