// Replaces SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the refresh container's calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public interface RefreshLayout {
    RefreshLayout setPrimaryColorsId(int... colorIds);
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);
    RefreshLayout setEnableRefresh(boolean enable);
    RefreshLayout setEnableLoadmore(boolean enable);
    RefreshLayout setEnableAutoLoadmore(boolean enable);
    RefreshLayout setEnableScrollContentWhenRefreshed(boolean enable);
    RefreshLayout setEnableScrollContentWhenLoaded(boolean enable);
    RefreshLayout setDisableContentWhenLoading(boolean disable);
    RefreshLayout finishRefresh();
    RefreshLayout finishLoadmore();
    RefreshLayout finishLoadmoreWithNoMoreData();
    RefreshLayout resetNoMoreData();
    boolean autoRefresh();
    boolean autoLoadmore();
}
