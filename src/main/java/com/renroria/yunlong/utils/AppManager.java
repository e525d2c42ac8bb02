package com.renroria.yunlong.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈：BaseActivity 创建时入栈、销毁时出栈，用于取栈顶页面和退出登录时关闭全部页面。
 */
public class AppManager {

    /**
     * Eager single instance; the stack it holds lives as long as the process.
     */
    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removing an Activity that was never added leaves the stack unchanged.
        activityStack.remove(activity);
    }

    /**
     * 栈顶（最后创建且未销毁）的页面，栈空时返回 null。
     */
    public Activity currentActivity() {
        // lastElement is the most recently added entry, since add appends at the end.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 关闭栈中全部页面并清空栈。
     */
    public void finishAllActivity() {
        // Loop over a copy so the stack can change during finish() without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Activities that are already finishing are skipped, so finish() is not called on them
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The stack is cleared here too, so later removeActivity calls from onDestroy find nothing
        // and do nothing.
        activityStack.clear();
    }
}
