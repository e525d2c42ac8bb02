// Stand-in for Umeng push's PushAgent: there is no push server, so registration fails unless a test or a try hands in a device token (setDeviceToken); the handlers set by the app stay reachable so a test can deliver a notification tap.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {

    private static PushAgent instance;
    private static String deviceToken;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IUmengRegisterCallback registerCallback;
    private UmengNotificationClickHandler clickHandler;
    private UmengMessageHandler messageHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /**
     * Hands in the token a push server would give this device. An app that has registered hears
     * of it (on the main thread after the current task); a later register gets it at once.
     */
    public static synchronized void setDeviceToken(String token) {
        deviceToken = token;
        if (instance != null && instance.registerCallback != null && token != null) {
            IUmengRegisterCallback callback = instance.registerCallback;
            instance.handler.post(() -> callback.onSuccess(token));
        }
    }

    public void setDebugMode(boolean debug) {
    }

    /** Answers on the main thread after the current task, as the push server would. */
    public void register(IUmengRegisterCallback callback) {
        registerCallback = callback;
        String token = deviceToken;
        if (token != null) {
            handler.post(() -> callback.onSuccess(token));
        } else {
            handler.post(() -> callback.onFailure("-1", "no push server"));
        }
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }
}
