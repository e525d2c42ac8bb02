// Replaces the PermissionUtil helper of the app's AndPermission package: permission checks and requests.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Checks the permissions and asks the system for the missing ones, then answers the listener: at once
 * when all are already granted, otherwise when the activity gets the request's result.
 */
public class PermissionUtil {

    /** The request code checkSinglePermission answers with. */
    private static final int REQUEST_CODE_SINGLE = 100;

    private static final AtomicInteger nextKey = new AtomicInteger();

    public static void checkSinglePermission(Context context, RationaleListener rationaleListener, PermissionListener listener, String[] permissions) {
        request(context, REQUEST_CODE_SINGLE, rationaleListener, listener, permissions);
    }

    public static void checkOnePermission(Context context, int requestCode, RationaleListener rationaleListener, PermissionListener listener, String[] permissions) {
        request(context, requestCode, rationaleListener, listener, permissions);
    }

    public static void checkMorePermission(Context context, int requestCode, RationaleListener rationaleListener, PermissionListener listener, String[]... groups) {
        List<String> all = new ArrayList<>();
        for (String[] group : groups) {
            all.addAll(Arrays.asList(group));
        }
        request(context, requestCode, rationaleListener, listener, all.toArray(new String[0]));
    }

    private static void request(Context context, int requestCode, RationaleListener rationaleListener, PermissionListener listener, String[] permissions) {
        List<String> denied = denied(context, permissions);
        if (denied.isEmpty()) {
            listener.onSucceed(requestCode, new ArrayList<>(Arrays.asList(permissions)));
            return;
        }
        Activity activity = activityOf(context);
        if (!(activity instanceof ComponentActivity)) {
            listener.onFailed(requestCode, denied);
            return;
        }
        Runnable ask = () -> {
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    "PermissionUtil#" + nextKey.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher[0].unregister();
                        List<String> stillDenied = denied(activity, permissions);
                        if (stillDenied.isEmpty()) {
                            listener.onSucceed(requestCode, new ArrayList<>(Arrays.asList(permissions)));
                        } else {
                            listener.onFailed(requestCode, stillDenied);
                        }
                    });
            launcher[0].launch(denied.toArray(new String[0]));
        };
        boolean explain = false;
        for (String permission : denied) {
            explain |= activity.shouldShowRequestPermissionRationale(permission);
        }
        if (explain && rationaleListener != null) {
            rationaleListener.showRequestPermissionRationale(requestCode, new Rationale() {
                @Override
                public void cancel() {
                    listener.onFailed(requestCode, denied);
                }

                @Override
                public void resume() {
                    ask.run();
                }
            });
        } else {
            ask.run();
        }
    }

    private static List<String> denied(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
