package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class StringItem {

    private CharSequence name;
    private String type;

    public CharSequence getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
