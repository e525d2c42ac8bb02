package com.renroria.yunlong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 知识审核：通过（审核状态0，发布）或不通过（审核状态2），填写审核意见；不通过时必须填写。
 */
public class DealKnowledgeActivity extends BaseActivity {

    private RadioGroup rgAudit;
    private EditText etInputContent;
    private String knowledgeId;

    public static void openActivity(Context context, String knowledgeId) {
        Intent intent = new Intent(context, DealKnowledgeActivity.class);
        intent.putExtra("knowledgeId", knowledgeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_knowledge);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        showInput = false;
        knowledgeId = StringUtils.value(getIntent().getStringExtra("knowledgeId"));
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("知识审核");
        rgAudit = findViewById(R.id.rg_audit);
        TextView tvInputNumber = findViewById(R.id.tv_input_number);
        etInputContent = findViewById(R.id.et_input_content);
        // The 100-character limit matches the "/100" counter, and emoji are filtered out of the
        // opinion.
        etInputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), AppHelper.emojiFilter});
        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter follows the current length, e.g. 37 characters shows "37/100".
                tvInputNumber.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.btn_deal).setOnClickListener(v -> commit());
    }

    private void commit() {
        // Any checked button other than rb_pass, or none at all, counts as rejection, which makes
        // the opinion required.
        boolean pass = rgAudit.getCheckedRadioButtonId() == R.id.rb_pass;
        String remark = etInputContent.getText().toString().trim();
        if (!pass && TextUtils.isEmpty(remark)) {
            showCenterInfoMsg("请填写审核意见");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("knowledgeId", knowledgeId);
        // "0" approves and publishes the item, and "2" rejects it.
        map.put("reviewStatus", pass ? "0" : "2");
        map.put("remark", remark);
        ServiceRequestManager.getManager().dealKnowledge(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestId, String data) {
        super.onSuccess(requestId, data);
        // Only replies with request id 1 are handled.
        if (requestId == 1) {
            CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
            switch (bean.getMessage().getCode()) {
                case 200:
                    showCenterSuccessMsg("审核成功");
                    // 刷新工作台知识列表
                    EventBus.getDefault().post(new WorkDeskFreshEvent(WorkDeskFreshEvent.KNOWLEDGE));
                    finish();
                    break;
                case 1004:
                    showCenterInfoMsg("数据不存在");
                    break;
                case 1008:
                    showCenterInfoMsg("你无权访问");
                    break;
                default:
                    showCenterInfoMsg(bean.getMessage().getMessage());
                    break;
            }
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }
}
