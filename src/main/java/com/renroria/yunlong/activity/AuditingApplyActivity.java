package com.renroria.yunlong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 申请单审核：通过（状态2）或不通过（状态3），填写审核意见
 */
public class AuditingApplyActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {

    private RadioGroup rgAudit;
    private EditText etRemark;
    private String requestId;
    private String orderType;

    public static void openActivity(Context context, String requestId, String orderType) {
        Intent intent = new Intent(context, AuditingApplyActivity.class);
        intent.putExtra("requestId", requestId);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditing_apply);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("审核");
        requestId = StringUtils.value(getIntent().getStringExtra("requestId"));
        orderType = StringUtils.value(getIntent().getStringExtra("orderType"));
        rgAudit = findViewById(R.id.rg_audit);
        etRemark = findViewById(R.id.et_remark);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any choice other than pass counts as reject, including no choice at all (the checked id
        // is then -1), which then requires a remark.
        boolean pass = rgAudit.getCheckedRadioButtonId() == R.id.rb_pass;
        String remark = etRemark.getText().toString().trim();
        // 不通过时必须写明原因
        if (!pass && TextUtils.isEmpty(remark)) {
            showCenterInfoMsg("请填写审核意见");
            return;
        }
        // The status goes in "id": 2 for pass, 3 for reject. A pass may send an empty remark.
        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        // The field requestId is the apply id. In onSuccess and onException the parameter of the
        // same name is the HTTP request code and shadows it.
        map.put("orderIds", requestId);
        map.put("orderType", orderType);
        map.put("id", pass ? "2" : "3");
        map.put("remark", remark);
        ServiceRequestManager.getManager().updateOrderStatus(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestId, String data) {
        // A response without a message object fails here; only code 200 counts as success.
        CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
        if (bean.getMessage().getCode() == 200) {
            showCenterSuccessMsg("提交成功");
            // Both lists are told to refresh before finish, so the work desk and the work page
            // drop the audited item.
            EventBus.getDefault().post(new WorkDeskFreshEvent(WorkDeskFreshEvent.APPLY));
            EventBus.getDefault().post(new WorkPageRefreshEvent(false));
            finish();
        } else {
            showTopWrongMsg("提交失败");
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }
}
