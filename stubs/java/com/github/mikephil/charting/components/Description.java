// Replaces MPAndroidChart 3.0 (com.github.mikephil.charting.components.Description): the chart's caption text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String mText = "";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
