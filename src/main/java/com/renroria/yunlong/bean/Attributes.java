/*
 * Holds one url value typed as Object, so whatever JSON value arrives is kept in its parsed form.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attributes implements Serializable {

    @SerializedName("url")
    private Object mUrl;

    public Object getUrl() {
        return mUrl;
    }

    public void setUrl(Object mUrl) {
        this.mUrl = mUrl;
    }

}
