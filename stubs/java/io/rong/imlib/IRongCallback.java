// Stand-in for RongCloud's IRongCallback: the callbacks of a message send.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMediaMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);

        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }
}
