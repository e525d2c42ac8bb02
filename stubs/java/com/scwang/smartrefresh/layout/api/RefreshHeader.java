// Replaces SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshHeader): the view shown while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** colors[0] is the background, colors[1] the text colour. */
    void setPrimaryColors(int... colors);
}
