package com.renroria.yunlong.bean;

/**
 * One inspection plan row.
 */
public class InspectionPlan {

    /**
     * Every field is a String, dates and status included. Nothing here parses or checks them, so
     * callers must handle null or malformed text.
     */
    private String planId;
    private String planName;
    private String planCode;
    private String planDateBegin;
    private String planDateEnd;
    private String status;
    private String validFlag;

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanDateBegin() {
        return planDateBegin;
    }

    public String getPlanDateEnd() {
        return planDateEnd;
    }

    public String getStatus() {
        return status;
    }

    public String getValidFlag() {
        return validFlag;
    }
}
