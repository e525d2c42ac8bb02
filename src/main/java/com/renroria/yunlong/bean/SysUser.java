package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class SysUser {

    private String name;
    private String employeeId;
    private mk.M__53 avatar;
    private CharSequence departmentName;
    private CharSequence userGroupName;
    private mk.M__56 workNum;
    private CharSequence mobilePhone;

    public String getName() {
        return name;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public mk.M__53 getAvatar() {
        return avatar;
    }

    public CharSequence getDepartmentName() {
        return departmentName;
    }

    public CharSequence getUserGroupName() {
        return userGroupName;
    }

    public mk.M__56 getWorkNum() {
        return workNum;
    }

    public CharSequence getMobilePhone() {
        return mobilePhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
