package com.renroria.yunlong.bean;

/**
 * Reply of uploading a signature image.
 */
public class ImageUploadBean {

    private String path;
    /**
     * status is a string, so check it with equals rather than as a number.
     */
    private String status;

    public String getPath() {
        return path;
    }

    public String getStatus() {
        return status;
    }
}
