package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class InspectionPlan {

    private mk.M__325 planId;
    private mk.M__340 planName;
    private mk.M__341 planCode;
    private String planDateBegin;
    private String planDateEnd;
    private mk.M__344 status;
    private mk.M__345 validFlag;

    public mk.M__325 getPlanId() {
        return planId;
    }

    public mk.M__340 getPlanName() {
        return planName;
    }

    public mk.M__341 getPlanCode() {
        return planCode;
    }

    public String getPlanDateBegin() {
        return planDateBegin;
    }

    public String getPlanDateEnd() {
        return planDateEnd;
    }

    public mk.M__344 getStatus() {
        return status;
    }

    public mk.M__345 getValidFlag() {
        return validFlag;
    }
}
