/*
 * Wraps a work-type reply in which the JSON keys message, total and rows map onto fields, and rows
 * becomes a List of WorkType.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkTypeBean {

    @SerializedName("message")
    private Message mMessage;
    @SerializedName("total")
    private Long mTotal;
    @SerializedName("rows")
    private List<WorkType> mWorkTypes;

    public Message getMessage() {
        return mMessage;
    }

    public void setMessage(Message message) {
        mMessage = message;
    }

    /**
     * getRows and setRows expose the field named mWorkTypes. The list is returned and stored by
     * reference and stays null when the reply has no rows key.
     */
    public List<WorkType> getRows() {
        return mWorkTypes;
    }

    public void setRows(List<WorkType> list) {
        mWorkTypes = list;
    }

    public Long getTotal() {
        return mTotal;
    }

    public void setTotal(Long total) {
        mTotal = total;
    }
}
