package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;

public class ObjectItem {
    @Expose
    private String appKey;
    @Expose
    private String appSectet;
    @Expose
    private String authPatrolUserId;
    @Expose
    private Long beginNo;
    @Expose
    private String channel;
    @Expose
    private String currentUserId;
    @Expose
    private String dealtNum;
    @Expose
    private Long endNo;
    @Expose
    private String functionCode;
    @Expose
    private String functionName;
    @Expose
    private Long isExpireFlag;
    @Expose
    private String moduleCode;
    @Expose
    private String moduleList;
    @Expose
    private String moduleVersion;
    @Expose
    private String nowStat;
    @Expose
    private String ownerCode;
    @Expose
    private String patrolParam;
    @Expose
    private Long roleFuncId;
    @Expose
    private String roleId;
    @Expose
    private String roleIdList;
    @Expose
    private Long rowNo;
    @Expose
    private String serverId;
    @Expose
    private String serviceDeskCodes;
    @Expose
    private String sort;
    @Expose
    private String sortKeyword;
    @Expose
    private Long sortNo;
    @Expose
    private String type;
    @Expose
    private String userIsValidFlag;

    /**
     * The only constructor, so there is no no-argument one; Gson then builds instances without
     * running it, and fields it never sees stay null.
     */
    public ObjectItem(String functionCode, String functionName) {
        this.functionCode = functionCode;
        this.functionName = functionName;
    }

    /**
     * 
     * @return
     *     The appKey
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * 
     * @param appKey
     *     The appKey
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * 
     * @return
     *     The appSectet
     */
    public String getAppSectet() {
        return appSectet;
    }

    /**
     * 
     * @param appSectet
     *     The appSectet
     */
    public void setAppSectet(String appSectet) {
        this.appSectet = appSectet;
    }

    /**
     * 
     * @return
     *     The authPatrolUserId
     */
    public String getAuthPatrolUserId() {
        return authPatrolUserId;
    }

    /**
     * 
     * @param authPatrolUserId
     *     The authPatrolUserId
     */
    public void setAuthPatrolUserId(String authPatrolUserId) {
        this.authPatrolUserId = authPatrolUserId;
    }

    /**
     * 
     * @return
     *     The beginNo
     */
    public Long getBeginNo() {
        return beginNo;
    }

    /**
     * 
     * @param beginNo
     *     The beginNo
     */
    public void setBeginNo(Long beginNo) {
        this.beginNo = beginNo;
    }

    /**
     * 
     * @return
     *     The channel
     */
    public String getChannel() {
        return channel;
    }

    /**
     * 
     * @param channel
     *     The channel
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * 
     * @return
     *     The currentUserId
     */
    public String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * 
     * @param currentUserId
     *     The currentUserId
     */
    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * 
     * @return
     *     The dealtNum
     */
    public String getDealtNum() {
        return dealtNum;
    }

    /**
     * 
     * @param dealtNum
     *     The dealtNum
     */
    public void setDealtNum(String dealtNum) {
        this.dealtNum = dealtNum;
    }

    /**
     * 
     * @return
     *     The endNo
     */
    public Long getEndNo() {
        return endNo;
    }

    /**
     * 
     * @param endNo
     *     The endNo
     */
    public void setEndNo(Long endNo) {
        this.endNo = endNo;
    }

    /**
     * 
     * @return
     *     The functionCode
     */
    public String getFunctionCode() {
        return functionCode;
    }

    /**
     * 
     * @param functionCode
     *     The functionCode
     */
    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    /**
     * 
     * @return
     *     The functionName
     */
    public String getFunctionName() {
        return functionName;
    }

    /**
     * 
     * @param functionName
     *     The functionName
     */
    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    /**
     * 
     * @return
     *     The isExpireFlag
     */
    public Long getIsExpireFlag() {
        return isExpireFlag;
    }

    /**
     * 
     * @param isExpireFlag
     *     The isExpireFlag
     */
    public void setIsExpireFlag(Long isExpireFlag) {
        this.isExpireFlag = isExpireFlag;
    }

    /**
     * 
     * @return
     *     The moduleCode
     */
    public String getModuleCode() {
        return moduleCode;
    }

    /**
     * 
     * @param moduleCode
     *     The moduleCode
     */
    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    /**
     * 
     * @return
     *     The moduleList
     */
    public String getModuleList() {
        return moduleList;
    }

    /**
     * 
     * @param moduleList
     *     The moduleList
     */
    public void setModuleList(String moduleList) {
        this.moduleList = moduleList;
    }

    /**
     * 
     * @return
     *     The moduleVersion
     */
    public String getModuleVersion() {
        return moduleVersion;
    }

    /**
     * 
     * @param moduleVersion
     *     The moduleVersion
     */
    public void setModuleVersion(String moduleVersion) {
        this.moduleVersion = moduleVersion;
    }

    /**
     * 
     * @return
     *     The nowStat
     */
    public String getNowStat() {
        return nowStat;
    }

    /**
     * 
     * @param nowStat
     *     The nowStat
     */
    public void setNowStat(String nowStat) {
        this.nowStat = nowStat;
    }

    /**
     * 
     * @return
     *     The ownerCode
     */
    public String getOwnerCode() {
        return ownerCode;
    }

    /**
     * 
     * @param ownerCode
     *     The ownerCode
     */
    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    /**
     * 
     * @return
     *     The patrolParam
     */
    public String getPatrolParam() {
        return patrolParam;
    }

    /**
     * 
     * @param patrolParam
     *     The patrolParam
     */
    public void setPatrolParam(String patrolParam) {
        this.patrolParam = patrolParam;
    }

    /**
     * 
     * @return
     *     The roleFuncId
     */
    public Long getRoleFuncId() {
        return roleFuncId;
    }

    /**
     * 
     * @param roleFuncId
     *     The roleFuncId
     */
    public void setRoleFuncId(Long roleFuncId) {
        this.roleFuncId = roleFuncId;
    }

    /**
     * 
     * @return
     *     The roleId
     */
    public String getRoleId() {
        return roleId;
    }

    /**
     * 
     * @param roleId
     *     The roleId
     */
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * 
     * @return
     *     The roleIdList
     */
    public String getRoleIdList() {
        return roleIdList;
    }

    /**
     * 
     * @param roleIdList
     *     The roleIdList
     */
    public void setRoleIdList(String roleIdList) {
        this.roleIdList = roleIdList;
    }

    /**
     * 
     * @return
     *     The rowNo
     */
    public Long getRowNo() {
        return rowNo;
    }

    /**
     * 
     * @param rowNo
     *     The rowNo
     */
    public void setRowNo(Long rowNo) {
        this.rowNo = rowNo;
    }

    /**
     * 
     * @return
     *     The serverId
     */
    public String getServerId() {
        return serverId;
    }

    /**
     * 
     * @param serverId
     *     The serverId
     */
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /**
     * 
     * @return
     *     The serviceDeskCodes
     */
    public String getServiceDeskCodes() {
        return serviceDeskCodes;
    }

    /**
     * 
     * @param serviceDeskCodes
     *     The serviceDeskCodes
     */
    public void setServiceDeskCodes(String serviceDeskCodes) {
        this.serviceDeskCodes = serviceDeskCodes;
    }

    /**
     * 
     * @return
     *     The sort
     */
    public String getSort() {
        return sort;
    }

    /**
     * 
     * @param sort
     *     The sort
     */
    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * 
     * @return
     *     The sortKeyword
     */
    public String getSortKeyword() {
        return sortKeyword;
    }

    /**
     * 
     * @param sortKeyword
     *     The sortKeyword
     */
    public void setSortKeyword(String sortKeyword) {
        this.sortKeyword = sortKeyword;
    }

    /**
     * 
     * @return
     *     The sortNo
     */
    public Long getSortNo() {
        return sortNo;
    }

    /**
     * 
     * @param sortNo
     *     The sortNo
     */
    public void setSortNo(Long sortNo) {
        this.sortNo = sortNo;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The userIsValidFlag
     */
    public String getUserIsValidFlag() {
        return userIsValidFlag;
    }

    /**
     * 
     * @param userIsValidFlag
     *     The userIsValidFlag
     */
    public void setUserIsValidFlag(String userIsValidFlag) {
        this.userIsValidFlag = userIsValidFlag;
    }

}
