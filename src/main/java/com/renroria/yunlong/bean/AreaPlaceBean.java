/*
 * Wraps one area query reply: a status message, the AreaList records found under the JSON key
 * rows, and a nullable total. The field areaLists can be renamed freely because the annotation
 * fixes its key.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 放置区域实体
 */
public class AreaPlaceBean {

    @SerializedName("message")
    private Message message;
    @SerializedName("rows")
    private List<AreaList> areaLists;
    @SerializedName("total")
    private Long total;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public List<AreaList> getAreaLists() {
        return areaLists;
    }

    public void setAreaLists(List<AreaList> areaLists) {
        this.areaLists = areaLists;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
