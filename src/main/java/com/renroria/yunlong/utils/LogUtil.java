/*
 * Wraps Android Log with a global on/off switch and splits long messages so each piece fits one
 * log line. Every level (v, d, i, w, e) runs the same chunking loop. The one-argument forms add a
 * fixed prefix to the package tag and delegate to the two-argument form.
 */
package com.renroria.yunlong.utils;

import android.util.Log;

public class LogUtil {
    /**
     * 是否打印log日志
     */
    private static boolean isPrintLog = true;
    private static String tag = "com.renroria.yunlong";
    /**
     * 一行打印的最大log值
     */
    private static int LOG_MAXLENGTH = 2000;

    public static void v(String msg) {
        // The prefix here is "LogUtil-" with a hyphen, while the other one-argument levels use
        // "LogUtil" without it.
        v("LogUtil-" + tag, msg);
    }

    /**
     * Logs nothing while isPrintLog is false. Otherwise msg goes out in LOG_MAXLENGTH (2000)
     * character slices, with the slice index appended to the tag. The loop stops after 100 slices,
     * so text past 200000 characters is dropped. Example: 4500 characters log as tag0 [0,2000),
     * tag1 [2000,4000) and tag2 [4000,4500). Exactly 2000 characters make one slice because the
     * test is strictly greater. An empty message logs one empty slice, and a null message fails at
     * msg.length().
     */
    public static void v(String tag, String msg) {
        if (isPrintLog) {
            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.v(tag + i, msg.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.v(tag + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void d(String msg) {
        d("LogUtil" + tag, msg);
    }

    /**
     * Slices exactly as v(tag, msg) does but sends to Log.d; i, w and e differ only in the Log
     * level.
     */
    public static void d(String tag, String msg) {
        if (isPrintLog) {
            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.d(tag + i, msg.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.d(tag + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void i(String msg) {
        i("LogUtil" + tag, msg);
    }

    public static void i(String tag, String msg) {
        if (isPrintLog) {
            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.i(tag + i, msg.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.i(tag + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void w(String msg) {
        w("LogUtil" + tag, msg);
    }

    public static void w(String tag, String msg) {
        if (isPrintLog) {
            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.w(tag + i, msg.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.w(tag + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void e(String msg) {
        e("LogUtil" + tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isPrintLog) {
            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.e(tag + i, msg.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.e(tag + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }
}
