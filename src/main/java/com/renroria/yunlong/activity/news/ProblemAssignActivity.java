package com.renroria.yunlong.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.work.PersonSelectActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.event.ComplainPageRefreshEvent;
import com.renroria.yunlong.event.ProblemPageRefreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 问题指派、投诉指派：选择处理人并填写指派说明。title 为 "投诉指派" 时 id 为投诉ID，否则为问题ID。
 */
public class ProblemAssignActivity extends BaseActivity {

    /**
     * Mode switch: only a title exactly equal to this text takes the complaint path. Any other
     * title, including an empty one, assigns a problem.
     */
    private static final String COMPLAIN = "投诉指派";

    private TextView tvUserName;
    private EditText etInputContent;
    private String title;
    private String id;
    private String newRequestId;
    private String serverProviderId;
    private String assignUserId;

    /**
     * @param id                 问题ID或投诉ID
     * @param newRequestId       投诉单ID（问题指派为空）
     * @param serverProviderName 投诉所属服务商名称（企业用户投诉指派时有值）
     * @param serverProviderId   投诉所属服务商编码，处理人从该服务商中选择
     */
    public static void openActivity(Context context, String title, String id, String newRequestId,
                                    String serverProviderName, String serverProviderId) {
        Intent intent = new Intent(context, ProblemAssignActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("newRequestId", newRequestId);
        intent.putExtra("serverProviderName", serverProviderName);
        intent.putExtra("serverProviderId", serverProviderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // The extras go through StringUtils.value because serverProviderName and serverProviderId
        // have length() called on them below with no null check.
        title = StringUtils.value(getIntent().getStringExtra("title"));
        id = StringUtils.value(getIntent().getStringExtra("id"));
        newRequestId = StringUtils.value(getIntent().getStringExtra("newRequestId"));
        serverProviderId = StringUtils.value(getIntent().getStringExtra("serverProviderId"));
        String serverProviderName = StringUtils.value(getIntent().getStringExtra("serverProviderName"));

        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle(title);
        ((TextView) findViewById(R.id.tv_title_name)).setText(serverProviderName.length() > 0 ? "指派给(" + serverProviderName + ")" : "指派给");
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserName.setHint("请选择（必选）");
        ((TextView) findViewById(R.id.tv_input_title)).setText("指派说明");
        TextView tvInputNumber = findViewById(R.id.tv_input_number);
        etInputContent = findViewById(R.id.et_input_content);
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
        // The picker depends on the mode: problem assignment, a complaint limited to the given
        // service provider, or a complaint with no provider. All three use request code 222, which
        // onActivityResult must match.
        findViewById(R.id.rl_title).setOnClickListener(v -> {
            if (!COMPLAIN.equals(title)) {
                PersonSelectActivity.openActivity(this, PersonSelectActivity.FROM_PROBLEM_ASSIGN, 222);
            } else if (serverProviderId.length() > 0) {
                PersonSelectActivity.openActivity(this, PersonSelectActivity.FROM_ORDER_COMPLAIN_ASINGN, 222, serverProviderId);
            } else {
                PersonSelectActivity.openActivity(this, PersonSelectActivity.FROM_COMPLAIN_ASSIGN, 222);
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> commit());
    }

    /**
     * Sends the assignment. A chosen person is required; the note may be empty and is sent
     * trimmed.
     */
    private void commit() {
        // assignUserId stays null until the picker returns a person, so nothing can be submitted
        // before a choice is made.
        if (TextUtils.isEmpty(assignUserId)) {
            showCenterInfoMsg("请选择处理人");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("result", etInputContent.getText().toString().trim());
        // The complaint and problem endpoints use different keys for the same values. The id goes
        // as complainId or questionId, and the person as assignUserId or responseUserId.
        if (COMPLAIN.equals(title)) {
            map.put("complainId", id);
            map.put("newRequestId", newRequestId);
            map.put("serviceProviderCode", serverProviderId);
            map.put("assignUserId", assignUserId);
            ServiceRequestManager.getManager().setComplainAssign(this, JsonMapListUtil.mapToJson(map), this);
        } else {
            map.put("questionId", id);
            map.put("responseUserId", assignUserId);
            map.put("flag", "2");
            ServiceRequestManager.getManager().setProblemAssign(this, JsonMapListUtil.mapToJson(map), this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return or one with no data keeps the previous choice.
        if (requestCode == 222 && resultCode == RESULT_OK && data != null) {
            assignUserId = data.getStringExtra("employeeId");
            tvUserName.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void onSuccess(int requestId, String data) {
        super.onSuccess(requestId, data);
        // Only reply 1 is handled. The refresh event must match the mode so the list that opened
        // this page reloads before it closes.
        if (requestId == 1) {
            CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
            if (bean.getMessage().getCode() == 200) {
                if (COMPLAIN.equals(title)) {
                    EventBus.getDefault().post(new ComplainPageRefreshEvent());
                } else {
                    EventBus.getDefault().post(new ProblemPageRefreshEvent());
                }
                showCenterSuccessMsg("指派成功");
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
