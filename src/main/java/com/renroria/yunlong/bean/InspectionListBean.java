package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Paged list envelope with a status message, one page of rows and the overall row count. Only
 * fields marked with Expose are read by a Gson built to require that annotation.
 */
public class InspectionListBean {

    @Expose
    private Message message;
    @Expose
    private List<InspectionItem> rows;
    /**
     * Boxed Long, so it stays null when the response leaves the total out.
     */
    @Expose
    private Long total;

    /**
     * @return The message
     */
    public Message getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * @return The rows
     */
    public List<InspectionItem> getRows() {
        return rows;
    }

    /**
     * @param rows The rows
     */
    public void setRows(List<InspectionItem> rows) {
        this.rows = rows;
    }

    /**
     * @return The total
     */
    public Long getTotal() {
        return total;
    }

    /**
     * @param total The total
     */
    public void setTotal(Long total) {
        this.total = total;
    }

}
