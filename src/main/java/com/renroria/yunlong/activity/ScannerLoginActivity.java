package com.renroria.yunlong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;

/**
 * 扫码登录：扫描电脑端登录二维码后，确认用当前账号登录电脑端
 */
public class ScannerLoginActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {

    private String uuid;

    /**
     * @param result 扫描到的二维码内容
     */
    public static void openActivity(Context context, String result) {
        Intent intent = new Intent(context, ScannerLoginActivity.class);
        intent.putExtra("result", result);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_login);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("扫码登录");
        // The scanned content is sent as the uuid exactly as scanned, with no parsing.
        uuid = StringUtils.value(getIntent().getStringExtra("result"));
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            HashMap<String, String> map = new HashMap<>();
            map.put("currentUserId", getCurrentUserId());
            map.put("uuid", uuid);
            // This activity is its own listener, so the reply is handled in onSuccess below.
            ServiceRequestManager.getManager().scannerLogin(this, JsonMapListUtil.mapToJson(map), this);
        } else {
            finish();
        }
    }

    @Override
    public void onSuccess(int requestId, String data) {
        CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
        // Every code other than 200 is reported as an expired QR code, and the server's own
        // message is not shown.
        if (bean.getMessage().getCode() == 200) {
            showCenterSuccessMsg("登录成功");
            finish();
        } else {
            showCenterInfoMsg("二维码已失效，请重新扫描");
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }
}
