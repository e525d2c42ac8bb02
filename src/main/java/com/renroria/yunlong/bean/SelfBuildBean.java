/*
 * Holds a message, a list of SelfBuildItem rows and a total, each bound through Gson's
 * SerializedName to the key of the same name.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述：自建巡检
 */

public class SelfBuildBean {

    @SerializedName("message")
    private Message message;
    @SerializedName("rows")
    private List<SelfBuildItem> rows;
    /**
     * Boxed Long, so a missing total stays null instead of 0, and unboxing it into a long would
     * throw NullPointerException.
     */
    @SerializedName("total")
    private Long total;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public List<SelfBuildItem> getRows() {
        return rows;
    }

    public void setRows(List<SelfBuildItem> rows) {
        this.rows = rows;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }


}
