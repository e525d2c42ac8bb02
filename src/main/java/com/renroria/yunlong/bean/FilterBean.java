package com.renroria.yunlong.bean;

/**
 * One choice of a filter tab: code and shown name.
 */
public class FilterBean {

    private String name;
    private String code;

    /**
     * Takes code first and name second, the reverse of the field order.
     */
    public FilterBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
