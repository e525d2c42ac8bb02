package com.renroria.yunlong.bean;

/**
 * One entry of the search menu: its title and icon resource.
 */
public class AboutMenu {

    private String title;
    /**
     * This holds the drawable resource id of the icon, not image data.
     */
    private int images;

    public AboutMenu(String title, int images) {
        this.title = title;
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public int getImages() {
        return images;
    }
}
