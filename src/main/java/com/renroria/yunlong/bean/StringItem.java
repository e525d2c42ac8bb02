package com.renroria.yunlong.bean;

/**
 * A named choice with its value.
 */
public class StringItem {

    private String name;
    private String type;

    /**
     * Arguments are name then type, and neither can change after construction.
     */
    public StringItem(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
