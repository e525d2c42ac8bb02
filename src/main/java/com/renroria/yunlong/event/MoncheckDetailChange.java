package com.renroria.yunlong.event;

/**
 * TODO
 */
public class MoncheckDetailChange {

    private String current;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }
}
