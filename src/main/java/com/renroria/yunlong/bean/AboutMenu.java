package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class AboutMenu {

    private CharSequence title;
    private int images;

    public CharSequence getTitle() {
        return title;
    }

    public int getImages() {
        return images;
    }
}
