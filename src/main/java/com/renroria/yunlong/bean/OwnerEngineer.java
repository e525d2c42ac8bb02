package com.renroria.yunlong.bean;

/**
 * An outside engineer of an owner.
 */
public class OwnerEngineer {

    /**
     * Read-only except userGroupId, which can be set after parsing.
     */
    private String name;
    private String employeeCode;
    private String mobilePhone;
    private String gender;
    private String userGroupId;
    private String groupName;
    /**
     * State is a string, so compare it with equals.
     */
    private String state;

    public String getName() {
        return name;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getGender() {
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

    public String getState() {
        return state;
    }
}
