/*
 * Splash screen that asks for storage and location permissions at startup and then routes the user
 * onward. After the permissions are granted it waits SPLASH_LENGTH milliseconds, then picks the
 * guide, login or main screen from the stored "isGuide" flag and companyType. If a permission is
 * permanently denied, it shows a dialog that either opens this app's system settings page or
 * closes the screen. The result of the notification check in onCreate is not used.
 */
package com.renroria.yunlong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.utils.DialogUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.PermissionUtil;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zyf.fwms.commonlibrary.utils.SharedPreUtil;

import java.util.List;

public class WelcomeActivity extends BaseActivity implements RationaleListener, PermissionListener {

    /**
     * Request code shared by the permission request and both callbacks; callbacks carrying other
     * codes are ignored.
     */
    private static final int PERMISSION_IM_LOCATION = 1001;

    /**
     * Delay in milliseconds between a permission grant and leaving the splash screen.
     */
    private final long SPLASH_LENGTH = 500;

    /**
     * Created while the activity is being built, so the posted Runnable runs on the main thread.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission request follows setContentView so the splash layout is visible while the
        // system asks.
        setContentView(R.layout.activity_welcome);
        //检查权限
        PermissionUtil.checkMorePermission(this, PERMISSION_IM_LOCATION, this, this,
                Permission.STORAGE,
                Permission.LOCATION);
        //消息通知
        NotificationManagerCompat manager = NotificationManagerCompat.from(YunLongApplication.getInstance());
        manager.areNotificationsEnabled();
    }

    @Override
    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
        // Shows the library's explanation dialog before asking again for a permission the user has
        // refused once.
        AndPermission.rationaleDialog(this, rationale).show();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        if (requestCode == PERMISSION_IM_LOCATION) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag defaults to false, so on a first install the guide screen is shown.
                    boolean isGuide = SharedPreUtil.getBoolean(WelcomeActivity.this, "isGuide", false);
                    // An empty companyType sends the user to the guide or to login; otherwise the
                    // app goes straight to MainActivity.
                    if (TextUtils.isEmpty(companyType)) {
                        if (!isGuide) {
                            initDefaultInfo();
                            startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
                            finish();
                        } else {
                            // The API setup runs only when BASE_URL is still empty, so an address
                            // set earlier is kept.
                            if (TextUtils.isEmpty(YunLongApplication.BASE_URL))
                                initApi();

                            //跳转到登陆页面
                            LoginActivity.openLoginActivity(WelcomeActivity.this);
                            // finish() after each navigation removes the splash from the back
                            // stack.
                            finish();
                        }
                    } else {
                        // Same lazy API setup as the login path before opening the main screen.
                        if (TextUtils.isEmpty(YunLongApplication.BASE_URL))
                            initApi();
                        //跳转到主页
                        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                        finish();
                    }
                }
            }, SPLASH_LENGTH);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == PERMISSION_IM_LOCATION) {
            // Only a permanent denial shows the dialog; a plain denial returns here without any
            // routing or message.
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                DialogUtils.showDialog(mContext, "应用权限申请失败", false,
                        new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                                // Cancelling closes the splash, leaving the app with nothing
                                // further to show.
                                finish();
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Opens this package's app details page so the user can grant the
                                // permissions by hand. The splash stays open behind it.
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
            }
        }
    }
}
