package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class BridgeTitleBean {

    private mk.M__628 title;
    private mk.M__629 current;
    private mk.M__630 total;

    public mk.M__628 getTitle() {
        return title;
    }

    public mk.M__629 getCurrent() {
        return current;
    }

    public mk.M__630 getTotal() {
        return total;
    }
}
