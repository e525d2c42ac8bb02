package com.renroria.yunlong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 文字头像：一个彩色圆，中间是名称的第一个字（如企业名）。没有设文字时按普通图片显示。
 */
public class CircleTextImage extends AppCompatImageView {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";

    public CircleTextImage(Context context) {
        this(context, null);
    }

    public CircleTextImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setColor(Color.parseColor("#5cc9ff"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** 显示文字的第一个字 */
    public void setText4CircleImage(String text) {
        // Trimmed so leading spaces are not taken as the first character. Blank text becomes empty
        // and falls back to the image.
        mText = TextUtils.isEmpty(text) ? "" : text.trim();
        invalidate();
    }

    public void setTextCircleColor(int color) {
        mCirclePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText.isEmpty()) {
            // Without text, the image is drawn as usual.
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The circle is inscribed in the shorter side and the text size equals the radius. For
        // example, a 40 px view gives radius 20 and 20 px text.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, mCirclePaint);
        mTextPaint.setTextSize(radius);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // offsetByCodePoints keeps a surrogate pair together, so a character outside the BMP is
        // not cut in half. Shifting by half of ascent plus descent centres the glyph vertically.
        canvas.drawText(mText.substring(0, mText.offsetByCodePoints(0, 1)), cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
