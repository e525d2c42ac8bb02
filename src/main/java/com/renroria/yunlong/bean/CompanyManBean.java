package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class CompanyManBean {

    private CompanyMan rows;

    public CompanyMan getRows() {
        return rows;
    }
}
