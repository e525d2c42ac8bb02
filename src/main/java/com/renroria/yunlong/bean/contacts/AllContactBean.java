package com.renroria.yunlong.bean.contacts;

import java.util.List;

/**
 * TODO
 */
public class AllContactBean {

    private List rows;

    public List getRows() {
        return rows;
    }
}
