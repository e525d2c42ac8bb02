// Replaces MPAndroidChart 3.0 (com.github.mikephil.charting.components.AxisBase): an axis's labels, line and grid.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected int mAxisLineColor = Color.GRAY;
    protected int mLabelCount = 6;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** force: exactly this many labels; the charts here always draw exactly count labels. */
    public void setLabelCount(int count, boolean force) {
        // No upper limit here; the library caps the count at 25.
        mLabelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return mLabelCount;
    }
}
