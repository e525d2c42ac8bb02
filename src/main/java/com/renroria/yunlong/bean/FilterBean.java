package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class FilterBean {

    private mk.M__645 name;
    private String code;

    public mk.M__645 getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
