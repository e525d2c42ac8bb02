package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class FilterBean {

    private CharSequence name;
    private String code;

    public CharSequence getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
