// Replaces MPAndroidChart 3.0 (com.github.mikephil.charting.charts.Chart): the base of the chart views: data,
// description, legend, the Y grow-in animation, and a tap that marks a value and tells the listener.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Highlight mHighlight;
    protected float mPhaseY = 1f;
    protected int mMaxVisibleCount = 100;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final float[] mExtraOffsets = new float[4];
    private OnChartValueSelectedListener mListener;
    private boolean mHighlightPerTap = true;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    /** Values are written only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** Space in dp kept free around the drawing. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    /** The charts here neither rotate nor scroll under the finger, so there is no fling to slow down. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, Easing.EasingOption.Linear);
    }

    /** Grows the values from zero to their size. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing::ease);
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Marks the value (null clears the mark) and, if asked, tells the listener. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry entry = h == null ? null : getEntryForHighlight(h);
        mHighlight = entry == null ? null : h;
        invalidate();
        if (callListener && mListener != null) {
            if (mHighlight == null) mListener.onNothingSelected();
            else mListener.onValueSelected(entry, mHighlight);
        }
    }

    /** Marks the first of the given values, or none; the listener is not told. */
    public void highlightValues(Highlight[] highs) {
        // The library marks every value in the array; this stub keeps only the first.
        highlightValue(highs == null || highs.length == 0 ? null : highs[0], false);
    }

    /** The value under a tap at (x, y), or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract Entry getEntryForHighlight(Highlight h);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mHighlightPerTap || mData == null) return super.onTouchEvent(event);
        // Only the finger lift is handled here; the library's bar chart also drags and zooms under
        // the finger.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            // A tap on the marked value again clears the mark.
            highlightValue(h == null || h.equalTo(mHighlight) ? null : h, true);
            performClick();
        }
        return true;
    }

    /** The drawing area: the view less padding and extra offsets. */
    protected RectF contentRect() {
        return new RectF(getPaddingLeft() + dp(mExtraOffsets[0]), getPaddingTop() + dp(mExtraOffsets[1]),
                getWidth() - getPaddingRight() - dp(mExtraOffsets[2]), getHeight() - getPaddingBottom() - dp(mExtraOffsets[3]));
    }

    protected float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    protected float sp(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without data this stub draws nothing; the library writes its no-data text instead.
        if (mData != null) drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
