package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class AddressJsonBean {

    private mk.M__369 name;

    public mk.M__369 getName() {
        return name;
    }
}
