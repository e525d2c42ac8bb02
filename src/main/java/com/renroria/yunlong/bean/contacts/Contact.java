/*
 * Carries one directory entry as Gson parses it, exposing every field through an unchecked getter
 * and setter. Most fields carry @SerializedName with text equal to the field name, so renaming
 * such a Java field keeps its JSON key; groupId, isCheck, mipmap and Letter have no annotation, so
 * Gson binds them by field name and renaming them changes the key they read. Declarations sit
 * between accessors in no grouping, and Gson matches by name, so their order has no effect. Lists
 * of these entries arrive through FunctionRowsItem.appEmployees.
 */
package com.renroria.yunlong.bean.contacts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @description 通讯录实体类
 */
public class Contact implements Serializable {

    @SerializedName("avatar")
    private String avatar;
    /**
     * userName, name and employeeName are separate keys, each filled only from its own JSON key
     * with no fallback between them.
     */
    @SerializedName("userName")
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @SerializedName("roleId")
    private String roleId;

    /**
     * No annotation, yet Gson still reads and writes the key groupId through this field name.
     */
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Accessors for the public isCheck field below; since the field is public, callers can also
     * read or set it directly.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Bound by Gson under the key isCheck; a missing or null value leaves false.
     */
    public boolean isCheck;

    public String getServiceProviderCode() {
        return serviceProviderCode;
    }

    public void setServiceProviderCode(String serviceProviderCode) {
        this.serviceProviderCode = serviceProviderCode;
    }

    @SerializedName("serviceProviderCode")
    private String serviceProviderCode;

    public Object getSynCode() {
        return synCode;
    }

    public void setSynCode(Object synCode) {
        this.synCode = synCode;
    }

    /**
     * Declared as Object, so Gson picks the type from the JSON: a string stays a String, a number
     * becomes a Double (12 arrives as 12.0), an object a map and an array a list; callers must
     * check the type before casting.
     */
    @SerializedName("synCode")
    private Object synCode;

    public String getIsMainGroup() {
        return isMainGroup;
    }

    public void setIsMainGroup(String isMainGroup) {
        this.isMainGroup = isMainGroup;
    }
    /**
     * Kept as a String, not a boolean, so Gson turns a JSON true into the text true and any check
     * against it must compare strings; isSyn behaves the same.
     */
    @SerializedName("isMainGroup")
    private String isMainGroup;

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    @SerializedName("ownerCode")
    private String ownerCode;
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @SerializedName("companyName")
    private String companyName;

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    @SerializedName("departmentId")
    private String departmentId;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Kept as text; Gson turns a numeric JSON value such as 30.5 into the string 30.5, so
     * arithmetic needs parsing first, and longitude behaves the same.
     */
    @SerializedName("latitude")
    private String latitude;

    public String getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }

    @SerializedName("userGroupId")
    private String userGroupId;
    /**
     * A primitive int, so an absent or null workNum leaves 0, indistinguishable from a real zero;
     * rows, totalWorkNum, page and conuntEmployee follow the same rule.
     */
    @SerializedName("workNum")
    private int workNum;

    public int getWorkNum() {
        return workNum;
    }

    public void setWorkNum(int workNum) {
        this.workNum = workNum;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    @SerializedName("currentUserId")
    private String currentUserId;
    @SerializedName("state")
    private String state;
    @SerializedName("longitude")
    private String longitude;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * companyCode, companyId and companyName are independent keys; none is derived from another.
     */
    @SerializedName("companyCode")
    private String companyCode;

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    @SerializedName("departmentName")
    private String departmentName;

    public String getListDepChildren() {
        return listDepChildren;
    }

    public void setListDepChildren(String listDepChildren) {
        this.listDepChildren = listDepChildren;
    }

    /**
     * Typed as String, so Gson accepts a JSON string, number or boolean here as text, while a
     * nested array or object under this key fails parsing; listEmpChildren and children have the
     * same type.
     */
    @SerializedName("listDepChildren")
    private String listDepChildren;

    public String getServerGrade() {
        return serverGrade;
    }

    public void setServerGrade(String serverGrade) {
        this.serverGrade = serverGrade;
    }

    @SerializedName("serverGrade")
    private String serverGrade;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    @SerializedName("employeeId")
    private String employeeId;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Unannotated, so Gson binds the key mipmap; a missing value leaves 0.
     */
    private int mipmap;
    /**
     * Matched by its capitalised field name, so only a JSON key spelled Letter fills it, not
     * letter; getLetter and setLetter wrap it.
     */
    private String Letter;
    public String getListEmpChildren() {
        return listEmpChildren;
    }

    public void setListEmpChildren(String listEmpChildren) {
        this.listEmpChildren = listEmpChildren;
    }

    @SerializedName("listEmpChildren")
    private String listEmpChildren;

    /**
     * Gson reads rows and page as int, so a non-numeric value under either key fails parsing.
     */
    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    @SerializedName("rows")
    private int rows;

    public int getTotalWorkNum() {
        return totalWorkNum;
    }

    public void setTotalWorkNum(int totalWorkNum) {
        this.totalWorkNum = totalWorkNum;
    }

    @SerializedName("totalWorkNum")
    private int totalWorkNum;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @SerializedName("parentId")
    private String parentId;

    public String getEngineerStatus() {
        return engineerStatus;
    }

    public void setEngineerStatus(String engineerStatus) {
        this.engineerStatus = engineerStatus;
    }

    @SerializedName("engineerStatus")
    private String engineerStatus;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * mobilePhone, officePhone and contactNumber are three independent strings; nothing here picks
     * or formats between them.
     */
    @SerializedName("mobilePhone")
    private String mobilePhone;

    public String getUserGroupName() {
        return userGroupName;
    }

    public void setUserGroupName(String userGroupName) {
        this.userGroupName = userGroupName;
    }

    @SerializedName("userGroupName")
    private String userGroupName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("name")
    private String name;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    @SerializedName("roleName")
    private String roleName;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @SerializedName("page")
    private int page;

    public String getDempartmentName() {
        return dempartmentName;
    }

    public void setDempartmentName(String dempartmentName) {
        this.dempartmentName = dempartmentName;
    }

    /**
     * A separate key from departmentName; the two fields fill independently, so a response may set
     * one, both or neither.
     */
    @SerializedName("dempartmentName")
    private String dempartmentName;

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    @SerializedName("employeeName")
    private String employeeName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @SerializedName("groupName")
    private String groupName;

    public String getOfficePhone() {
        return officePhone;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    @SerializedName("officePhone")
    private String officePhone;

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    @SerializedName("contactNumber")
    private String contactNumber;

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    @SerializedName("createUserId")
    private String createUserId;

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * createDate and updateDate are plain strings; no date parsing or ordering check happens here.
     */
    @SerializedName("updateDate")
    private String updateDate;

    public String getIsSyn() {
        return isSyn;
    }

    public void setIsSyn(String isSyn) {
        this.isSyn = isSyn;
    }

    @SerializedName("isSyn")
    private String isSyn;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    @SerializedName("companyId")
    private String companyId;

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    @SerializedName("updateUserId")
    private String updateUserId;

    public String getAppEmployees() {
        return appEmployees;
    }

    public void setAppEmployees(String appEmployees) {
        this.appEmployees = appEmployees;
    }

    /**
     * A String here, whereas FunctionRowsItem types the same key as a List of Contact; only that
     * class turns an employee array into objects.
     */
    @SerializedName("appEmployees")
    private String appEmployees;

    public String getDepartmentDesc() {
        return departmentDesc;
    }

    public void setDepartmentDesc(String departmentDesc) {
        this.departmentDesc = departmentDesc;
    }

    @SerializedName("departmentDesc")
    private String departmentDesc;

    public int getConuntEmployee() {
        return conuntEmployee;
    }

    public void setConuntEmployee(int conuntEmployee) {
        this.conuntEmployee = conuntEmployee;
    }

    /**
     * Spelled conuntEmployee in both the field and the key, matching FunctionRowsItem; a key
     * spelled countEmployee would not fill it.
     */
    @SerializedName("conuntEmployee")
    private int conuntEmployee;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @SerializedName("createDate")
    private String createDate;

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    @SerializedName("children")
    private String children;

    public String getLetter() {
        return Letter;
    }

    public void setLetter(String letter) {
        Letter = letter;
    }

    public int getMipmap() {
        return mipmap;
    }

    public void setMipmap(int mipmap) {
        this.mipmap = mipmap;
    }

    /**
     * Like the other String fields, sourceFlag stays null when the response omits it, since Gson
     * writes nothing for absent keys.
     */
    @SerializedName("sourceFlag")
    private String sourceFlag;


    public String getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(String sourceFlag) {
        this.sourceFlag = sourceFlag;
    }
}
