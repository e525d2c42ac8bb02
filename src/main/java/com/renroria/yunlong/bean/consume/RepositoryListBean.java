/*
 * Holds one list response as Gson fills it: a Message, the RepositoryItem rows and a Long total,
 * each read and replaced through plain accessors with no checks.
 */
package com.renroria.yunlong.bean.consume;

import com.google.gson.annotations.Expose;
import com.renroria.yunlong.bean.Message;

import java.util.List;

/**
 * 描述：仓库列表返回数据
 */

public class RepositoryListBean {

    @Expose
    private Message message;
    /**
     * Rows compare by houseCode, houseId and houseName, so a HashSet of them keeps one item per
     * distinct trio.
     */
    @Expose
    private List<RepositoryItem> rows;
    @Expose
    private Long total;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public List<RepositoryItem> getRows() {
        return rows;
    }

    public void setRows(List<RepositoryItem> rows) {
        this.rows = rows;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

}
