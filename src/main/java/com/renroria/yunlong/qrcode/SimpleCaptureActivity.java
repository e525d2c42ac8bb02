package com.renroria.yunlong.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 扫码页，代替相机扫码：本机没有相机，扫到的内容由测试或试用经 setScanResult 交给它（用一次即清除）。
 * 打开后立即结束：有内容时以 RESULT_OK 返回，内容在 extra "result"；没有时返回 RESULT_CANCELED。
 */
public class SimpleCaptureActivity extends Activity {

    private static String scanResult;

    /**
     * 交给下一次扫码的内容，null 表示没有扫到。
     */
    public static void setScanResult(String result) {
        scanResult = result;
    }

    public static void openSannerActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SimpleCaptureActivity.class), requestCode);
    }

    public static void openSannerActivity(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), SimpleCaptureActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = scanResult;
        scanResult = null;
        if (result != null) {
            setResult(RESULT_OK, new Intent().putExtra("result", result));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
