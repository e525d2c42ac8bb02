// Replaces LitePal's UpdateOrDeleteExecutor: hands the result of an update or delete, already done, to the listener on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class UpdateOrDeleteExecutor {

    private final int rowsAffected;

    public UpdateOrDeleteExecutor(int rowsAffected) {
        this.rowsAffected = rowsAffected;
    }

    public void listen(UpdateOrDeleteCallback callback) {
        if (callback != null) {
            // Unlike LitePal, which runs the update or delete on a worker thread, this only posts
            // a count fixed at construction.
            new Handler(Looper.getMainLooper()).post(() -> callback.onFinish(rowsAffected));
        }
    }
}
