package com.renroria.yunlong.bean;

/**
 * Title message sent by the guide web page through the JS bridge.
 */
public class BridgeTitleBean {

    private String title;
    /**
     * current and total are strings, for example "2" of "5". They must be parsed before they are
     * compared as positions.
     */
    private String current;
    private String total;

    public String getTitle() {
        return title;
    }

    public String getCurrent() {
        return current;
    }

    public String getTotal() {
        return total;
    }
}
