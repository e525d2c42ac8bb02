package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * With an expose-only Gson, all three fields still map, but RepairObject's wasteMoney does not.
 */
public class RepairObjectBean {

    @Expose
    private Message message;
    @Expose
    private List<RepairObject> rows;
    /**
     * Boxed Long, so a missing "total" is null; unboxing it then throws.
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
    public List<RepairObject> getRows() {
        return rows;
    }

    /**
     * 
     * @param rows
     *     The rows
     */
    public void setRows(List<RepairObject> rows) {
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
