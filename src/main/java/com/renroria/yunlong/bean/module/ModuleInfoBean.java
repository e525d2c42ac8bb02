/*
 * Wraps a single server response for Gson: a Message, one ModuleInfo under the key rows (a single
 * object, not a list), and a total kept as text.
 */
package com.renroria.yunlong.bean.module;

import com.google.gson.annotations.SerializedName;

public class ModuleInfoBean {
    @SerializedName("message")
    private Message message;
    @SerializedName("rows")
    private ModuleInfo rows;
    @SerializedName("total")
    private String total;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public ModuleInfo getRows() {
        return rows;
    }

    public void setRows(ModuleInfo rows) {
        this.rows = rows;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
