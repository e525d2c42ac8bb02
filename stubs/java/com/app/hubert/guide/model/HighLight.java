// Replaces NewbieGuide (com.app.hubert.guide.model.HighLight): one spot left clear in the guide's dark cover.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape {CIRCLE, RECTANGLE, OVAL}

    private final View mView;
    private final RectF mRect;
    public final Shape shape;
    public final HighlightOptions options;
    public final RelativeGuide relativeGuide;

    HighLight(View view, RectF rect, Shape shape, HighlightOptions options, RelativeGuide relativeGuide) {
        mView = view;
        mRect = rect;
        this.shape = shape;
        this.options = options;
        this.relativeGuide = relativeGuide;
    }

    /** The spot in the coordinates of the cover view (a given RectF is taken as window coordinates). */
    public RectF getRectF(View cover) {
        int[] at = new int[2];
        cover.getLocationInWindow(at);
        if (mView == null) return new RectF(mRect.left - at[0], mRect.top - at[1], mRect.right - at[0], mRect.bottom - at[1]);
        int[] loc = new int[2];
        mView.getLocationInWindow(loc);
        float left = loc[0] - at[0], top = loc[1] - at[1];
        return new RectF(left, top, left + mView.getWidth(), top + mView.getHeight());
    }
}
