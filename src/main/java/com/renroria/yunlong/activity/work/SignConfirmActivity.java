package com.renroria.yunlong.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.view.SimpleOptionView;

/**
 * 签字地址：定位不到时手动填写客户签字的地址，以 "address" 返回（请求码 999）。
 */
public class SignConfirmActivity extends BaseActivity {

    /**
     * Always starts with request code 999, so the caller's onActivityResult must check that code.
     */
    public static void openActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SignConfirmActivity.class), 999);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_confirm);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("签字地址");
        EditText etAddress = findViewById(R.id.et_address);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String address = etAddress.getText().toString().trim();
            // The input is trimmed, so an address of only spaces is rejected. Leaving with back
            // sets no result, and the caller receives RESULT_CANCELED.
            if (address.isEmpty()) {
                showCenterInfoMsg("请输入签字地址");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("address", address));
            finish();
        });
    }
}
