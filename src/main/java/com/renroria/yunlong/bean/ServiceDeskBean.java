/*
 * Holds one parsed response: Gson fills the fields from the JSON keys "message", "rows" and
 * "total", and the accessors only read or replace them, with no checks or copying.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceDeskBean {

    @SerializedName("message")
    private Message mMessage;
    @SerializedName("rows")
    private List<ServiceDesk> mServiceDesks;
    @SerializedName("total")
    private Long mTotal;

    public Message getMessage() {
        return mMessage;
    }

    public void setMessage(Message mMessage) {
        this.mMessage = mMessage;
    }

    /**
     * Named after the JSON key "rows" rather than after the field; returns null if that key was
     * absent from the parsed JSON.
     */
    public List<ServiceDesk> getRows() {
        return mServiceDesks;
    }

    public void setRows(List<ServiceDesk> mServiceDesks) {
        this.mServiceDesks = mServiceDesks;
    }

    public Long getTotal() {
        return mTotal;
    }

    public void setTotal(Long mTotal) {
        this.mTotal = mTotal;
    }

}
