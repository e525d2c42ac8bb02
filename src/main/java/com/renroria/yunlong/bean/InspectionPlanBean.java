package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Same paged envelope shape as the inspection list, but the rows are inspection plans.
 */
public class InspectionPlanBean {

    @Expose
    private Message message;
    @Expose
    private List<InspectionPlan> rows;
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
    public List<InspectionPlan> getRows() {
        return rows;
    }

    /**
     * @param rows The rows
     */
    public void setRows(List<InspectionPlan> rows) {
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
