// Replaces MPAndroidChart 3.0 (com.github.mikephil.charting.charts.BarChart): bars drawn from their BarData over a
// value axis; a tap on a bar marks it and reports the bar's entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;

public class BarChart extends Chart<BarData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawBarShadow;
    private boolean mDrawGridBackground = true;
    // The x range of the bars, set by computeRanges.
    private float mMinX, mMaxX;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** The chart here does not zoom, whatever is set. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** The chart here does not zoom, whatever is set. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The x range here always ends half a bar beyond the outer bars, so they always fit. */
    public void setFitBars(boolean enabled) {
    }

    private int entryCount() {
        int n = 0;
        for (IBarDataSet set : mData.getDataSets()) n += set.getEntryCount();
        return n;
    }

    /** The plot area: the content less room for the axis labels. */
    private RectF plotRect() {
        RectF r = contentRect();
        float labelRoom = dp(32);
        if (mAxisLeft.isEnabled()) r.left += labelRoom;
        if (mAxisRight.isEnabled()) r.right -= labelRoom;
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) r.bottom -= dp(16);
            else r.top += dp(16);
        }
        return r;
    }

    private void computeRanges(float[] y) {
        float half = mData.getBarWidth() / 2f;
        mMinX = Float.MAX_VALUE;
        mMaxX = -Float.MAX_VALUE;
        y[0] = Float.MAX_VALUE;
        y[1] = -Float.MAX_VALUE;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mMinX = Math.min(mMinX, e.getX() - half);
                mMaxX = Math.max(mMaxX, e.getX() + half);
                y[0] = Math.min(y[0], e.getY());
                y[1] = Math.max(y[1], e.getY());
            }
        }
        if (mAxisLeft.isStartAtZero()) {
            y[0] = Math.min(0, y[0]);
            y[1] = Math.max(0, y[1]);
        }
        if (y[1] <= y[0]) y[1] = y[0] + 1;
        y[1] += (y[1] - y[0]) * 0.1f; // room above the highest bar
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (entryCount() == 0) return;
        float[] y = new float[2];
        computeRanges(y);
        RectF plot = plotRect();
        if (plot.width() <= 0 || plot.height() <= 0) return;
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, mPaint);
        }
        mPaint.setTextSize(sp(10));
        drawYAxis(canvas, mAxisLeft, plot, y, plot.left, Paint.Align.RIGHT, -dp(4));
        drawYAxis(canvas, mAxisRight, plot, y, plot.right, Paint.Align.LEFT, dp(4));
        float zero = yPos(Math.max(y[0], Math.min(0, y[1])), plot, y);
        boolean drawValues = entryCount() < mMaxVisibleCount;
        DecimalFormat xFormat = new DecimalFormat("#.#");
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            IBarDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = xPos(e.getX() - mData.getBarWidth() / 2f, plot), right = xPos(e.getX() + mData.getBarWidth() / 2f, plot);
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, plot.top, right, plot.bottom, mPaint);
                }
                float top = yPos(e.getY() * mPhaseY, plot, y);
                RectF bar = new RectF(left, Math.min(top, zero), right, Math.max(top, zero));
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(bar, mPaint);
                if (mHighlight != null && mHighlight.getDataSetIndex() == s && mHighlight.getX() == e.getX()) {
                    mPaint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(bar, mPaint);
                }
                mPaint.setTextAlign(Paint.Align.CENTER);
                if (drawValues && set.isDrawValuesEnabled()) {
                    mPaint.setColor(mData.getValueTextColor());
                    mPaint.setTextSize(sp(mData.getValueTextSize()));
                    // Value text always sits just above the bar's top edge here, even for negative
                    // bars; the library writes negative values below the bar.
                    canvas.drawText(mData.formatValue(e.getY(), e), bar.centerX(), bar.top - dp(2), mPaint);
                    mPaint.setTextSize(sp(10));
                }
                if (mXAxis.isEnabled()) {
                    mPaint.setColor(mXAxis.getTextColor());
                    float ty = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? plot.bottom + dp(12) : plot.top - dp(4);
                    // One x label is written under each bar here; the library spaces its x labels
                    // along the axis by its own label count.
                    canvas.drawText(xFormat.format(e.getX()), bar.centerX(), ty, mPaint);
                }
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF plot, float[] y, float x, Paint.Align align, float textShift) {
        if (!axis.isEnabled()) return;
        DecimalFormat format = new DecimalFormat("#.#");
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = y[0] + (y[1] - y[0]) * i / (count - 1);
            float py = yPos(value, plot, y);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(plot.left, py, plot.right, py, mPaint);
            }
            mPaint.setColor(axis.getTextColor());
            mPaint.setTextAlign(align);
            canvas.drawText(format.format(value), x + textShift, py + dp(3), mPaint);
        }
        mPaint.setColor(axis.getAxisLineColor());
        canvas.drawLine(x, plot.top, x, plot.bottom, mPaint);
    }

    private float xPos(float x, RectF plot) {
        return plot.left + (x - mMinX) / (mMaxX - mMinX) * plot.width();
    }

    private float yPos(float value, RectF plot, float[] y) {
        return plot.bottom - (value - y[0]) / (y[1] - y[0]) * plot.height();
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (entryCount() == 0) return null;
        computeRanges(new float[2]);
        RectF plot = plotRect();
        if (!plot.contains(x, y)) return null;
        float half = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            IBarDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                // Only a tap within a bar's width marks it here; the library marks the bar whose x
                // is nearest the tap.
                if (x >= xPos(e.getX() - half, plot) && x <= xPos(e.getX() + half, plot)) {
                    return new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        if (mData == null || h.getDataSetIndex() >= mData.getDataSets().size()) return null;
        IBarDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) return set.getEntryForIndex(i);
        }
        return null;
    }
}
