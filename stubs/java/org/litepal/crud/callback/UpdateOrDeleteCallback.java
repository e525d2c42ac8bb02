// Replaces LitePal's UpdateOrDeleteCallback: told how many rows an async update or delete touched.
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
