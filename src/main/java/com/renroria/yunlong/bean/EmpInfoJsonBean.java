package com.renroria.yunlong.bean;

/**
 * Request body for the contacts query: the employee, a name filter and paging.
 */
public class EmpInfoJsonBean {

    private String employeeId;
    private String name;
    private int page;
    private int rows;

    /**
     * There are no getters, so the fields can be reached only by reflection when the body is
     * written.
     */
    public EmpInfoJsonBean(String employeeId, String name, int page, int rows) {
        this.employeeId = employeeId;
        this.name = name;
        this.page = page;
        this.rows = rows;
    }
}
