// Stand-in for RongCloud's RongIMClient: its callback and status types (the in-memory IM itself is io.rong.imkit.RongIM).
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    /** The stand-in fails no call, so no code is ever sent; it exists for the callbacks' signatures. */
    public enum ErrorCode {
        UNKNOWN
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            /**
             * Only two of RongCloud's connection states exist here.
             */
            CONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /** left: how many received messages are still to come in this batch. */
        boolean onReceived(Message message, int left);
    }
}
