// Replaces MPAndroidChart 3.0 (com.github.mikephil.charting.interfaces.datasets.IBarDataSet): what BarChart reads of a bar data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int i);

    int getColor(int i);

    boolean isDrawValuesEnabled();
}
