package com.renroria.yunlong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that reports its size changes, so a screen can tell when the soft keyboard opens
 * (height shrinks) or closes (height grows).
 */
public class CheckSoftInputLayout extends LinearLayout {

    public interface OnResizeListener {
        void onResize(int width, int height, int oldWidth, int oldHeight);
    }

    private OnResizeListener mListener;

    public CheckSoftInputLayout(Context context) {
        super(context);
    }

    public CheckSoftInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(OnResizeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Also called on the first layout with oldWidth and oldHeight 0, so a listener comparing
        // heights must ignore that call. The height only changes for the keyboard when the window
        // resizes for it, as with adjustResize.
        if (mListener != null) {
            mListener.onResize(w, h, oldw, oldh);
        }
    }
}
