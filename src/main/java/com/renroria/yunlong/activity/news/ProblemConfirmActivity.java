package com.renroria.yunlong.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
 * 问题确认：处理完成后确认问题已解决（confirmState "1"）或未解决（"2"），并填写说明。
 */
public class ProblemConfirmActivity extends BaseActivity {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.rb_state_left)
    RadioButton rbStateLeft;
    @BindView(R.id.rb_state_right)
    RadioButton rbStateRight;
    @BindView(R.id.rg_state)
    RadioGroup rgState;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private Unbinder unBinder;
    private String questionId;

    public static void openActivity(Context context, String questionId) {
        Intent intent = new Intent(context, ProblemConfirmActivity.class);
        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_confirm);
        // Must run after setContentView. The @BindView fields stay null until they are bound.
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        questionId = getIntent().getStringExtra("questionId");

        simpleTileView.setTitle("确认");
        // Checked by default, so a confirmation sent without touching the group reports the
        // problem as solved ("1").
        rbStateLeft.setChecked(true);
        tvInputTitle.setText("确认说明");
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
        btnConfirm.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("currentUserId", getCurrentUserId());
            map.put("questionId", questionId);
            // Any id other than the right button sends "1", including no selection (-1). Only the
            // right button sends "2".
            map.put("confirmState", rgState.getCheckedRadioButtonId() == R.id.rb_state_right ? "2" : "1");
            // The note is optional and may be sent empty.
            map.put("result", etInputContent.getText().toString().trim());
            ServiceRequestManager.getManager().setProblemConfirm(this, JsonMapListUtil.mapToJson(map), this);
        });
    }

    @Override
    public void onSuccess(int requestId, String data) {
        super.onSuccess(requestId, data);
        // Only reply 1 is handled. Code 200 refreshes the problem list and closes the page; any
        // other code keeps the page open with the server's message.
        if (requestId == 1) {
            CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
            if (bean.getMessage().getCode() == 200) {
                EventBus.getDefault().post(new ProblemPageRefreshEvent());
                showCenterSuccessMsg("操作成功");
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

    @Override
    protected void onDestroy() {
        // Unbinds before super.onDestroy. unBinder is null only if onCreate stopped before
        // binding.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
