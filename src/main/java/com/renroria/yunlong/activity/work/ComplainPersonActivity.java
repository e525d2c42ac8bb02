/*
 * Screen for confirming who is responsible for a complaint. openActivity passes the request id and
 * company code. onCreate binds views, relabels the shared layout and asks the server for the
 * current responsible person. The user may pick someone else through PersonSelectActivity, whose
 * result comes back in onActivityResult. Confirm submits the choice with a reason. Both server
 * replies land in onSuccess, told apart by type. dealEmployeeId is the state they share: it is set
 * by the lookup or by the picker, and it must be non-empty before submitting.
 */
package com.renroria.yunlong.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.ComplainDealBean;
import com.renroria.yunlong.event.ComplainPageRefreshEvent;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 投诉-确认责任人
 */

public class ComplainPersonActivity extends BaseActivity
        implements TextWatcher, View.OnClickListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_enter)
    ImageView ivEnter;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Kept so onDestroy can release the bound views.
     */
    private Unbinder unBinder;
    private String newRequestId;
    private String companyCode;
    private String companyName;
    /**
     * Stays null until the lookup reply or the picker result fills it; onClick refuses to submit
     * while it is empty.
     */
    private String dealEmployeeId; // 责任人ID

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void openActivity(Context context, String newRequestId, String companyName, String companyCode) {
        Intent intent = new Intent(context, ComplainPersonActivity.class);
        intent.putExtra("newRequestId", newRequestId);
        intent.putExtra("companyName", companyName);
        intent.putExtra("companyCode", companyCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_close layout; initView then rewrites its labels for this screen.
        setContentView(R.layout.activity_close);
        // Must run before initView, which touches the bound fields.
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        newRequestId = getIntent().getStringExtra("newRequestId");
        companyCode = getIntent().getStringExtra("companyCode");
        companyName = getIntent().getStringExtra("companyName");

        initView();
        initData();
    }

    private void initView() {
        simpleTileView.setTitle("确认责任人");
        tvTitleName.setText("责任人");
        tvUserName.setHint("请选择（必选）");
        tvInputTitle.setText("确认原因");

        etInputContent.addTextChangedListener(this);
        btnConfirm.setOnClickListener(this);
        rlTitle.setOnClickListener(this);
    }

    private void initData() {
        // This activity is passed as the callback, so the reply arrives in onSuccess.
        ServiceRequestManager.getManager().getComplainDealPerson(this, newRequestId, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title:
                // 222 is the request code that onActivityResult checks to take the picked person.
                PersonSelectActivity.openActivity(this, 105, 222, companyCode);
                break;
            case R.id.btn_confirm:
                // Only the responsible person is required; an empty reason is still sent.
                if (TextUtils.isEmpty(dealEmployeeId)) {
                    showCenterInfoMsg("请选择责任人");
                    return;
                }

                confrimPerson();
                break;
        }
    }

    /**
     * 确认负责人
     */
    private void confrimPerson() {
        Map<String, String> map = new HashMap<>();
        // companyType, ownerBean and serviceLoginBean are not declared here, so they come from
        // BaseActivity. With "1" the acting user id is taken from the owner login; any other value
        // takes it from the service login.
        if ("1".equals(companyType)) {
            map.put("currentUserId", ownerBean.getRows().getEmployeeId()); // 处理人id
        } else {
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId()); // 处理人id
        }
        map.put("newRequestId", newRequestId);
        map.put("complainUserId", dealEmployeeId); // 责任人id
        map.put("commitSuggest", etInputContent.getText().toString());

        // The map is serialised to a JSON string for the request; the reply comes back to
        // onSuccess.
        ServiceRequestManager.getManager().setComplainDealPerson(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int type, String json) {
        // Lookup reply: the name and id are filled in only on code 200. Otherwise the fields stay
        // as they were and no message is shown.
        if (type == 1) {
            ComplainDealBean bean = new Gson().fromJson(json, ComplainDealBean.class);
            if (bean.getMessage().getCode() == 200) {
                ComplainDealBean.RowsBean rowsBean = bean.getRows();
                tvUserName.setText(rowsBean.getComplainUserName());
                dealEmployeeId = rowsBean.getComplainUserId();
            }
        } else if (type == 2) {
            CommonStrBean bean = new Gson().fromJson(json, CommonStrBean.class);
            if (bean.getMessage().getCode() == 200) {
                // The event is posted before finish so that listeners can reload the complaint
                // page this screen returns to.
                EventBus.getDefault().post(new ComplainPageRefreshEvent());
                showCenterInfoMsg("操作成功");
                finish();
            } else {
                showCenterInfoMsg(bean.getMessage().getMessage());
            }

        }
    }

    @Override
    public void onException(int type, String error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so an earlier choice stays in place.
        if (Activity.RESULT_OK == resultCode) {
            Bundle mBundle = null;
            if (null != data) {
                mBundle = data.getExtras();
            }
            if (requestCode == 222) {
                // A picked person replaces whatever the lookup filled in. For example, if the
                // lookup set id A and the user picks B, B is what gets submitted.
                dealEmployeeId = mBundle.getString("employeeId");
                String userName = mBundle.getString("name");
                tvUserName.setText(userName);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 字符数统计
        int number = s.length();
        // The counter shows the current length of the text, which updates on every edit.
        tvInputNumber.setText(number + "");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected void onDestroy() {
        // Views are released before the superclass teardown, and only if binding happened.
        if (null != unBinder) {
            unBinder.unbind();
        }

        super.onDestroy();
    }
}
