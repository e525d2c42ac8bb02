// Replaces MPAndroidChart 3.0 (com.github.mikephil.charting.components.YAxis): a vertical value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean mStartAtZero = true;

    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }

    public boolean isStartAtZero() {
        return mStartAtZero;
    }
}
