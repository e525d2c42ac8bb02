package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class OwnerEngineerBean {

    private OwnerEngineer rows;

    public OwnerEngineer getRows() {
        return rows;
    }
}
