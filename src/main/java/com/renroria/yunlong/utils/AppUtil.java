package com.renroria.yunlong.utils;

import android.app.Activity;
import android.content.Context;

/**
 * 应用工具：判断一个 Context 是否还能用来显示界面。
 */
public class AppUtil {

    private AppUtil() {
    }

    /**
     * Activity 未结束且未销毁时为 true；其他非 null 的 Context（Application、Service）为 true；null 为 false。
     */
    public static boolean isContextExisted(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isFinishing covers the time after finish() and before onDestroy; isDestroyed covers
            // the time after it.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Any non-Activity context counts as usable as long as it is not null.
        return context != null;
    }
}
