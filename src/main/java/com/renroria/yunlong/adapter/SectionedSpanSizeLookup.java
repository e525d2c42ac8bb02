package com.renroria.yunlong.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局里分组列表的跨列规则：组头、组尾占满一行，组内项各占一格。
 */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final SectionedRecyclerViewAdapter<?, ?, ?> adapter;
    private final GridLayoutManager layoutManager;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // Both checks go through typeAt, which rebuilds the adapter's tables when the position is
        // past their end.
        if (adapter.isSectionHeaderPosition(position) || adapter.isSectionFooterPosition(position)) {
            // The span count is read on every call, so a changed span count applies at once.
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
