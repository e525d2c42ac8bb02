// Stand-in for Umeng push's UmengNotificationClickHandler: what a tap on a pushed notification does.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** A tap on a notification whose sender left the action to the app. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
