package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class EmployeeList {

    private mk.M__156 state;
    private mk.M__157 name;
    private String employeeId;
    private String selfCompanyCode;
    private mk.M__161 employeeCode;
    private mk.M__162 groupName;
    private mk.M__163 gender;
    private mk.M__164 mobilePhone;

    public mk.M__156 getState() {
        return state;
    }

    public mk.M__157 getName() {
        return name;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getSelfCompanyCode() {
        return selfCompanyCode;
    }

    public mk.M__161 getEmployeeCode() {
        return employeeCode;
    }

    public mk.M__162 getGroupName() {
        return groupName;
    }

    public mk.M__163 getGender() {
        return gender;
    }

    public mk.M__164 getMobilePhone() {
        return mobilePhone;
    }
}
