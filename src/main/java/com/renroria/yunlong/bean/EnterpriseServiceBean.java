package com.renroria.yunlong.bean;

/**
 * Request body for the friend company query on the provider side.
 */
public class EnterpriseServiceBean {

    private String serviceProviderCode;
    private String companyName;
    private int page;
    private int rows;

    /**
     * Same shape as the owner-side body but keyed by provider code; passing page size before page
     * still compiles.
     */
    public EnterpriseServiceBean(String serviceProviderCode, String companyName, int page, int rows) {
        this.serviceProviderCode = serviceProviderCode;
        this.companyName = companyName;
        this.page = page;
        this.rows = rows;
    }
}
