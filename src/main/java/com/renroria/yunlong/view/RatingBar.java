package com.renroria.yunlong.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分：画5颗星，按分值填色（可有半颗）。可点击时，手指点到或滑到第几颗星就评几分，并通知监听；
 * 只显示分值的地方 setClickable(false)。
 */
public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float star);
    }

    private static final int STAR_COUNT = 5;

    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private float mStar;
    private OnRatingChangeListener mListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEmptyPaint.setColor(Color.parseColor("#DDDDDD"));
        mFillPaint.setColor(Color.parseColor("#FFB400"));
        setClickable(true);
    }

    public void setStar(float star) {
        // Clamped to 0–5, so 7 becomes 5 and -1 becomes 0. Fractions such as 3.5 are kept.
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public float getStar() {
        return mStar;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    private float starSize() {
        float gap = getResources().getDisplayMetrics().density * 4;
        // Width left after 4 gaps of 4 dp, split by 5, and capped by the content height. For
        // example, 400 px at density 2 with no padding gives (400 − 32) / 5 = 73.6 px.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (STAR_COUNT - 1)) / STAR_COUNT;
        return Math.min(byWidth, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (20 * density);
        // Natural size is 20 dp per star plus 4 dp gaps. At density 2 that is 232 × 40 px plus
        // padding.
        int width = (int) (size * STAR_COUNT + 4 * density * (STAR_COUNT - 1)) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // The view is too small to draw anything.
        if (size <= 0) {
            return;
        }
        float step = size + getResources().getDisplayMetrics().density * 4;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * step;
            buildStar(left, top, size);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // How much of star i to fill. A rating of 3.5 gives 1 for the first three stars, 0.5
            // for the fourth and 0 for the fifth.
            float fill = Math.max(0, Math.min(1, mStar - i));
            if (fill > 0) {
                int save = canvas.save();
                // Clips to the left part so a partial fill grows from left to right.
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // The inner points are at 40% of the outer radius. Ten points alternate outer and inner,
        // 36° apart, starting straight up.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) {
            // When not clickable the touch is not consumed, so it passes on to the parent.
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float step = starSize() + getResources().getDisplayMetrics().density * 4;
            // ceil maps each star's span to its number: x in (0, step] gives 1. For example, with
            // step 81.6, x = 100 gives 2.
            int star = step <= 0 ? 0 : (int) Math.ceil((event.getX() - getPaddingLeft()) / step);
            // Touching left of the first star still gives 1, so a touch can never set the rating
            // to 0.
            star = Math.max(1, Math.min(STAR_COUNT, star));
            // Notifies only on a change, so sliding within one star does not repeat. A fractional
            // rating never equals a whole star, so the first touch always notifies.
            if (star != mStar) {
                setStar(star);
                if (mListener != null) {
                    mListener.onRatingChange(star);
                }
            }
            if (action == MotionEvent.ACTION_DOWN) {
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return true;
    }
}
