package com.renroria.yunlong.event;

/**
 * TODO
 */
public class MoncheckEvent {

    private String areaCode;
    private String buyTimeBegin;
    private String buyTimeEnd;
    private String inventoryId;
    private String locationId;
    private String remark;
    private String typeId;
    private String serverId;
    private String departmentId;
    private String employeeId;

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBuyTimeBegin(String buyTimeBegin) {
        this.buyTimeBegin = buyTimeBegin;
    }

    public void setBuyTimeEnd(String buyTimeEnd) {
        this.buyTimeEnd = buyTimeEnd;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getRemark() {
        return remark;
    }

    public String getBuyTimeBegin() {
        return buyTimeBegin;
    }

    public String getBuyTimeEnd() {
        return buyTimeEnd;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getServerId() {
        return serverId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getDepartmentId() {
        return departmentId;
    }
}
