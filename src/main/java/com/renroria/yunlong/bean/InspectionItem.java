package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;

/**
 * Has the same keys as InspectionDetail, but every numeric field is a String and the order-object
 * list is untyped, so the same JSON binds to both classes with different Java types.
 */
public class InspectionItem {

    /**
     * Typed as Object. With plain Gson, a JSON object here becomes a map and a number becomes a
     * Double, so callers must check the type before casting.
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
     * A String, not a number. Gson still accepts a JSON number here and stores its text, for
     * example 10 is stored as "10", so callers parse it before doing arithmetic.
     */
    @Expose
    private String beginNo;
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
    private String endNo;
    /**
     * A String count, while InspectionDetail holds the same key as a Long.
     */
    @Expose
    private String exceptionPatrolNum;
    @Expose
    private Object execTime;
    @Expose
    private String isGps;
    @Expose
    private String isSeq;
    @Expose
    private String normalPatrolNum;
    @Expose
    private String notPatrolNum;
    @Expose
    private Object objectType;
    @Expose
    private String ownerCode;
    @Expose
    private String page;
    @Expose
    private String patrolCode;
    @Expose
    private String patrolCompanyName;
    @Expose
    private String patrolId;
    @Expose
    private Object patrolIdList;
    @Expose
    private String patrolName;
    /**
     * Object rather than a typed list. A JSON array here becomes a list of maps, not of
     * PatrolOrderObject.
     */
    @Expose
    private Object patrolOrderObjectList;
    @Expose
    private String patrolTimeBegin;
    @Expose
    private String patrolTimeEnd;
    @Expose
    private String patrolUserId;
    /**
     * Object here but String in InspectionDetail, so code moving values between the two classes
     * needs a cast or a conversion.
     */
    @Expose
    private Object patrolUserName;
    /**
     * Object here but String in InspectionDetail.
     */
    @Expose
    private Object patrolUserphone;
    @Expose
    private String planId;
    @Expose
    private Object puserId;
    /**
     * Stored as text; parse it before comparing it as a number.
     */
    @Expose
    private String range;
    @Expose
    private String remark;
    @Expose
    private Object roleId;
    @Expose
    private String rowNo;
    /**
     * A String, though the same key is a Long in InspectionDetail.
     */
    @Expose
    private String rows;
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
    public String getBeginNo() {
        return beginNo;
    }

    /**
     * 
     * @param beginNo
     *     The beginNo
     */
    public void setBeginNo(String beginNo) {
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
    public String getEndNo() {
        return endNo;
    }

    /**
     * 
     * @param endNo
     *     The endNo
     */
    public void setEndNo(String endNo) {
        this.endNo = endNo;
    }

    /**
     * 
     * @return
     *     The exceptionPatrolNum
     */
    public String getExceptionPatrolNum() {
        return exceptionPatrolNum;
    }

    /**
     * 
     * @param exceptionPatrolNum
     *     The exceptionPatrolNum
     */
    public void setExceptionPatrolNum(String exceptionPatrolNum) {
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
    public String getNormalPatrolNum() {
        return normalPatrolNum;
    }

    /**
     * 
     * @param normalPatrolNum
     *     The normalPatrolNum
     */
    public void setNormalPatrolNum(String normalPatrolNum) {
        this.normalPatrolNum = normalPatrolNum;
    }

    /**
     * 
     * @return
     *     The notPatrolNum
     */
    public String getNotPatrolNum() {
        return notPatrolNum;
    }

    /**
     * 
     * @param notPatrolNum
     *     The notPatrolNum
     */
    public void setNotPatrolNum(String notPatrolNum) {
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
    public String getPage() {
        return page;
    }

    /**
     * 
     * @param page
     *     The page
     */
    public void setPage(String page) {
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
    public String getPatrolId() {
        return patrolId;
    }

    /**
     * 
     * @param patrolId
     *     The patrolId
     */
    public void setPatrolId(String patrolId) {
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
    public Object getPatrolOrderObjectList() {
        // Returns whatever Gson built for this key. Casting it to a list of PatrolOrderObject
        // fails once its elements are used.
        return patrolOrderObjectList;
    }

    /**
     * 
     * @param patrolOrderObjectList
     *     The patrolOrderObjectList
     */
    public void setPatrolOrderObjectList(Object patrolOrderObjectList) {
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
    public Object getPatrolUserName() {
        return patrolUserName;
    }

    /**
     * 
     * @param patrolUserName
     *     The patrolUserName
     */
    public void setPatrolUserName(Object patrolUserName) {
        this.patrolUserName = patrolUserName;
    }

    /**
     * 
     * @return
     *     The patrolUserphone
     */
    public Object getPatrolUserphone() {
        return patrolUserphone;
    }

    /**
     * 
     * @param patrolUserphone
     *     The patrolUserphone
     */
    public void setPatrolUserphone(Object patrolUserphone) {
        this.patrolUserphone = patrolUserphone;
    }

    /**
     * 
     * @return
     *     The planId
     */
    public String getPlanId() {
        return planId;
    }

    /**
     * 
     * @param planId
     *     The planId
     */
    public void setPlanId(String planId) {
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
    public String getRange() {
        return range;
    }

    /**
     * 
     * @param range
     *     The range
     */
    public void setRange(String range) {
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
    public String getRowNo() {
        return rowNo;
    }

    /**
     * 
     * @param rowNo
     *     The rowNo
     */
    public void setRowNo(String rowNo) {
        this.rowNo = rowNo;
    }

    /**
     * 
     * @return
     *     The rows
     */
    public String getRows() {
        return rows;
    }

    /**
     * 
     * @param rows
     *     The rows
     */
    public void setRows(String rows) {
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
