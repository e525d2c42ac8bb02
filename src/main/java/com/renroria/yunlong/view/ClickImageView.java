package com.renroria.yunlong.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 点击时变暗的图片按钮（录音弹框的播放、上传）。
 */
public class ClickImageView extends AppCompatImageView {

    public ClickImageView(Context context) {
        super(context);
    }

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // 0.6 while pressed and 1 when released. This overrides any alpha set elsewhere.
        setAlpha(pressed ? 0.6f : 1f);
    }
}
