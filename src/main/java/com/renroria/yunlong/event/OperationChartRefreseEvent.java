/*
 * Carries five targets for refreshing the operations structure page: server id, server folder
 * code, project id, department id and an outsource flag, all held as Strings. Each has a getter
 * and setter, so receivers may read or overwrite them after the event is built.
 */
package com.renroria.yunlong.event;

/**
 * @description：运维架构页面事件
 */
public class OperationChartRefreseEvent {

    private String targetServerId;
    private String targetServerFloderCode;
    private String targetProjectId;
    private String targetDepartmentId;
    private String targetOutSourceFlag;

    /**
     * Order differs from ChartAssetRefreseEvent, with the server id first here; all five are
     * Strings, so a swapped argument compiles but carries the wrong value. The outsource flag is
     * text, not a boolean, so receivers must compare it as a string.
     */
    public OperationChartRefreseEvent(String targetServerId, String targetServerFloderCode, String targetProjectId, String targetDepartmentId, String targetOutSourceFlag) {
        this.targetServerId = targetServerId;
        this.targetServerFloderCode = targetServerFloderCode;
        this.targetProjectId = targetProjectId;
        this.targetDepartmentId = targetDepartmentId;
        this.targetOutSourceFlag = targetOutSourceFlag;
    }

    public String getTargetOutSourceFlag() {
        return targetOutSourceFlag;
    }

    public void setTargetOutSourceFlag(String targetOutSourceFlag) {
        this.targetOutSourceFlag = targetOutSourceFlag;
    }

    public String getTargetServerId() {
        return targetServerId;
    }

    public void setTargetServerId(String targetServerId) {
        this.targetServerId = targetServerId;
    }

    public String getTargetServerFloderCode() {
        return targetServerFloderCode;
    }

    public void setTargetServerFloderCode(String targetServerFloderCode) {
        this.targetServerFloderCode = targetServerFloderCode;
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
