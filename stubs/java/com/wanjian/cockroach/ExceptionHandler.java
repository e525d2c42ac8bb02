// Replaces Cockroach's ExceptionHandler: the app's callbacks for exceptions that nothing else caught (see Cockroach).
package com.wanjian.cockroach;

public abstract class ExceptionHandler {

    /** An exception ended a thread other than the main one; the app goes on. */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /** An exception on the main thread was caught and the main loop went on (not done by this replacement). */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /** The main loop is kept alive after an exception (not done by this replacement). */
    protected abstract void onEnterSafeMode();

    /** An exception ended the main thread, so the screen may stay black. */
    protected abstract void onMayBeBlackScreen(Throwable e);
}
