package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class ImageUploadBean {

    private String path;
    private mk.M__505 status;

    public String getPath() {
        return path;
    }

    public mk.M__505 getStatus() {
        return status;
    }
}
