package com.renroria.yunlong.bean.module;

/**
 * Status block of the module query reply; its code is text ("1099", "1049", ...).
 */
public class Message {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
