// Stand-in for Mob's push log (com.mob.elp.log): writes to the Android log.
package com.mob.elp.log;

import android.util.Log;

public class PushLog {

    private static final PushLog instance = new PushLog();

    public static PushLog getInstance() {
        return instance;
    }

    /**
     * Logs at warning level under the tag "PushLog", with the stack trace.
     */
    public void log(Throwable t) {
        Log.w("PushLog", t);
    }
}
