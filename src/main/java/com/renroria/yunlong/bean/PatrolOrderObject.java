/*
 * Describes one object in a patrol order: its location, lonlat string, code, name and a list of
 * PatrolOrderResultList entries, with a plain getter and setter for each field. The @Expose marks
 * matter only when Gson is built to exclude unannotated fields; then every field here is both read
 * and written.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing members makes earlier serialized instances unreadable.
 */
public class PatrolOrderObject implements Serializable{

    @Expose
    private String location;
    @Expose
    private String lonlat;
    @Expose
    private String objectCode;
    @Expose
    private String objectName;
    @Expose
    private List<PatrolOrderResultList> patrolOrderResultList;

    /**
     *
     * @return
     * The location
     */
    public String getLocation() {
        return location;
    }

    /**
     *
     * @param location
     * The location
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     *
     * @return
     * The lonlat
     */
    public String getLonlat() {
        return lonlat;
    }

    /**
     *
     * @param lonlat
     * The lonlat
     */
    public void setLonlat(String lonlat) {
        this.lonlat = lonlat;
    }

    /**
     *
     * @return
     * The objectCode
     */
    public String getObjectCode() {
        return objectCode;
    }

    /**
     *
     * @param objectCode
     * The objectCode
     */
    public void setObjectCode(String objectCode) {
        this.objectCode = objectCode;
    }

    /**
     *
     * @return
     * The objectName
     */
    public String getObjectName() {
        return objectName;
    }

    /**
     *
     * @param objectName
     * The objectName
     */
    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     *
     * @return
     * The patrolOrderResultList
     */
    public List<PatrolOrderResultList> getPatrolOrderResultList() {
        // Returns the stored list itself, not a copy, so callers that modify it change this
        // object; serializing it also needs each element to be serializable.
        return patrolOrderResultList;
    }

    /**
     *
     * @param patrolOrderResultList
     * The patrolOrderResultList
     */
    public void setPatrolOrderResultList(List<PatrolOrderResultList> patrolOrderResultList) {
        this.patrolOrderResultList = patrolOrderResultList;
    }

}
