package com.renroria.yunlong.event;

/**
 * EventBus event: the filter of the stock-take asset list.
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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getBuyTimeBegin() {
        return buyTimeBegin;
    }

    public void setBuyTimeBegin(String buyTimeBegin) {
        this.buyTimeBegin = buyTimeBegin;
    }

    public String getBuyTimeEnd() {
        return buyTimeEnd;
    }

    public void setBuyTimeEnd(String buyTimeEnd) {
        this.buyTimeEnd = buyTimeEnd;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
