package com.renroria.yunlong.activity;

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
import com.renroria.yunlong.event.InspectionDetailRefresh;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 巡检指派（仅企业用户）：为巡检单选择巡检人并填写指派说明。
 */
public class ToAssignActivity extends BaseActivity {

    private TextView tvUserName;
    private EditText etInputContent;
    private String patrolId;
    private String patrolUserId;

    /**
     * The extra keys "patrolId" and "title" must match the ones onCreate reads back.
     */
    public static void openActivity(Context context, String patrolId, String title) {
        Intent intent = new Intent(context, ToAssignActivity.class);
        intent.putExtra("patrolId", patrolId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_assign);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        patrolId = StringUtils.value(getIntent().getStringExtra("patrolId"));
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle(StringUtils.value(getIntent().getStringExtra("title")));
        tvUserName = findViewById(R.id.tv_user_name);
        TextView tvInputNumber = findViewById(R.id.tv_input_number);
        etInputContent = findViewById(R.id.et_input_content);
        // Caps the remark at 100 characters and runs input through the app's emoji filter. The 100
        // here must stay in step with the counter text below.
        etInputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), AppHelper.emojiFilter});
        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against the cap. For example, 37 typed characters
                // display "37/100".
                tvInputNumber.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Request code 222 must match the check in onActivityResult, otherwise the chosen person
        // is never picked up.
        findViewById(R.id.rl_person).setOnClickListener(v -> PersonSelectActivity.openActivity(this, PersonSelectActivity.FROM_DEAL, 222));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> commit());
    }

    private void commit() {
        // An assignee is required. patrolUserId is only ever set from the picker result.
        if (TextUtils.isEmpty(patrolUserId)) {
            showCenterInfoMsg("请选择巡检人");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("patrolId", patrolId);
        map.put("patrolUserId", patrolUserId);
        // The remark is trimmed and may be sent empty.
        map.put("remark", etInputContent.getText().toString().trim());
        ServiceRequestManager.getManager().assignInspectionPlan(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择的巡检人
        if (requestCode == 222 && resultCode == RESULT_OK && data != null) {
            // Only a successful result with data replaces the selection. Cancelling the picker
            // keeps the previous choice.
            patrolUserId = data.getStringExtra("employeeId");
            tvUserName.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void onSuccess(int requestId, String data) {
        super.onSuccess(requestId, data);
        // Only the response with request id 1006 is handled here. Any other id goes to the base
        // class alone.
        if (requestId == 1006) {
            CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
            // Codes 1004 and 1008 get fixed messages. Any other non-200 code shows the server's
            // own message text.
            switch (bean.getMessage().getCode()) {
                case 200:
                    showCenterSuccessMsg("指派成功");
                    // 刷新巡检单详情和工作台巡检单列表
                    EventBus.getDefault().post(new InspectionDetailRefresh());
                    EventBus.getDefault().post(new WorkDeskFreshEvent(WorkDeskFreshEvent.INSPECTION_PLAN));
                    // The screen closes only on code 200. On other codes it stays open so the
                    // assignment can be retried.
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
