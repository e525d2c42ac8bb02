/*
 * Describes one group from a grouped directory response: an int group id, an employee count and
 * the entries in appEmployees, which Gson builds as Contact objects. children, userGroupName,
 * ownerCode and currentUserId are Object, so each arrives as a String, Double, map or list
 * depending on the JSON.
 */
package com.renroria.yunlong.bean.contacts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @description 类簇实体类
 */
public class FunctionRowsItem {

    @SerializedName("children")
    private Object children;
    @SerializedName("appEmployees")
    private List<Contact> appEmployees;
    /**
     * Read from its own key, not computed from appEmployees.size(), so the two may differ.
     */
    @SerializedName("conuntEmployee")
    private int conuntEmployee;
    /**
     * An int here, though Contact stores this key as a String; an absent value leaves 0 and a
     * non-numeric string fails parsing.
     */
    @SerializedName("userGroupId")
    private int userGroupId;

    @SerializedName("userGroupName")
    private Object userGroupName;
    @SerializedName("ownerCode")
    private Object ownerCode;
    @SerializedName("currentUserId")
    private Object currentUserId;

    public int getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(int userGroupId) {
        this.userGroupId = userGroupId;
    }

    public Object getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Object currentUserId) {
        this.currentUserId = currentUserId;
    }

    public Object getChildren() {
        return children;
    }

    public void setChildren(Object children) {
        this.children = children;
    }

    public Object getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(Object ownerCode) {
        this.ownerCode = ownerCode;
    }

    public Object getUserGroupName() {
        return userGroupName;
    }

    public void setUserGroupName(Object userGroupName) {
        this.userGroupName = userGroupName;
    }

    public int getConuntEmployee() {
        return conuntEmployee;
    }

    public void setConuntEmployee(int conuntEmployee) {
        this.conuntEmployee = conuntEmployee;
    }

    public List<Contact> getAppEmployees() {
        return appEmployees;
    }

    public void setAppEmployees(List<Contact> appEmployees) {
        this.appEmployees = appEmployees;
    }
}
