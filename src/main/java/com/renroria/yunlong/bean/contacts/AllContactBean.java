package com.renroria.yunlong.bean.contacts;

import java.util.List;

/**
 * Reply listing all contacts.
 */
public class AllContactBean {

    private List<Contact> rows;

    public List<Contact> getRows() {
        return rows;
    }
}
