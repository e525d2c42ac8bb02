/*
 * Holds one module and license settings record that arrives as JSON and is also stored in the
 * local LitePal database, since the class extends LitePalSupport. Gson fills the fields through
 * their @SerializedName keys, and LitePal saves the same fields as columns. Every value, including
 * numeric codes and flags, is kept as a String with plain getters and setters.
 */
package com.renroria.yunlong.bean.module;

import com.google.gson.annotations.SerializedName;
import com.renroria.yunlong.utils.StringUtils;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class ModuleInfo extends LitePalSupport {
    /**
     * The column default and the field initializer set the same constant, so every instance
     * carries that value, whether it is built in code or by Gson from JSON that lacks this key.
     * Keep the two values in step.
     */
    @Column(defaultValue = "moduleinfoid")
    private String moduleInfoId = "moduleinfoid";//辅助LitePal框架数据库增删改查
    @SerializedName("moduleVersions")
    private String moduleVersions; //模块版本改变标志：如全局版本
    /**
     * Codes such as these are strings, so checks must compare text, for example
     * "2".equals(getMaterialValuation()). A missing key leaves the field null.
     */
    @SerializedName("materialValuation")
    private String materialValuation;//1,单价未估值。2，单价估值私有。3，单价为空。4，单价估值共有
    @SerializedName("expireAllWhetther")
    private String expireAllWhetther; //权限到期
    @SerializedName("moduleInfoFlag")
    private String moduleInfoFlag; //产品版本
    /**
     * Holds the text codes 0, 1 or 2. Nothing here limits it to those values, so any other string
     * passes through unchanged.
     */
    @SerializedName("adminIsDrop")
    private String adminIsDrop; //企业管理员是否可以删除---删除成员   0：不可以；1：管理员可以删除；2：全部可以删除
    @SerializedName("moduleConfig")
    private String moduleConfig; //模块配置--0，1，2，层级
    @SerializedName("moduleVersion")
    private String moduleVersion; //模块版本
    @SerializedName("moduleVersionExpire")
    private String moduleVersionExpire; //版本有效期
    @SerializedName("moduleNum")
    private String moduleNum; //模块数量
    @SerializedName("ownerCode")
    private String ownerCode; //所有者 编号
    @SerializedName("notifyParam")
    private String notifyParam; //通知参数
    @SerializedName("popupIsHint")
    private String popupIsHint; //弹窗提醒
    @SerializedName("sendParam")
    private String sendParam;//0 关闭 1 开启
    @SerializedName("userIsValidFlag")
    private String userIsValidFlag;//1,已到期，2，即将到期
    @SerializedName("patrolParam")
    private String patrolParam;//巡检模块版本改变标志：如全局版本

    public String getMaterialValuation() {
        return materialValuation;
    }

    public void setMaterialValuation(String materialValuation) {
        this.materialValuation = materialValuation;
    }

    public String getPatrolParam() {
        return patrolParam;
    }

    public void setPatrolParam(String patrolParam) {
        this.patrolParam = patrolParam;
    }

    public String getModuleInfoId() {
        return moduleInfoId;
    }

    public void setModuleInfoId(String moduleInfoId) {
        this.moduleInfoId = moduleInfoId;
    }

    public String getExpireAllWhetther() {
        return expireAllWhetther;
    }

    public void setExpireAllWhetther(String expireAllWhetther) {
        this.expireAllWhetther = expireAllWhetther;
    }

    public String getModuleInfoFlag() {
        return moduleInfoFlag;
    }

    public void setModuleInfoFlag(String moduleInfoFlag) {
        this.moduleInfoFlag = moduleInfoFlag;
    }

    public String getModuleVersion() {
        return moduleVersion;
    }

    public void setModuleVersion(String moduleVersion) {
        this.moduleVersion = moduleVersion;
    }

    public String getModuleVersionExpire() {
        return moduleVersionExpire;
    }

    public void setModuleVersionExpire(String moduleVersionExpire) {
        this.moduleVersionExpire = moduleVersionExpire;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    /**
     * Every other getter here returns its field as stored. This one passes the value through
     * StringUtils.value before returning it.
     */
    public String getUserIsValidFlag() {
        return StringUtils.value(userIsValidFlag);
    }

    public void setUserIsValidFlag(String userIsValidFlag) {
        this.userIsValidFlag = userIsValidFlag;
    }

    public String getPopupIsHint() {
        return popupIsHint;
    }

    public void setPopupIsHint(String popupIsHint) {
        this.popupIsHint = popupIsHint;
    }

    public String getModuleConfig() {
        return moduleConfig;
    }

    public void setModuleConfig(String moduleConfig) {
        this.moduleConfig = moduleConfig;
    }

    public String getModuleNum() {
        return moduleNum;
    }

    public void setModuleNum(String moduleNum) {
        this.moduleNum = moduleNum;
    }

    public String getModuleVersions() {
        return moduleVersions;
    }

    public void setModuleVersions(String moduleVersions) {
        this.moduleVersions = moduleVersions;
    }

    public String getNotifyParam() {
        return notifyParam;
    }

    public void setNotifyParam(String notifyParam) {
        this.notifyParam = notifyParam;
    }

    /**
     * Returns the raw string, so a missing key yields null. Callers comparing against "0" or "1"
     * should put the literal first.
     */
    public String getSendParam() {
        return sendParam;
    }

    public void setSendParam(String sendParam) {
        this.sendParam = sendParam;
    }

    public String getAdminIsDrop() {
        return adminIsDrop;
    }

    public void setAdminIsDrop(String adminIsDrop) {
        this.adminIsDrop = adminIsDrop;
    }
}
