package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class OwnerEngineer {

    private mk.M__393 name;
    private mk.M__394 employeeCode;
    private mk.M__395 mobilePhone;
    private mk.M__396 gender;
    private String userGroupId;
    private String groupName;
    private mk.M__399 state;

    public mk.M__393 getName() {
        return name;
    }

    public mk.M__394 getEmployeeCode() {
        return employeeCode;
    }

    public mk.M__395 getMobilePhone() {
        return mobilePhone;
    }

    public mk.M__396 getGender() {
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

    public mk.M__399 getState() {
        return state;
    }
}
