package com.renroria.yunlong.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 工单投诉：填写投诉内容，提交后生成投诉单。
 */
public class WorkComplaintsActivity extends BaseActivity {

    private EditText etInputContent;
    private String requestId;

    public static void openActivity(Context context, String requestId) {
        Intent intent = new Intent(context, WorkComplaintsActivity.class);
        intent.putExtra("requestId", requestId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 与工单关闭共用布局，不需要选人的一行
        setContentView(R.layout.activity_close);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // This is the work order id. It has nothing to do with the requestCode parameter of
        // onSuccess and onException.
        requestId = getIntent().getStringExtra("requestId");
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("投诉");
        findViewById(R.id.rl_title).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_input_title)).setText("投诉内容(必填)");
        TextView tvInputNumber = findViewById(R.id.tv_input_number);
        etInputContent = findViewById(R.id.et_input_content);
        // The 100-character cap and the emoji filter replace any filters set in the layout, so the
        // counter never shows more than 100.
        etInputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), AppHelper.emojiFilter});
        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvInputNumber.setText(String.valueOf(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String content = etInputContent.getText().toString().trim();
            // Content is required. Because it is trimmed first, a box holding only spaces is
            // rejected.
            if (content.isEmpty()) {
                showCenterInfoMsg("请输入投诉内容");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("currentUserId", getCurrentUserId());
            map.put("requestId", requestId);
            // The trimmed text is sent, so leading and trailing spaces are never stored.
            map.put("complainContent", content);
            ServiceRequestManager.getManager().setWorkComplaint(this, JsonMapListUtil.mapToJson(map), this);
        });
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        // Only reply 1 is handled. On code 200 the work list is told to refresh before this page
        // closes; otherwise the server's message is shown and the page stays open.
        if (requestCode == 1) {
            CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
            if (bean.getMessage().getCode() == 200) {
                EventBus.getDefault().post(new WorkPageRefreshEvent());
                showCenterSuccessMsg("投诉成功");
                finish();
            } else {
                showCenterInfoMsg(bean.getMessage().getMessage());
            }
        }
    }

    @Override
    public void onException(int requestCode, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }
}
