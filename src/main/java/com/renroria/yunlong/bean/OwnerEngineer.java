package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class OwnerEngineer {

    private mk.M__431 name;
    private mk.M__432 employeeCode;
    private mk.M__433 mobilePhone;
    private mk.M__434 gender;
    private String userGroupId;
    private String groupName;
    private mk.M__437 state;

    public mk.M__431 getName() {
        return name;
    }

    public mk.M__432 getEmployeeCode() {
        return employeeCode;
    }

    public mk.M__433 getMobilePhone() {
        return mobilePhone;
    }

    public mk.M__434 getGender() {
        return gender;
    }

    public String getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public mk.M__437 getState() {
        return state;
    }
}
