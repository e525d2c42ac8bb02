/*
 * Carries a Message, a list of InspectionIndex rows and a Long total for Gson, with plain
 * accessors and no logic.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ContactAssetTypeDetail {
    @Expose
    private Message message;
    @Expose
    private List<InspectionIndex> rows;
    /**
     * Set separately from rows, so it can differ from rows.size(); for example, a total of 40 can
     * come with 10 rows.
     */
    @Expose
    private Long total;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public List<InspectionIndex> getRows() {
        return rows;
    }

    public void setRows(List<InspectionIndex> rows) {
        this.rows = rows;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
