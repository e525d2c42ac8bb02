package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class StringItem {

    private mk.M__331 name;
    private String type;

    public mk.M__331 getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
