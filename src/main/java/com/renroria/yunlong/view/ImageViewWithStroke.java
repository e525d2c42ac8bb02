package com.renroria.yunlong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 带白色描边的圆形头像。
 */
public class ImageViewWithStroke extends RoundView {

    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageViewWithStroke(Context context) {
        this(context, null);
    }

    public ImageViewWithStroke(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setColor(Color.WHITE);
        mStrokePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is reduced by half the stroke width so the stroke lies fully inside the view.
        // For example, at density 2 the stroke is 6 px and the radius shrinks by 3 px.
        float half = mStrokePaint.getStrokeWidth() / 2;
        // Drawn after super, so the ring sits on top of the circular image.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - half, mStrokePaint);
    }
}
