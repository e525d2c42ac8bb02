// Replaces commonlibrary's GlideUtil: the Glide 4 request options the app applies to its image loads.
package com.zyf.fwms.commonlibrary.utils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    private static final GlideUtil INSTANCE = new GlideUtil();

    public static GlideUtil $() {
        return INSTANCE;
    }

    /** Plain load, cropped to fill the view. */
    public RequestOptions getOption() {
        return new RequestOptions().centerCrop();
    }

    /** Head portraits: round. */
    public RequestOptions getHeaderOption() {
        return new RequestOptions().circleCrop();
    }

    /** Round (circle) image. */
    public RequestOptions getRoundOption() {
        return new RequestOptions().circleCrop();
    }

    /** Square image with rounded corners. */
    public RequestOptions getRoundSquareOption() {
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
    }

    /** Shows res while loading and when the load fails. */
    public RequestOptions getImageOption(int res) {
        return new RequestOptions().placeholder(res).error(res);
    }
}
