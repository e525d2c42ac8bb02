package com.renroria.yunlong.bean;

/**
 * Request body for the friend company query on the owner side.
 */
public class EnterpriseOwnerBean {

    private String ownerCode;
    private String companyName;
    private int page;
    private int rows;

    /**
     * Arguments go owner code, name filter, page, page size; swapping the two ints still compiles.
     */
    public EnterpriseOwnerBean(String ownerCode, String companyName, int page, int rows) {
        this.ownerCode = ownerCode;
        this.companyName = companyName;
        this.page = page;
        this.rows = rows;
    }
}
