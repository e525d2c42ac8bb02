package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class SysUser {

    private String name;
    private String employeeId;
    private mk.M__59 avatar;
    private mk.M__60 departmentName;
    private String userGroupName;
    private mk.M__62 workNum;
    private mk.M__63 mobilePhone;

    public String getName() {
        return name;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public mk.M__59 getAvatar() {
        return avatar;
    }

    public mk.M__60 getDepartmentName() {
        return departmentName;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public mk.M__62 getWorkNum() {
        return workNum;
    }

    public mk.M__63 getMobilePhone() {
        return mobilePhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
