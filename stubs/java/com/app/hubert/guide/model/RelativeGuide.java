// Replaces NewbieGuide (com.app.hubert.guide.model.RelativeGuide): a hint layout placed beside a highlight.
package com.app.hubert.guide.model;

public class RelativeGuide {
    public final int layout;
    public final int gravity;
    public final int padding;

    /** gravity: Gravity.TOP, BOTTOM, LEFT or RIGHT of the highlight; padding: gap in dp. */
    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
