package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The index response: a message, a list of InspectionIndexGroup rows and a total count.
 */
public class InspectionIndexBean {

    @Expose
    private Message message;
    /**
     * Null, not empty, when the key is missing, so check for null before iterating.
     */
    @Expose
    private List<InspectionIndexGroup> rows = null;
    /**
     * Boxed Long, so a missing total reads as null and unboxing it throws NullPointerException.
     */
    @Expose
    private Long total;

    /**
     * 
     * @return
     *     The message
     */
    public Message getMessage() {
        return message;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * 
     * @return
     *     The rows
     */
    public List<InspectionIndexGroup> getRows() {
        // Returns the stored list itself, not a copy.
        return rows;
    }

    /**
     * 
     * @param rows
     *     The rows
     */
    public void setRows(List<InspectionIndexGroup> rows) {
        this.rows = rows;
    }

    /**
     * 
     * @return
     *     The total
     */
    public Long getTotal() {
        return total;
    }

    /**
     * 
     * @param total
     *     The total
     */
    public void setTotal(Long total) {
        this.total = total;
    }

}
