/*
 * Gesture listener that, on a long press, calls startRecord on the registered OnLongPressListener
 * if one is set, then logs the event.
 */
package com.renroria.yunlong.view;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class RecordLongClickGesture extends GestureDetector.SimpleOnGestureListener {

    private OnLongPressListener mListener;
    @Override
    public void onLongPress(MotionEvent e) {
        if (mListener!=null){
            mListener.startRecord();
        }
        Log.e("tag","onLongPress!");
    }

    /**
     * Returns this so registration can chain onto construction.
     */
    public RecordLongClickGesture setLongPressListener(OnLongPressListener listener) {
        this.mListener=listener;
        return this;
    }
}
