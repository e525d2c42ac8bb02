package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class ImageUploadBean {

    private String path;
    private mk.M__554 status;

    public String getPath() {
        return path;
    }

    public mk.M__554 getStatus() {
        return status;
    }
}
