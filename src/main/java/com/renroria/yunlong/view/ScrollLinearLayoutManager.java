package com.renroria.yunlong.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose scrolling can be switched off, for a list that sits inside a scrolling
 * page and lets the page scroll instead.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    private final boolean mScrollEnabled;

    /**
     * @param orientation     0 横向, 1 纵向
     * @param scrollEnabled   false: the list itself does not scroll
     */
    public ScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout, boolean scrollEnabled) {
        // orientation uses LinearLayoutManager's values: 0 is HORIZONTAL and 1 is VERTICAL.
        super(context, orientation, reverseLayout);
        mScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // When enabled, scrolling follows the orientation as usual. When disabled, both directions
        // are off, so the enclosing page receives the scroll.
        return mScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mScrollEnabled && super.canScrollHorizontally();
    }
}
