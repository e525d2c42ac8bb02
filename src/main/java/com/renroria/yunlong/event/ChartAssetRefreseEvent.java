/*
 * Carries five target identifiers (company code, service code, project id, department id and
 * server id) used to refresh the asset structure page. The constructor takes them in that order,
 * and each has a plain getter and setter, so a receiver may read or overwrite any of them after
 * the event is built.
 */
package com.renroria.yunlong.event;

/**
 * @description：用于刷新资产架构页面的事件
 */
public class ChartAssetRefreseEvent {

    private String targetCompanyCode;
    private String targetServiceCode;
    private String targetProjectId;
    private String targetDepartmentId;
    private String targetServerId;

    /**
     * All five parameters are Strings, so swapping two still compiles but sends the wrong target;
     * the server id comes last here even though its accessors are declared first.
     */
    public ChartAssetRefreseEvent(String targetCompanyCode, String targetServiceCode, String targetProjectId, String targetDepartmentId, String targetServerId) {
        this.targetCompanyCode = targetCompanyCode;
        this.targetServiceCode = targetServiceCode;
        this.targetProjectId = targetProjectId;
        this.targetDepartmentId = targetDepartmentId;
        this.targetServerId = targetServerId;
    }

    public String getTargetServerId() {
        return targetServerId;
    }

    public void setTargetServerId(String targetServerId) {
        this.targetServerId = targetServerId;
    }

    public String getTargetCompanyCode() {
        return targetCompanyCode;
    }

    public void setTargetCompanyCode(String targetCompanyCode) {
        this.targetCompanyCode = targetCompanyCode;
    }

    public String getTargetServiceCode() {
        return targetServiceCode;
    }

    public void setTargetServiceCode(String targetServiceCode) {
        this.targetServiceCode = targetServiceCode;
    }

    public String getTargetProjectId() {
        return targetProjectId;
    }

    public void setTargetProjectId(String targetProjectId) {
        this.targetProjectId = targetProjectId;
    }

    public String getTargetDepartmentId() {
        return targetDepartmentId;
    }

    public void setTargetDepartmentId(String targetDepartmentId) {
        this.targetDepartmentId = targetDepartmentId;
    }
}
