/*
 * Callback for HttpPresenter results, keyed by the caller's request id.
 */
package com.renroria.yunlong.http;

public interface HttpTaskListener {
    void onSuccess(int requestId, String data);

    void onException(int requestId, String ex);
}
