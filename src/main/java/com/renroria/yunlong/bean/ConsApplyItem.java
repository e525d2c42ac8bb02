/*
 * Holds one record that Gson can read from or write to JSON: every field carries @Expose and has a
 * plain getter and setter, with no logic, validation or defaults. Fields named for dates, amounts
 * and totals stay as raw Strings. Counters and paging values are boxed Longs, and material lines
 * are a list of MaterialDetail, so any key missing from the JSON leaves null. No accessor depends
 * on another, so calls may come in any order.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ConsApplyItem {
    /**
     * This field, like endDate, startDate and the real* date fields, is kept as text. Nothing here
     * parses or checks its format, so any date comparison or ordering has to happen where these
     * values are used.
     */
    @Expose
    private String businessDate;
    @Expose
    private String dataCode;
    @Expose
    private String companyName;
    @Expose
    private String correlationCode;
    @Expose
    private String createTime;
    @Expose
    private String createUserId;
    @Expose
    private String createUserName;
    @Expose
    private String currentUserId;
    @Expose
    private String dataId;
    @Expose
    private String dataTypeName;
    @Expose
    private String dateFlag;
    @Expose
    private String endDate;
    /**
     * endMoney, startMoney and totalMoney are Strings. Gson's String handling accepts a JSON
     * number as well, so 12.5 arrives as the text "12.5" and is never turned into a numeric type
     * here.
     */
    @Expose
    private String endMoney;
    /**
     * A boxed Long rather than a primitive long, so an absent key leaves null, and unboxing that
     * null into a long throws NullPointerException.
     */
    @Expose
    private Long endNo;
    @Expose
    private String houseId;
    @Expose
    private String houseName;
    @Expose
    private String inHouseId;
    @Expose
    private String inHouseName;
    /**
     * Set independently of materialDetailList; nothing in this class keeps the count equal to the
     * list's size.
     */
    @Expose
    private Long materialCount;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changes made to the list through either side show up in this object.
     */
    @Expose
    private List<MaterialDetail> materialDetailList;
    @Expose
    private String materialValuation;
    @Expose
    private String noteCode;
    @Expose
    private String ownerCode;
    /**
     * page, rows and rowNo are boxed Longs like endNo and are null when the JSON leaves them out.
     */
    @Expose
    private Long page;
    @Expose
    private String realBusinessDate;
    @Expose
    private String realEndDate;
    @Expose
    private String realStartDate;
    @Expose
    private String remark;
    @Expose
    private String requestId;
    @Expose
    private Long rowNo;
    @Expose
    private Long rows;
    @Expose
    private String sendDateS;
    @Expose
    private String sort;
    @Expose
    private String sortKeyword;
    @Expose
    private String startDate;
    @Expose
    private String startMoney;
    @Expose
    private String supplier;
    @Expose
    private String title;
    @Expose
    private String totalMoney;
    @Expose
    private String totalQuantity;
    @Expose
    private String type;
    @Expose
    private String receiveUserName;
    @Expose
    private String receiveDepartmentName;

    /**
     * Like every getter in this class, it returns the stored value unchanged and puts no default
     * in place of null.
     */
    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public String getReceiveDepartmentName() {
        return receiveDepartmentName;
    }

    public void setReceiveDepartmentName(String receiveDepartmentName) {
        this.receiveDepartmentName = receiveDepartmentName;
    }

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCorrelationCode() {
        return correlationCode;
    }

    public void setCorrelationCode(String correlationCode) {
        this.correlationCode = correlationCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

    public String getDateFlag() {
        return dateFlag;
    }

    public void setDateFlag(String dateFlag) {
        this.dateFlag = dateFlag;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndMoney() {
        return endMoney;
    }

    public void setEndMoney(String endMoney) {
        this.endMoney = endMoney;
    }

    public Long getEndNo() {
        return endNo;
    }

    public void setEndNo(Long endNo) {
        this.endNo = endNo;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getInHouseId() {
        return inHouseId;
    }

    public void setInHouseId(String inHouseId) {
        this.inHouseId = inHouseId;
    }

    public String getInHouseName() {
        return inHouseName;
    }

    public void setInHouseName(String inHouseName) {
        this.inHouseName = inHouseName;
    }

    public Long getMaterialCount() {
        return materialCount;
    }

    public void setMaterialCount(Long materialCount) {
        this.materialCount = materialCount;
    }

    public List<MaterialDetail> getMaterialDetailList() {
        return materialDetailList;
    }

    /**
     * Passing null clears the list; no empty-list default replaces it, so callers that iterate
     * must check for null first.
     */
    public void setMaterialDetailList(List<MaterialDetail> materialDetailList) {
        this.materialDetailList = materialDetailList;
    }

    public String getMaterialValuation() {
        return materialValuation;
    }

    public void setMaterialValuation(String materialValuation) {
        this.materialValuation = materialValuation;
    }

    public String getNoteCode() {
        return noteCode;
    }

    public void setNoteCode(String noteCode) {
        this.noteCode = noteCode;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public Long getPage() {
        return page;
    }

    public void setPage(Long page) {
        this.page = page;
    }

    public String getRealBusinessDate() {
        return realBusinessDate;
    }

    public void setRealBusinessDate(String realBusinessDate) {
        this.realBusinessDate = realBusinessDate;
    }

    public String getRealEndDate() {
        return realEndDate;
    }

    public void setRealEndDate(String realEndDate) {
        this.realEndDate = realEndDate;
    }

    public String getRealStartDate() {
        return realStartDate;
    }

    public void setRealStartDate(String realStartDate) {
        this.realStartDate = realStartDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public Long getRowNo() {
        return rowNo;
    }

    public void setRowNo(Long rowNo) {
        this.rowNo = rowNo;
    }

    public Long getRows() {
        return rows;
    }

    public void setRows(Long rows) {
        this.rows = rows;
    }

    public String getSendDateS() {
        return sendDateS;
    }

    public void setSendDateS(String sendDateS) {
        this.sendDateS = sendDateS;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSortKeyword() {
        return sortKeyword;
    }

    public void setSortKeyword(String sortKeyword) {
        this.sortKeyword = sortKeyword;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartMoney() {
        return startMoney;
    }

    public void setStartMoney(String startMoney) {
        this.startMoney = startMoney;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the text exactly as stored. The total is not recomputed from materialDetailList or
     * totalQuantity, so it matches them only if whoever set the fields kept them in step.
     */
    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    /**
     * A free-form String with no set of allowed values enforced here; any value from the JSON is
     * accepted.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
