package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class OtherCompanyBean {

    private Company company;

    public Company getCompany() {
        return company;
    }
}
