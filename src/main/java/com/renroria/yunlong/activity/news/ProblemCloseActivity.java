package com.renroria.yunlong.activity.news;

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
import com.renroria.yunlong.event.ProblemPageRefreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 问题关闭：填写关闭原因后关闭问题。
 */
public class ProblemCloseActivity extends BaseActivity {

    private EditText etInputContent;
    private String questionId;

    public static void openActivity(Context context, String questionId) {
        Intent intent = new Intent(context, ProblemCloseActivity.class);
        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 与工单关闭共用布局，不需要选人的一行
        setContentView(R.layout.activity_close);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // Read without a default, so a missing extra is sent as a null questionId.
        questionId = getIntent().getStringExtra("questionId");
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("关闭");
        findViewById(R.id.rl_title).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_input_title)).setText("关闭原因");
        TextView tvInputNumber = findViewById(R.id.tv_input_number);
        etInputContent = findViewById(R.id.et_input_content);
        // setFilters replaces any filters from the layout. This 100-character cap is what keeps
        // the counter beside the box at 100 or below.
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
        // No reason is required. An empty or whitespace-only box is submitted as an empty result.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("currentUserId", getCurrentUserId());
            map.put("questionId", questionId);
            map.put("result", etInputContent.getText().toString().trim());
            // A fixed flag sent with every close request; the assign screen sends "2" instead.
            map.put("flag", "4");
            ServiceRequestManager.getManager().setProblemClose(this, JsonMapListUtil.mapToJson(map), this);
        });
    }

    @Override
    public void onSuccess(int requestId, String data) {
        super.onSuccess(requestId, data);
        // Only reply 1 is handled. On code 200 the problem list is told to refresh before this
        // page closes; otherwise the server's message is shown and the page stays open.
        if (requestId == 1) {
            CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
            if (bean.getMessage().getCode() == 200) {
                EventBus.getDefault().post(new ProblemPageRefreshEvent());
                showCenterSuccessMsg("关闭成功");
                finish();
            } else {
                showCenterInfoMsg(bean.getMessage().getMessage());
            }
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }
}
