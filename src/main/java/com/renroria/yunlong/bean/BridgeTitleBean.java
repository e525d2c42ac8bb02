package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class BridgeTitleBean {

    private mk.M__575 title;
    private mk.M__576 current;
    private mk.M__577 total;

    public mk.M__575 getTitle() {
        return title;
    }

    public mk.M__576 getCurrent() {
        return current;
    }

    public mk.M__577 getTotal() {
        return total;
    }
}
