/*
 * Wraps one string of app information; ExitApp holds the same text as
 * AddressLoadEvent.loadSuccess.
 */
package com.renroria.yunlong.event;

public class AppInformationEvent {

    //退出
    public static final String ExitApp = "LOAD_SUCCESS";

    private String appInfo = "";

    public AppInformationEvent(String appInfo) {
        this.appInfo = appInfo;
    }

    public String getAppInfo() {
        return appInfo;
    }
}
