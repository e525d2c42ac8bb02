/*
 * Carries the outcome of loading the address book as a string that receivers compare against
 * loadSuccess or loadError.
 */
package com.renroria.yunlong.event;

/**
 * @description 通讯录读取事件
 */
public class AddressLoadEvent {

    //LOAD_ERROR,LOAD_SUCCESS
    private String loadResult;

    //成功
    public static final String loadSuccess = "LOAD_SUCCESS";
    //失败
    public static final String loadError = "LOAD_ERROR";

    /**
     * Stores whatever is passed, including null or other text; nothing checks it against the two
     * constants.
     */
    public AddressLoadEvent(String loadResult) {
        this.loadResult = loadResult;
    }

    public String getLoadResult() {
        return loadResult;
    }

    public void setLoadResult(String loadResult) {
        this.loadResult = loadResult;
    }
}
