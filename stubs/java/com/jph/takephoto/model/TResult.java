// Stand-in for TakePhoto's TResult: the photos of one pick.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {

    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    /** The first photo, null if there is none. */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
