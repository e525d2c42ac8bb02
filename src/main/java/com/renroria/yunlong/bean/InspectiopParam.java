package com.renroria.yunlong.bean;

/**
 * The three parameters read from an inspection QR code.
 */
public class InspectiopParam {

    private String param1;
    private String param2;
    private String param3;

    /**
     * Values are stored as given, null included. No code here changes them after construction.
     */
    public InspectiopParam(String param1, String param2, String param3) {
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    public String getParam1() {
        return param1;
    }

    public String getParam2() {
        return param2;
    }

    public String getParam3() {
        return param3;
    }
}
