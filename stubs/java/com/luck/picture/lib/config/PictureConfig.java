// Replaces PictureSelector's PictureConfig: selection modes and the result extra.
package com.luck.picture.lib.config;

public class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** Extra of the result Intent: an ArrayList of LocalMedia, the picked files. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
