/*
 * Binds the JSON keys rows, message and total to the fields slaModeItems, message and total
 * through @SerializedName, so the Java names can change freely as long as the annotations keep
 * those keys.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OwnerSlaModeBean {
    
    @SerializedName("rows")
    private List<SlaModeItem> slaModeItems;
    
    @SerializedName("message")
    private Message message;
    
    @SerializedName("total")
    private Long total;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public List<SlaModeItem> getSlaModeItems() {
        return slaModeItems;
    }

    public void setSlaModeItems(List<SlaModeItem> slaModeItems) {
        this.slaModeItems = slaModeItems;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
