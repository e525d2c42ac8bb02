/*
 * Mutable holder for one response entry: a count, a description, an input-box flag, and several
 * ids and names for the request, user, work order, charge type and company. It has only the
 * implicit no-argument constructor, so until a setter runs the ints are 0, isState is false and
 * every String is null.
 */
package com.renroria.yunlong.bean;

public class MuchAssignedBean {
    private int inputCount;//录入数量
    private String responseDes;//回复内容
    /**
     * The field is named isState but the accessors are isState() and setState(), so bean-style
     * tools see a boolean property named state.
     */
    private boolean isState;//输入框状态
    /**
     * outsourceFlag is a String, not a boolean, so it is compared as text and is null when unset.
     */
    private String outsourceFlag;//是否外包 true:1 / false:0
    private String requestId;//工单ID
    private String responseUserId;//用户id
    private String responseUserName;//用户名
    private String workOrder;//工单号值
    /**
     * workSignId is an int while the other ids are Strings, so an unset value reads as 0, not
     * null.
     */
    private int workSignId;//工单号数据字典id
    private String workSignName;//工单号名称（数据字典名称）
    /**
     * chargeTypeId and chargename are independent fields: setting one never updates the other, so
     * the two must be set together to stay in step.
     */
    private String chargeTypeId;//计费类型
    private String chargename;//计费类型
    private String responseCompanyCode;//服务商代码
    private String responseCompanyName;//服务商名称

    public int getInputCount() {
        return inputCount;
    }

    public void setInputCount(int inputCount) {
        this.inputCount = inputCount;
    }

    public String getResponseDes() {
        return responseDes;
    }

    public void setResponseDes(String responseDes) {
        this.responseDes = responseDes;
    }

    public boolean isState() {
        return isState;
    }

    public void setState(boolean state) {
        isState = state;
    }

    public String getOutsourceFlag() {
        return outsourceFlag;
    }

    public void setOutsourceFlag(String outsourceFlag) {
        this.outsourceFlag = outsourceFlag;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getResponseUserId() {
        return responseUserId;
    }

    public void setResponseUserId(String responseUserId) {
        this.responseUserId = responseUserId;
    }

    public String getResponseUserName() {
        return responseUserName;
    }

    public void setResponseUserName(String responseUserName) {
        this.responseUserName = responseUserName;
    }

    public String getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(String workOrder) {
        this.workOrder = workOrder;
    }

    public int getWorkSignId() {
        return workSignId;
    }

    public void setWorkSignId(int workSignId) {
        this.workSignId = workSignId;
    }

    public String getWorkSignName() {
        return workSignName;
    }

    public void setWorkSignName(String workSignName) {
        this.workSignName = workSignName;
    }

    public String getChargeTypeId() {
        return chargeTypeId;
    }

    public void setChargeTypeId(String chargeTypeId) {
        this.chargeTypeId = chargeTypeId;
    }

    public String getChargename() {
        return chargename;
    }

    public void setChargename(String chargename) {
        this.chargename = chargename;
    }

    public String getResponseCompanyName() {
        return responseCompanyName;
    }

    public void setResponseCompanyName(String responseCompanyName) {
        this.responseCompanyName = responseCompanyName;
    }

    public String getResponseCompanyCode()
    {
        return responseCompanyCode;
    }

    public void setResponseCompanyCode(String responseCompanyCode)
    {
        this.responseCompanyCode = responseCompanyCode;
    }
}
