/*
 * Holds one parsed response whose "rows" array Gson reads as SlaParentItem objects, each carrying
 * its own SlaModeItem children, alongside a message and a boxed total.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceSlaModeBean {

    @SerializedName("message")
    private Message message;
    @SerializedName("rows")
    private List<SlaParentItem> slaParentItems;
    @SerializedName("total")
    private Long total;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public List<SlaParentItem> getSlaParentItems() {
        return slaParentItems;
    }

    public void setSlaParentItems(List<SlaParentItem> slaParentItems) {
        this.slaParentItems = slaParentItems;
    }

    /**
     * Boxed Long, so a missing "total" key leaves null and unboxing it into a long would throw a
     * NullPointerException.
     */
    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

}
