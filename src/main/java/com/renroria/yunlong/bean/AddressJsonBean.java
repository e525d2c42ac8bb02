package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class AddressJsonBean {

    private mk.M__844 name;

    public mk.M__844 getName() {
        return name;
    }
}
