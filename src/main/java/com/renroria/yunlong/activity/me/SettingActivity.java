/*
 * Shows the cache size, opens the account, password, about and agreement screens, logs out, and
 * clears cached files after a confirmation dialog. initData sets the title, attaches this activity
 * as click listener for every row and computes the size. The clear dialog deletes the same three
 * cache directories that getSize measures, then runs initData again to refresh the label. The
 * Unbinder from onCreate is released in onDestroy.
 */
package com.renroria.yunlong.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.utils.FileCacheUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.io.File;

/**
 * 设置
 *
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_out_login)
    Button btnOutLogin;
    @BindView(R.id.rl_change_phone)
    RelativeLayout rlChangePhone;
    @BindView(R.id.rl_change_psd)
    RelativeLayout rlChangePsd;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.rl_protocol)
    RelativeLayout rlProtocol;
    @BindView(R.id.rl_private)
    RelativeLayout rlPrivate;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tv_size)
    TextView tvSize;

    /**
     * Kept so that onDestroy can clear the view bindings.
     */
    private Unbinder unBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initData();
    }

    private void initData() {
        simpleTileView.setTitle("设置");

        btnOutLogin.setOnClickListener(this);
        rlChangePhone.setOnClickListener(this);
        rlChangePsd.setOnClickListener(this);
        rlClear.setOnClickListener(this);
        rlProtocol.setOnClickListener(this);
        rlPrivate.setOnClickListener(this);
        rlAbout.setOnClickListener(this);

        // The size is measured synchronously on the main thread on each initData call.
        getSize();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_out_login://退出登录
                exitApp();
                break;

            case R.id.rl_about://关于
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;

            case R.id.rl_clear://清除缓存
                showDialog();
                break;

            case R.id.rl_change_phone://修改手机号
                startActivity(new Intent(SettingActivity.this, ChangeAccountActivity.class));
                break;

            case R.id.rl_change_psd://修改登录密码
                startActivity(new Intent(SettingActivity.this, ChangePasswordActivity.class));
                break;

            case R.id.rl_private://隐私协议
                // Both agreement screens open with the same request code 100 and differ only in
                // the text file name.
                ProtocolActivity.openActivity(SettingActivity.this,"pra.txt",false,100);
                break;

            case R.id.rl_protocol://用户协议
                ProtocolActivity.openActivity(SettingActivity.this,"protocol.txt",false,100);
                break;
        }
    }


    public void getSize() {
        // The three directories sit under the app's cache dir, and the clear dialog uses the same
        // three paths, so the two lists must stay in step.
        File imageCacheFile = new File(getCacheDir().getPath() + "/image_manager_disk_cache");
        File tempFile = new File(getCacheDir().getPath() + "/temp");
        File cacheFiles = new File(getCacheDir().getPath() + "/cacheFile");
        try {
            String size = FileCacheUtils.getYunnaCacheSize(imageCacheFile, tempFile, cacheFiles);
            tvSize.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialog() {
        final Dialog dialog;
        // Inflated with the application context and no parent, then set as the whole content of
        // the dialog window.
        View view = View.inflate(getApplicationContext(), R.layout.clear_dialog_layout, null);
        dialog = new Dialog(this);
        Window window = dialog.getWindow();
        // requestFeature must come before setContentView on the window, which is why it runs
        // first.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) view.findViewById(R.id.btn_confirm);
        window.setContentView(view);

        window.setGravity(Gravity.CENTER);

        dialog.show();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These must match the paths in getSize, so that the refreshed size reflects what
                // was deleted.
                String imageCacheFile = getCacheDir().getPath() + "/image_manager_disk_cache";
                String tempFile = getCacheDir().getPath() + "/temp";
                String cacheFiles = getCacheDir().getPath() + "/cacheFile";


                FileCacheUtils.deleteFolderFile(imageCacheFile, false);
                FileCacheUtils.deleteFolderFile(tempFile, false);
                FileCacheUtils.deleteFolderFile(cacheFiles, false);

                dialog.dismiss();

                // Re-running initData refreshes the size label; it also sets the title and
                // attaches the same listeners again.
                initData();

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy clears the view fields while the activity is still
        // being torn down.
        if (unBinder!=null){
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
