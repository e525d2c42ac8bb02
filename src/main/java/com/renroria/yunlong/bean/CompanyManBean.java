package com.renroria.yunlong.bean;

/**
 * Reply holding one company contact person.
 */
public class CompanyManBean {

    /**
     * There is no message field. Only the single contact in rows is read.
     */
    private CompanyMan rows;

    public CompanyMan getRows() {
        return rows;
    }
}
