package com.renroria.yunlong.utils;

import android.view.View;

/**
 * 防重复点击：同一个控件在间隔内的第二次点击算作连击。
 */
public class ClickUtil {

    /**
     * 连击判定的间隔（毫秒）。
     */
    private static final long INTERVAL = 1000;

    /**
     * Static state, shared by every view in the app.
     */
    private static long lastClickTime;
    private static int lastViewId = View.NO_ID;

    private ClickUtil() {
    }

    public static boolean isDoubleClick(View view) {
        long now = System.currentTimeMillis();
        // A null view counts as View.NO_ID, as does a view with no id, so two such clicks within a
        // second count as a double click.
        int id = view == null ? View.NO_ID : view.getId();
        // A click on a different view never counts as a double, even within the interval.
        boolean isDouble = id == lastViewId && now - lastClickTime < INTERVAL;
        // The time is updated on every call, including a detected double, so tapping every half
        // second keeps being treated as double clicks.
        lastClickTime = now;
        lastViewId = id;
        return isDouble;
    }
}
