package com.renroria.yunlong.bean.contacts;

import java.util.List;

/**
 * Reply listing the contacts of a friend company.
 */
public class CompanyContactBean {

    private List<Contact> rows;

    public List<Contact> getRows() {
        return rows;
    }
}
