package com.renroria.yunlong.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

/**
 * 应用包信息：安装的版本号、当前进程名。
 */
public class PackageUtils {

    private PackageUtils() {
    }

    /**
     * 安装包的 versionCode，取不到时为 0。
     */
    public static int getVersionCode(Context context) {
        try {
            // Flag 0 asks for no extra package data; only the version field is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 is returned only when this exception is thrown.
            return 0;
        }
    }

    /**
     * 按本进程 pid 查进程名；查不到时用系统给出的进程名，仍没有则为主进程（包名）。
     */
    public static String getCurProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null; it is read twice here.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                // The process is matched by pid; an entry with an empty name does not end the
                // search.
                if (info.pid == Process.myPid() && StringUtils.isNotEmpty(info.processName)) {
                    return info.processName;
                }
            }
        }
        // Application.getProcessName exists only from Android 9 (API 28).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && StringUtils.isNotEmpty(Application.getProcessName())) {
            return Application.getProcessName();
        }
        // By default the main process is named after the package.
        return context.getPackageName();
    }
}
