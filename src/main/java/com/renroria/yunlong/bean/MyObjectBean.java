/*
 * Holds a list-style reply with a Message, a list of ObjectItem rows and a Long total, each bound
 * to its JSON key by @SerializedName.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyObjectBean {

    @SerializedName("message")
    private Message mMessage;
    /**
     * The field is mObjectItems, but the JSON key and the accessors use rows, so getRows and
     * setRows read and write this field.
     */
    @SerializedName("rows")
    private List<ObjectItem> mObjectItems;
    @SerializedName("total")
    private Long mTotal;

    public Message getMessage() {
        return mMessage;
    }

    public void setMessage(Message message) {
        mMessage = message;
    }

    public List<ObjectItem> getRows() {
        return mObjectItems;
    }

    public void setRows(List<ObjectItem> objectItems) {
        mObjectItems = objectItems;
    }

    public Long getTotal() {
        return mTotal;
    }

    public void setTotal(Long total) {
        mTotal = total;
    }

}
