package com.renroria.yunlong.bean.contacts;

import java.util.List;

/**
 * TODO
 */
public class CompanyContactBean {

    private List<Contact> rows;

    public List<Contact> getRows() {
        return rows;
    }
}
