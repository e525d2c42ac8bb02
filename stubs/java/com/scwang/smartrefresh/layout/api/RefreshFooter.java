// Replaces SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshFooter): the view shown while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** colors[0] is the background, colors[1] the text colour. */
    void setPrimaryColors(int... colors);

    /** Shows whether every page has been loaded. */
    void setLoadmoreFinished(boolean finished);
}
