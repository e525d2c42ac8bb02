// Replaces MPAndroidChart 3.0 (com.github.mikephil.charting.data.DataSet): a labelled list of entries and their colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected final List<T> mValues;
    protected final String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected boolean mDrawValues = true;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mLabel = label;
        mColors.add(ColorTemplate.getHoloBlue());
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int c : colors) mColors.add(c);
    }

    /** The colour of entry i; the colours repeat when there are fewer than entries. */
    public int getColor(int i) {
        return mColors.get(i % mColors.size());
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public T getEntryForIndex(int i) {
        return mValues.get(i);
    }

    public String getLabel() {
        return mLabel;
    }
}
