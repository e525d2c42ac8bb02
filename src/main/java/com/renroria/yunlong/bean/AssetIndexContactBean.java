/*
 * Wraps a reply holding a message, a list of AssetIndexContact rows for display, and a nullable
 * total. The Expose marks only take effect when the Gson instance is built to exclude fields
 * without Expose; otherwise every field is mapped anyway.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class AssetIndexContactBean {

    @Expose
    private Message message;
    @Expose
    private List<AssetIndexContact> rows;//显示列表
    @Expose
    private Long total;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public List<AssetIndexContact> getRows() {
        return rows;
    }

    public void setRows(List<AssetIndexContact> rows) {
        this.rows = rows;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
