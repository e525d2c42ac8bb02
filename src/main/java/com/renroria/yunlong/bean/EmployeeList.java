package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class EmployeeList {

    private mk.M__183 state;
    private mk.M__184 name;
    private String employeeId;
    private String selfCompanyCode;
    private mk.M__190 employeeCode;
    private mk.M__191 groupName;
    private mk.M__192 gender;
    private mk.M__193 mobilePhone;

    public mk.M__183 getState() {
        return state;
    }

    public mk.M__184 getName() {
        return name;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getSelfCompanyCode() {
        return selfCompanyCode;
    }

    public mk.M__190 getEmployeeCode() {
        return employeeCode;
    }

    public mk.M__191 getGroupName() {
        return groupName;
    }

    public mk.M__192 getGender() {
        return gender;
    }

    public mk.M__193 getMobilePhone() {
        return mobilePhone;
    }
}
