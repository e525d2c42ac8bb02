// Replaces MPAndroidChart 3.0 (com.github.mikephil.charting.data.ChartData): a chart's data sets and how their values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    protected final List<T> mDataSets;
    private IValueFormatter mValueFormatter;
    private float mValueTextSize = 8f;
    private int mValueTextColor = Color.BLACK;

    protected ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The value as text, through the formatter if one is set. */
    public String formatValue(float value, Entry entry) {
        if (mValueFormatter != null) return mValueFormatter.getFormattedValue(value, entry);
        return new DecimalFormat("###,###,##0.0").format(value);
    }

    /** In sp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }
}
