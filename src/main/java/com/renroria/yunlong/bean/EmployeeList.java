package com.renroria.yunlong.bean;

/**
 * An employee of a self-built company.
 */
public class EmployeeList {

    /**
     * Every field is a string, including state and gender, so compare with equals and expect null
     * when a key is absent.
     */
    private String state;
    private String name;
    private String employeeId;
    private String selfCompanyCode;
    private String employeeCode;
    private String groupName;
    private String gender;
    private String mobilePhone;

    public String getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getSelfCompanyCode() {
        return selfCompanyCode;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGender() {
        return gender;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }
}
