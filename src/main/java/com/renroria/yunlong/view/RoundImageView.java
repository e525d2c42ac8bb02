package com.renroria.yunlong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：图片四角裁成圆角。
 */
public class RoundImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 6 dp corner radius. The path is rebuilt on every size change, so it always matches the
        // bounds.
        float radius = 6 * getResources().getDisplayMetrics().density;
        mClipPath.reset();
        mClipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // Only the image is clipped. The background is drawn before onDraw and keeps square
        // corners.
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restoring the canvas keeps anything drawn after this unclipped.
        canvas.restoreToCount(save);
    }
}
