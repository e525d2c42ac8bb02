package com.renroria.yunlong.bean;

/**
 * Reply holding one outside engineer.
 */
public class OwnerEngineerBean {

    /**
     * A single engineer object; it is null when the reply has none.
     */
    private OwnerEngineer rows;

    public OwnerEngineer getRows() {
        return rows;
    }
}
