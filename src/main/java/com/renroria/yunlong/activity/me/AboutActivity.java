package com.renroria.yunlong.activity.me;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.view.SimpleOptionView;

/**
 * 关于：应用图标、名称和当前版本号（设置页进入）。
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("关于");
        // Starts empty so a failed package lookup still shows the label. The lookup can also yield
        // a null versionName, which is why the text below checks for null.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText("版本号 " + (versionName == null ? "" : versionName));
    }
}
