package com.renroria.yunlong.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按住录音的按钮：长按开始时回调 longClick，长按后松开（或事件取消）时回调 actionUp。
 */
public class PressImageButton extends AppCompatImageView implements OnLongPressListener {

    public interface OnGestureListener {
        /** 长按开始 */
        void longClick();

        /** 长按后松开 */
        void actionUp();
    }

    private final GestureDetector mDetector;
    private OnGestureListener mListener;
    /**
     * True only between the start of a long press and its release. A short tap therefore never
     * triggers actionUp.
     */
    private boolean mLongPressed;

    public PressImageButton(Context context) {
        this(context, null);
    }

    public PressImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new RecordLongClickGesture().setLongPressListener(this));
    }

    public void setListener(OnGestureListener listener) {
        mListener = listener;
    }

    @Override
    public void startRecord() {
        mLongPressed = true;
        setPressed(true);
        if (mListener != null) {
            mListener.longClick();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector must see every event, including DOWN, to time the long press.
        mDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Reset on each new touch so that state left over from an earlier gesture cannot fire
            // actionUp.
            mLongPressed = false;
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mLongPressed) {
            mLongPressed = false;
            setPressed(false);
            if (mListener != null) {
                mListener.actionUp();
            }
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here and at the
        // detector.
        return true;
    }
}
