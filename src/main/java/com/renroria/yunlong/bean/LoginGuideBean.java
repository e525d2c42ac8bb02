package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class LoginGuideBean {

    private mk.M__178 rows;

    public mk.M__178 getRows() {
        return rows;
    }
}
