/*
 * Holds a status reply with a Long code, a text message and a stack value, each bound to its JSON
 * key through @SerializedName.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

public class Message {

    @SerializedName("code")
    private Long mCode;
    @SerializedName("message")
    private String mMessage;
    /**
     * mStack is typed Object, so Gson fills it with whatever shape the JSON has: a map, list,
     * string, number or null.
     */
    @SerializedName("stack")
    private Object mStack;

    public Long getCode() {
        return mCode;
    }

    public void setCode(Long code) {
        mCode = code;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Object getStack() {
        return mStack;
    }

    public void setStack(Object stack) {
        mStack = stack;
    }

}
