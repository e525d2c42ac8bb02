package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class InspectionDetail {

    /**
     * Typed as Object, and so are several later fields. With plain Gson, a JSON object here
     * becomes a map, a number becomes a Double and null stays null, so callers must check the type
     * before casting.
     */
    @Expose
    private Object appKey;
    /**
     * The name keeps this spelling; by default Gson matches the JSON key to the field name, so
     * renaming it stops this field from binding.
     */
    @Expose
    private Object appSectet;
    /**
     * Boxed Long, so it is null when the key is missing, unlike a primitive. Unboxing an absent
     * value throws NullPointerException.
     */
    @Expose
    private Long beginNo;
    @Expose
    private String createTime;
    @Expose
    private String createUserId;
    @Expose
    private String createUserName;
    @Expose
    private Object currentUserId;
    @Expose
    private Object endDate;
    @Expose
    private Long endNo;
    /**
     * This count and the other patrol counts are Long here but String in InspectionItem, so the
     * same JSON key is parsed differently by the two classes.
     */
    @Expose
    private Long exceptionPatrolNum;
    @Expose
    private Object execTime;
    /**
     * Kept as a String flag; the code attaches no parsing or fixed set of values to it.
     */
    @Expose
    private String isGps;
    @Expose
    private String isSeq;
    @Expose
    private Long normalPatrolNum;
    @Expose
    private Long notPatrolNum;
    @Expose
    private Object objectType;
    @Expose
    private String ownerCode;
    @Expose
    private Long page;
    @Expose
    private String patrolCode;
    @Expose
    private String patrolCompanyName;
    @Expose
    private Long patrolId;
    @Expose
    private Object patrolIdList;
    @Expose
    private String patrolName;
    /**
     * Starts as null, not as an empty list, and stays null when the key is missing. Iterate over
     * it only after a null check.
     */
    @Expose
    private List<PatrolOrderObject> patrolOrderObjectList = null;
    @Expose
    private String patrolTimeBegin;
    @Expose
    private String patrolTimeEnd;
    @Expose
    private String patrolUserId;
    @Expose
    private String patrolUserName;
    @Expose
    private String patrolUserphone;
    @Expose
    private Long planId;
    @Expose
    private Object puserId;
    /**
     * Boxed and nullable, like the other numeric fields in this class.
     */
    @Expose
    private Long range;
    @Expose
    private String remark;
    @Expose
    private Object roleId;
    @Expose
    private Long rowNo;
    /**
     * A Long count here, while the list of rows in the list beans is a List; the name does not
     * tell the two uses apart.
     */
    @Expose
    private Long rows;
    @Expose
    private String serverId;
    @Expose
    private Object sort;
    @Expose
    private Object sortKeyword;
    @Expose
    private Object startDate;
    @Expose
    private String status;
    @Expose
    private Object titles;
    @Expose
    private String validFlag;

    /**
     * 
     * @return
     *     The appKey
     */
    public Object getAppKey() {
        return appKey;
    }

    /**
     * 
     * @param appKey
     *     The appKey
     */
    public void setAppKey(Object appKey) {
        this.appKey = appKey;
    }

    /**
     * 
     * @return
     *     The appSectet
     */
    public Object getAppSectet() {
        return appSectet;
    }

    /**
     * 
     * @param appSectet
     *     The appSectet
     */
    public void setAppSectet(Object appSectet) {
        this.appSectet = appSectet;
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
     *     The createTime
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * 
     * @param createTime
     *     The createTime
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 
     * @return
     *     The createUserId
     */
    public String getCreateUserId() {
        return createUserId;
    }

    /**
     * 
     * @param createUserId
     *     The createUserId
     */
    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * 
     * @return
     *     The createUserName
     */
    public String getCreateUserName() {
        return createUserName;
    }

    /**
     * 
     * @param createUserName
     *     The createUserName
     */
    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    /**
     * 
     * @return
     *     The currentUserId
     */
    public Object getCurrentUserId() {
        return currentUserId;
    }

    /**
     * 
     * @param currentUserId
     *     The currentUserId
     */
    public void setCurrentUserId(Object currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * 
     * @return
     *     The endDate
     */
    public Object getEndDate() {
        return endDate;
    }

    /**
     * 
     * @param endDate
     *     The endDate
     */
    public void setEndDate(Object endDate) {
        this.endDate = endDate;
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
     *     The exceptionPatrolNum
     */
    public Long getExceptionPatrolNum() {
        return exceptionPatrolNum;
    }

    /**
     * 
     * @param exceptionPatrolNum
     *     The exceptionPatrolNum
     */
    public void setExceptionPatrolNum(Long exceptionPatrolNum) {
        this.exceptionPatrolNum = exceptionPatrolNum;
    }

    /**
     * 
     * @return
     *     The execTime
     */
    public Object getExecTime() {
        return execTime;
    }

    /**
     * 
     * @param execTime
     *     The execTime
     */
    public void setExecTime(Object execTime) {
        this.execTime = execTime;
    }

    /**
     * 
     * @return
     *     The isGps
     */
    public String getIsGps() {
        return isGps;
    }

    /**
     * 
     * @param isGps
     *     The isGps
     */
    public void setIsGps(String isGps) {
        this.isGps = isGps;
    }

    /**
     * 
     * @return
     *     The isSeq
     */
    public String getIsSeq() {
        return isSeq;
    }

    /**
     * 
     * @param isSeq
     *     The isSeq
     */
    public void setIsSeq(String isSeq) {
        this.isSeq = isSeq;
    }

    /**
     * 
     * @return
     *     The normalPatrolNum
     */
    public Long getNormalPatrolNum() {
        return normalPatrolNum;
    }

    /**
     * 
     * @param normalPatrolNum
     *     The normalPatrolNum
     */
    public void setNormalPatrolNum(Long normalPatrolNum) {
        this.normalPatrolNum = normalPatrolNum;
    }

    /**
     * 
     * @return
     *     The notPatrolNum
     */
    public Long getNotPatrolNum() {
        return notPatrolNum;
    }

    /**
     * 
     * @param notPatrolNum
     *     The notPatrolNum
     */
    public void setNotPatrolNum(Long notPatrolNum) {
        this.notPatrolNum = notPatrolNum;
    }

    /**
     * 
     * @return
     *     The objectType
     */
    public Object getObjectType() {
        return objectType;
    }

    /**
     * 
     * @param objectType
     *     The objectType
     */
    public void setObjectType(Object objectType) {
        this.objectType = objectType;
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
     *     The page
     */
    public Long getPage() {
        return page;
    }

    /**
     * 
     * @param page
     *     The page
     */
    public void setPage(Long page) {
        this.page = page;
    }

    /**
     * 
     * @return
     *     The patrolCode
     */
    public String getPatrolCode() {
        return patrolCode;
    }

    /**
     * 
     * @param patrolCode
     *     The patrolCode
     */
    public void setPatrolCode(String patrolCode) {
        this.patrolCode = patrolCode;
    }

    /**
     * 
     * @return
     *     The patrolCompanyName
     */
    public String getPatrolCompanyName() {
        return patrolCompanyName;
    }

    /**
     * 
     * @param patrolCompanyName
     *     The patrolCompanyName
     */
    public void setPatrolCompanyName(String patrolCompanyName) {
        this.patrolCompanyName = patrolCompanyName;
    }

    /**
     * 
     * @return
     *     The patrolId
     */
    public Long getPatrolId() {
        return patrolId;
    }

    /**
     * 
     * @param patrolId
     *     The patrolId
     */
    public void setPatrolId(Long patrolId) {
        this.patrolId = patrolId;
    }

    /**
     * 
     * @return
     *     The patrolIdList
     */
    public Object getPatrolIdList() {
        return patrolIdList;
    }

    /**
     * 
     * @param patrolIdList
     *     The patrolIdList
     */
    public void setPatrolIdList(Object patrolIdList) {
        this.patrolIdList = patrolIdList;
    }

    /**
     * 
     * @return
     *     The patrolName
     */
    public String getPatrolName() {
        return patrolName;
    }

    /**
     * 
     * @param patrolName
     *     The patrolName
     */
    public void setPatrolName(String patrolName) {
        this.patrolName = patrolName;
    }

    /**
     * 
     * @return
     *     The patrolOrderObjectList
     */
    public List<PatrolOrderObject> getPatrolOrderObjectList() {
        // Returns the stored list itself, not a copy, so changes made through it change this bean.
        return patrolOrderObjectList;
    }

    /**
     * 
     * @param patrolOrderObjectList
     *     The patrolOrderObjectList
     */
    public void setPatrolOrderObjectList(List<PatrolOrderObject> patrolOrderObjectList) {
        // Keeps a reference to the list that is passed in; later changes to that list show up
        // here.
        this.patrolOrderObjectList = patrolOrderObjectList;
    }

    /**
     * 
     * @return
     *     The patrolTimeBegin
     */
    public String getPatrolTimeBegin() {
        return patrolTimeBegin;
    }

    /**
     * 
     * @param patrolTimeBegin
     *     The patrolTimeBegin
     */
    public void setPatrolTimeBegin(String patrolTimeBegin) {
        this.patrolTimeBegin = patrolTimeBegin;
    }

    /**
     * 
     * @return
     *     The patrolTimeEnd
     */
    public String getPatrolTimeEnd() {
        return patrolTimeEnd;
    }

    /**
     * 
     * @param patrolTimeEnd
     *     The patrolTimeEnd
     */
    public void setPatrolTimeEnd(String patrolTimeEnd) {
        this.patrolTimeEnd = patrolTimeEnd;
    }

    /**
     * 
     * @return
     *     The patrolUserId
     */
    public String getPatrolUserId() {
        return patrolUserId;
    }

    /**
     * 
     * @param patrolUserId
     *     The patrolUserId
     */
    public void setPatrolUserId(String patrolUserId) {
        this.patrolUserId = patrolUserId;
    }

    /**
     * 
     * @return
     *     The patrolUserName
     */
    public String getPatrolUserName() {
        return patrolUserName;
    }

    /**
     * 
     * @param patrolUserName
     *     The patrolUserName
     */
    public void setPatrolUserName(String patrolUserName) {
        this.patrolUserName = patrolUserName;
    }

    /**
     * 
     * @return
     *     The patrolUserphone
     */
    public String getPatrolUserphone() {
        return patrolUserphone;
    }

    /**
     * 
     * @param patrolUserphone
     *     The patrolUserphone
     */
    public void setPatrolUserphone(String patrolUserphone) {
        this.patrolUserphone = patrolUserphone;
    }

    /**
     * 
     * @return
     *     The planId
     */
    public Long getPlanId() {
        return planId;
    }

    /**
     * 
     * @param planId
     *     The planId
     */
    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    /**
     * 
     * @return
     *     The puserId
     */
    public Object getPuserId() {
        return puserId;
    }

    /**
     * 
     * @param puserId
     *     The puserId
     */
    public void setPuserId(Object puserId) {
        this.puserId = puserId;
    }

    /**
     * 
     * @return
     *     The range
     */
    public Long getRange() {
        return range;
    }

    /**
     * 
     * @param range
     *     The range
     */
    public void setRange(Long range) {
        this.range = range;
    }

    /**
     * 
     * @return
     *     The remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 
     * @param remark
     *     The remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 
     * @return
     *     The roleId
     */
    public Object getRoleId() {
        return roleId;
    }

    /**
     * 
     * @param roleId
     *     The roleId
     */
    public void setRoleId(Object roleId) {
        this.roleId = roleId;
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
     *     The rows
     */
    public Long getRows() {
        return rows;
    }

    /**
     * 
     * @param rows
     *     The rows
     */
    public void setRows(Long rows) {
        this.rows = rows;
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
     *     The sort
     */
    public Object getSort() {
        return sort;
    }

    /**
     * 
     * @param sort
     *     The sort
     */
    public void setSort(Object sort) {
        this.sort = sort;
    }

    /**
     * 
     * @return
     *     The sortKeyword
     */
    public Object getSortKeyword() {
        return sortKeyword;
    }

    /**
     * 
     * @param sortKeyword
     *     The sortKeyword
     */
    public void setSortKeyword(Object sortKeyword) {
        this.sortKeyword = sortKeyword;
    }

    /**
     * 
     * @return
     *     The startDate
     */
    public Object getStartDate() {
        return startDate;
    }

    /**
     * 
     * @param startDate
     *     The startDate
     */
    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The titles
     */
    public Object getTitles() {
        return titles;
    }

    /**
     * 
     * @param titles
     *     The titles
     */
    public void setTitles(Object titles) {
        this.titles = titles;
    }

    /**
     * 
     * @return
     *     The validFlag
     */
    public String getValidFlag() {
        return validFlag;
    }

    /**
     * 
     * @param validFlag
     *     The validFlag
     */
    public void setValidFlag(String validFlag) {
        this.validFlag = validFlag;
    }

}
