// Replaces MPAndroidChart 3.0 (com.github.mikephil.charting.charts.PieChart): a pie (or ring, with a hole and centre
// text) drawn from its PieData; a tap on a slice marks it and reports the slice's entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadius = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mRotationAngle = 270f;
    private boolean mDrawEntryLabels = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Values are written as their share of the whole, in percent. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /** The pie here never turns under the finger, whatever is set. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    private float total(PieDataSet set) {
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getValue());
        return total;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        RectF content = contentRect();
        float shift = dp(set.getSelectionShift());
        float radius = Math.min(content.width(), content.height()) / 2f - shift;
        if (radius <= 0) return;
        float cx = content.centerX(), cy = content.centerY();
        float total = total(set);
        float angle = mRotationAngle;
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        TextPaint text = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(sp(mData.getValueTextSize()));
        text.setColor(mData.getValueTextColor());
        float labelRadius = mDrawHole ? radius * (1 + mHoleRadius / 100f) / 2f : radius * 0.7f;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getValue()) / total * 360f * mPhaseY;
            if (sweep > 0) {
                float r = mHighlight != null && (int) mHighlight.getX() == i ? radius + shift : radius;
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), angle + gap / 2f,
                        Math.max(sweep - gap, 0.1f), true, mPaint);
                double mid = Math.toRadians(angle + sweep / 2f);
                float tx = cx + (float) Math.cos(mid) * labelRadius, ty = cy + (float) Math.sin(mid) * labelRadius;
                if (set.isDrawValuesEnabled()) {
                    float value = mUsePercentValues ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
                    canvas.drawText(mData.formatValue(value, entry), tx, ty, text);
                }
                if (mDrawEntryLabels && entry.getLabel() != null && !entry.getLabel().isEmpty()) {
                    // Labels share the value text's paint here; the library gives entry labels
                    // their own colour and size.
                    canvas.drawText(entry.getLabel(), tx, ty + text.getTextSize(), text);
                }
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            int width = (int) Math.max(1, (mDrawHole ? radius * mHoleRadius / 100f : radius) * 1.4f);
            TextPaint center = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            center.setTextSize(sp(12));
            StaticLayout layout = StaticLayout.Builder.obtain(mCenterText, 0, mCenterText.length(), center, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSet();
        RectF content = contentRect();
        float dx = x - content.centerX(), dy = y - content.centerY();
        float radius = Math.min(content.width(), content.height()) / 2f;
        float total = total(set);
        if (total <= 0 || Math.hypot(dx, dy) > radius) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (angle < start) return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        int i = (int) h.getX();
        return set == null || i < 0 || i >= set.getEntryCount() ? null : set.getEntryForIndex(i);
    }
}
