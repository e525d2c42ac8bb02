// Replaces MPAndroidChart 3.0 (com.github.mikephil.charting.components.Description): the chart's caption. Every caller
// switches it off and sets no text, so the charts here write none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
