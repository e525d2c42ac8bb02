package com.renroria.yunlong.event;

/**
 * EventBus event: a consumable stock-take changed; current names the tab to refresh.
 */
public class ConsInventoryChange {

    private String current;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }
}
