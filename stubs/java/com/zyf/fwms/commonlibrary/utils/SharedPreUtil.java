// Replaces commonlibrary's SharedPreUtil: the app's small settings kept in one SharedPreferences file.
package com.zyf.fwms.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreUtil {

    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    /** Removes every value saved here. */
    public static void clearAll(Context context) {
        sp(context).edit().clear().apply();
    }
}
