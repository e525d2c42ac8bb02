/*
 * Screen for sending either feedback or a suggestion on a complaint, chosen by the
 * "classification" extra, which is "反馈" or "建议". initData reads the extras, caps the input and
 * labels the shared layout for the chosen mode. Only suggestion mode makes the title row open
 * PersonSelectActivity, whose result sets employeeId. Confirm validates the input and posts a JSON
 * map through HttpPresenter to an owner or staff URL picked by companyType. On code 200 the screen
 * closes and a ComplainPageRefreshEvent is posted.
 */
package com.renroria.yunlong.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import com.renroria.yunlong.event.ComplainPageRefreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpPresenter;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 反馈、建议页面
 */

public class ComplaintsFeedbackActivity extends BaseActivity implements View.OnClickListener {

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

    private Unbinder unBinder;
    // 反馈or建议
    private String classification;
    private String newRequestId;
    private String complainId;
    /**
     * Sent to the server under the "flag" key.
     */
    private String nowState;
    /**
     * Starts empty so that suggestion mode blocks submitting until a person is picked.
     */
    private String employeeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        // The extras are supplied by whoever starts this screen; there is no openActivity helper
        // here.
        initData();
    }

    private void initData() {
        classification = getIntent().getStringExtra("classification");
        nowState = getIntent().getStringExtra("nowState");
        newRequestId = getIntent().getStringExtra("newRequestId");
        complainId = getIntent().getStringExtra("complainId");

        btnConfirm.setOnClickListener(this);

        // Caps the text at 100 characters and applies AppHelper.emojiFilter, so the counter never
        // shows more than 100.
        etInputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), AppHelper.emojiFilter});
        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 反馈字符数统计
                int number = s.length();
                tvInputNumber.setText(number + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if ("反馈".equals(classification)) {
            simpleTileView.setTitle("反馈");
            tvTitleName.setText("投诉人");
            // In feedback mode the row shows the complainer's name from the extras. Its arrow is
            // hidden and it gets no click listener.
            tvUserName.setText(getIntent().getStringExtra("sendUserName"));
            ivEnter.setVisibility(View.INVISIBLE);
            tvInputTitle.setText("反馈意见(必填)");
        } else if ("建议".equals(classification)) {
            simpleTileView.setTitle("建议");
            tvInputTitle.setText("建议原因(必填)");
            tvTitleName.setText("服务台");
            tvUserName.setHint("请选择");
            ivEnter.setVisibility(View.VISIBLE);
            // Only suggestion mode makes the row clickable.
            rlTitle.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Trimming makes whitespace-only input count as empty. The message uses the mode
                // name, e.g. "请输入建议内容".
                String content = etInputContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showCenterInfoMsg("请输入" + classification + "内容");
                    return;
                }

                if ("建议".equals(classification) && TextUtils.isEmpty(employeeId)) {
                    showCenterInfoMsg("请选择服务台");
                    return;
                }

                HttpPresenter httpPresenter = new HttpPresenter(ComplaintsFeedbackActivity.this);
                Map<String, String> map = new HashMap<>();

                if ("反馈".equals(classification)) {
                    // Owner ("1") and staff ("2") differ in URL and in which login supplies
                    // currentUserId. Any other companyType sets neither.
                    if ("1".equals(companyType)) { // 业主端
                        httpPresenter.setUrl(Api.$().OWNER_FANKUI_URL);
                        map.put("currentUserId", ownerBean.getRows().getEmployeeId());
                    } else if ("2".equals(companyType)) { // 员工端
                        httpPresenter.setUrl(Api.$().SERVICE_FANKUI_URL);
                        map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                    }

                } else if ("建议".equals(classification)) {
                    // Both modes use the same two URLs. A suggestion differs only by the "userids"
                    // entry naming the chosen service desk.
                    if ("1".equals(companyType)) { // 业主端
                        httpPresenter.setUrl(Api.$().OWNER_FANKUI_URL);
                        map.put("currentUserId", ownerBean.getRows().getEmployeeId());
                    } else if ("2".equals(companyType)) { // 员工端
                        httpPresenter.setUrl(Api.$().SERVICE_FANKUI_URL);
                        map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                    }
                    map.put("userids", employeeId);
                }

                map.put("complainId", complainId);
                map.put("newRequestId", newRequestId);
                map.put("dealDetail", content);
                map.put("flag", nowState);
                httpPresenter.setshowDialogcontent("正在加载");
                // The whole map goes as one JSON string under the "jsonBean" parameter.
                httpPresenter.putParam("jsonBean", JsonMapListUtil.mapToJson(map));
                httpPresenter.setCallBack(new HttpTaskListener() {
                    @Override
                    public void onSuccess(int type, String json) {
                        CommonStrBean bean = new Gson().fromJson(json, CommonStrBean.class);
                        if (bean.getMessage().getCode() == 200) {
                            showCenterSuccessMsg("操作成功");
                            // Unlike ComplainPersonActivity, finish runs before the event is
                            // posted.
                            finish();
                            EventBus.getDefault().post(new ComplainPageRefreshEvent());
                        } else {
                            showCenterInfoMsg(bean.getMessage().getMessage());
                        }
                    }

                    @Override
                    public void onException(int type, String error) {
                    }
                });
                // The callback is anonymous, so this activity's own onSuccess is not involved.
                httpPresenter.post();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_title:
                // 111 is the request code that onActivityResult checks.
                PersonSelectActivity.openActivity(mContext, 103, 111);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            Bundle mBundle = null;
            if (null != data) {
                mBundle = data.getExtras();
            }
            // A picked person's name replaces the hint, and employeeId is set so that the
            // suggestion check passes.
            if (requestCode == 111) {
                String userName = mBundle.getString("name");
                tvUserName.setText(userName);
                // The text colour is set to a fixed dark grey when a name is shown.
                tvUserName.setTextColor(Color.parseColor("#333333"));
                employeeId = mBundle.getString("employeeId");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the bound views before the superclass teardown.
        if (null != unBinder) {
            unBinder.unbind();
        }

        super.onDestroy();
    }
}
