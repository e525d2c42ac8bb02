package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class InspectiopParam {

    private mk.M__100 param1;
    private mk.M__101 param2;
    private mk.M__102 param3;

    public mk.M__100 getParam1() {
        return param1;
    }

    public mk.M__101 getParam2() {
        return param2;
    }

    public mk.M__102 getParam3() {
        return param3;
    }
}
