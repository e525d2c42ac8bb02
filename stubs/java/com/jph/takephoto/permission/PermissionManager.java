// Stand-in for TakePhoto's PermissionManager: checks and asks for the Android permissions a pick needs (CAMERA to take a photo, READ_EXTERNAL_STORAGE to pick one) and resumes a held-back pick once they are granted.
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class PermissionManager {

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    private static final int REQUEST_CODE = 2000;

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String needed = method.getName().contains("Capture") ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
        Activity activity = contextWrap.getActivity();
        if (ContextCompat.checkSelfPermission(activity, needed) == PackageManager.PERMISSION_GRANTED) {
            return TPermissionType.GRANTED;
        }
        String[] asked = {needed};
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().requestPermissions(asked, REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, asked, REQUEST_CODE);
        }
        return TPermissionType.WAIT;
    }

    /** NOT_NEED for an answer to some other request. */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.NOT_NEED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return grantResults.length > 0 ? TPermissionType.GRANTED : TPermissionType.DENIED;
    }

    /** Runs the held-back pick once granted; a refusal ends the pick with takeFail. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam, TakePhoto.TakeResultListener listener) {
        if (type == TPermissionType.GRANTED && invokeParam != null) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (ReflectiveOperationException e) {
                listener.takeFail(new TResult(new ArrayList<>()), String.valueOf(e.getCause()));
            }
        } else if (type == TPermissionType.DENIED) {
            Toast.makeText(activity, "没有相机或存储权限", Toast.LENGTH_SHORT).show();
            listener.takeFail(new TResult(new ArrayList<>()), "没有相机或存储权限");
        }
    }
}
