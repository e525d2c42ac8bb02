package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class LoginGuideBean {

    private mk.M__207 rows;

    public mk.M__207 getRows() {
        return rows;
    }
}
