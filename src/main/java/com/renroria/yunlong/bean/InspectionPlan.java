package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class InspectionPlan {

    private mk.M__1020 planId;
    private mk.M__1021 planName;
    private mk.M__1022 planCode;
    private String planDateBegin;
    private String planDateEnd;
    private mk.M__1025 status;
    private mk.M__1026 validFlag;

    public mk.M__1020 getPlanId() {
        return planId;
    }

    public mk.M__1021 getPlanName() {
        return planName;
    }

    public mk.M__1022 getPlanCode() {
        return planCode;
    }

    public String getPlanDateBegin() {
        return planDateBegin;
    }

    public String getPlanDateEnd() {
        return planDateEnd;
    }

    public mk.M__1025 getStatus() {
        return status;
    }

    public mk.M__1026 getValidFlag() {
        return validFlag;
    }
}
