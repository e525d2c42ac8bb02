/*
 * Holds one record for Gson, with @Expose on every field and plain accessors. Most fields are
 * typed Object, so their runtime type depends on the JSON that arrives. patrolDate is a String,
 * and the counters are boxed Longs that stay null when their keys are absent.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;

public class Dates {
    @Expose
    private Object appKey;
    @Expose
    private Object appSectet;
    /**
     * beginNo, endNo and rowNo are boxed Longs; unboxing one that was absent from the JSON throws
     * NullPointerException.
     */
    @Expose
    private Long beginNo;
    @Expose
    private Long endNo;
    @Expose
    private Object id;
    @Expose
    private Object ownerCode;
    /**
     * The only String-typed field here. It is kept as raw text and is never parsed into a date by
     * this class.
     */
    @Expose
    private String patrolDate;
    @Expose
    private Object planId;
    @Expose
    private Long rowNo;
    @Expose
    private Object sort;
    @Expose
    private Object sortKeyword;

    public Object getAppKey() {
        return appKey;
    }

    public void setAppKey(Object appKey) {
        this.appKey = appKey;
    }

    public Object getAppSectet() {
        return appSectet;
    }

    public void setAppSectet(Object appSectet) {
        this.appSectet = appSectet;
    }

    public Long getBeginNo() {
        return beginNo;
    }

    public void setBeginNo(Long beginNo) {
        this.beginNo = beginNo;
    }

    public Long getEndNo() {
        return endNo;
    }

    public void setEndNo(Long endNo) {
        this.endNo = endNo;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(Object ownerCode) {
        this.ownerCode = ownerCode;
    }

    public String getPatrolDate() {
        return patrolDate;
    }

    public void setPatrolDate(String patrolDate) {
        this.patrolDate = patrolDate;
    }

    public Object getPlanId() {
        return planId;
    }

    public void setPlanId(Object planId) {
        this.planId = planId;
    }

    public Long getRowNo() {
        return rowNo;
    }

    public void setRowNo(Long rowNo) {
        this.rowNo = rowNo;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public Object getSortKeyword() {
        return sortKeyword;
    }

    public void setSortKeyword(Object sortKeyword) {
        this.sortKeyword = sortKeyword;
    }

}
