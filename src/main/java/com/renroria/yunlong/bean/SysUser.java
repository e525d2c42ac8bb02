package com.renroria.yunlong.bean;

import java.io.Serializable;

/**
 * A user to pick (name, employee id, department, phone).
 */
public class SysUser implements Serializable {

    /**
     * Only name and employeeId have setters. No serialVersionUID is declared, so changing fields
     * breaks earlier serialized copies.
     */
    private String name;
    private String employeeId;
    private String avatar;
    private String departmentName;
    private String userGroupName;
    /**
     * Kept as a string here, while WorkAssignedBean keeps a field of the same name as an int.
     */
    private String workNum;
    private String mobilePhone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public String getWorkNum() {
        return workNum;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }
}
