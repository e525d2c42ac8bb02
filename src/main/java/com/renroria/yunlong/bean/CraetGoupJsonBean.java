/*
 * Gathers six String values into one object through its constructor so they can be turned into
 * JSON. Plain getters and setters allow later changes, and nothing in the class validates or
 * derives any value.
 */
package com.renroria.yunlong.bean;

public class CraetGoupJsonBean {
    private String mobilePhone;
    private String groupId;
    private String ownerCode;
    private String sourceFlag;
    private String serviceProviderCode;
    private String mainMobilePhone;

    /**
     * All six parameters are Strings and are assigned in order. Passing two of them in swapped
     * positions still compiles and silently stores each value in the wrong field.
     */
    public CraetGoupJsonBean(String mobilePhone, String groupId, String ownerCode, String sourceFlag, String serviceProviderCode, String mainMobilePhone) {
        this.mobilePhone = mobilePhone;
        this.groupId = groupId;
        this.ownerCode = ownerCode;
        this.sourceFlag = sourceFlag;
        this.serviceProviderCode = serviceProviderCode;
        this.mainMobilePhone = mainMobilePhone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public String getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(String sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    /**
     * Reads and writes the serviceProviderCode field despite the accessor's spelling. The JSON key
     * follows the field name, so it stays serviceProviderCode.
     */
    public String getServiceProviderCdoe() {
        return serviceProviderCode;
    }

    public void setServiceProviderCdoe(String serviceProviderCdoe) {
        this.serviceProviderCode = serviceProviderCdoe;
    }

    public String getMainMobilePhone() {
        return mainMobilePhone;
    }

    public void setMainMobilePhone(String mainMobilePhone) {
        this.mainMobilePhone = mainMobilePhone;
    }
}
