package com.renroria.yunlong.bean.contacts;

import java.util.List;

/**
 * Reply listing the contacts of a department or group.
 */
public class DepartmentContactBean {

    private List<Contact> rows;

    public List<Contact> getRows() {
        return rows;
    }
}
