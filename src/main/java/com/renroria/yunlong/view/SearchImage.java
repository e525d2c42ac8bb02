/*
 * ImageView that remembers which drawable resource it shows, taking it from android:src in XML or
 * from the last setImageResource call, and returns it from getImageId; 0 means none was found.
 */
package com.renroria.yunlong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SearchImage extends ImageView {

    private int mResId;

    public SearchImage(Context context) {
        this(context,null);
    }

    public SearchImage(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SearchImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Reads the raw resource id of the android:src attribute, defaulting to 0.
            mResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        }
    }

    public int getImageId(){
        return mResId;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        mResId = resId;
    }
}
