package com.renroria.yunlong.bean;

/**
 * Reply holding another company of the user.
 */
public class OtherCompanyBean {

    /**
     * Null when the reply holds no company.
     */
    private Company company;

    public Company getCompany() {
        return company;
    }
}
