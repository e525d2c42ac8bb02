package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class InspectiopParam {

    private mk.M__130 param1;
    private mk.M__131 param2;
    private mk.M__132 param3;

    public mk.M__130 getParam1() {
        return param1;
    }

    public mk.M__131 getParam2() {
        return param2;
    }

    public mk.M__132 getParam3() {
        return param3;
    }
}
