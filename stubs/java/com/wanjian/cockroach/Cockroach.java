// Replaces Cockroach: a default uncaught-exception handler that hands what no code caught to the app's ExceptionHandler.
package com.wanjian.cockroach;

import android.content.Context;
import android.os.Looper;

/**
 * Unlike the library it does not take over the main loop, so an exception on the main thread still ends
 * that thread: it is reported as onMayBeBlackScreen; one on another thread as onUncaughtExceptionHappened.
 */
public final class Cockroach {

    public static void install(Context context, ExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            if (thread == Looper.getMainLooper().getThread()) {
                handler.onMayBeBlackScreen(throwable);
            } else {
                handler.onUncaughtExceptionHappened(thread, throwable);
            }
        });
    }
}
