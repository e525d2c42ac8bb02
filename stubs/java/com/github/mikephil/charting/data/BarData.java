// Replaces MPAndroidChart 3.0 (com.github.mikephil.charting.data.BarData): the bar sets of a bar chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** Width of a bar in x units. */
    public float getBarWidth() {
        // Fixed here; in the library setBarWidth changes it.
        return 0.85f;
    }
}
