package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class AboutMenu {

    private String title;
    private int images;

    public String getTitle() {
        return title;
    }

    public int getImages() {
        return images;
    }
}
