/*
 * Builds and submits a form that raises a problem, edits one, or converts an order into one.
 * initView reads orderId and problemId from the intent, picks the title and inflates rows into
 * llContainer, tagging each with its title string. Those strings are how onClick, setText and
 * createProblem find the rows again. A tap on a tagged row opens PersonSelectActivity, and
 * onActivityResult stores the chosen employeeId. createProblem checks the input and sends a map to
 * one of two requests, chosen by orderId. onSuccess reports the reply and, on code 200, posts
 * refresh events and finishes with RESULT_OK.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.work.PersonSelectActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.DensityUtil;

/**
 * 描述：创建问题
 */
public class CreateProbleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * 问题标识
     */
    private String problemId;
    /**
     * 工单标识
     */
    private String orderId;
    /**
     * Set in initView; when true and no orderId is given, no assignee row is added, so employeeId
     * stays null.
     */
    private boolean isSimple;
    /**
     * 接收人标识
     */
    private String employeeId;

    /**
     * Handles a Context that is an Activity, or a Fragment; any other object starts nothing.
     * initView reads back both extras.
     */
    public static void openActivityForResult(Object obj, int reqCode, String orderId, String problemId) {
        if (obj instanceof Context) {
            Intent intent = new Intent((Context) obj, CreateProbleActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("problemId", problemId);
            ((Activity) obj).startActivityForResult(intent, reqCode);
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            Intent intent = new Intent(fragment.getContext(), CreateProbleActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("problemId", problemId);
            fragment.startActivityForResult(intent, reqCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_problem);
        // Binding has to come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initView();
    }

    private void initView() {
        tvRight.setVisibility(View.GONE);
        ivBack.setOnClickListener(this);
        btSendWork.setOnClickListener(this);
        orderId = getIntent().getStringExtra("orderId");
        problemId = getIntent().getStringExtra("problemId");
        // A non-empty problemId selects the editing title whatever orderId holds; otherwise
        // orderId decides between the other two titles.
        if (StringUtils.isEmpty(problemId)) {
            if (StringUtils.isEmpty(orderId)) {
                tvTitle.setText("发起问题");
            } else {
                tvTitle.setText("转问题");
            }
        } else {
            tvTitle.setText("编辑问题");
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Company type "1" checks ownerBean, and any other type checks serviceLoginBean.
        isSimple = AppHelper.isSimepleUser("1".equals(YunLongApplication.getCompanyType()) ?
                ownerBean : serviceLoginBean);

        // At most one picker row is added: the assignee row when there is no order and the user is
        // not simple, or the required notify row when converting an order.
        if (StringUtils.isEmpty(orderId)) {
            if (!isSimple) {
                addTextFiled1("指派给", true, "请选择", true);
            }
        } else {
            addTextFiled1("通知对象(必填)", true, "请选择", true);
        }
        // The summary row is capped at 50 characters with a 10 dp top margin; the description row
        // is capped at 200 with 0.5 dp.
        addTextInput("简要描述", "请一句话描述(必填)", 10, 50);
        addTextInput("问题描述", "请在此输入", 0.5f, 200);
    }

    /**
     * 添加文本选择框
     *
     * @param title  标题
     * @param isHint 是否显示默认
     * @param text   显示内容
     * @param isNext 是否添加右箭头
     */
    private void addTextFiled1(String title, boolean isHint, String text, boolean isNext) {
        // Inflated with llContainer as parent but not attached, so getLayoutParams returns
        // LinearLayout params that can be cast and given a margin before addView.
        View view = LayoutInflater.from(this).inflate(R.layout.item_text_filed_choose, llContainer, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams margins = (LinearLayout.LayoutParams) view.getLayoutParams();
        margins.setMargins(0, DensityUtil.dip2px(10), 0, 0);
        view.setLayoutParams(margins);
        //显示标题
        TextView tv = view.findViewById(R.id.tv_title_text_choose);
        //显示内容
        TextView tvChoose = view.findViewById(R.id.tv_text_choose);
        ImageView imageView = view.findViewById(R.id.iv_text_choose);

        tv.setText(title);

        if (isHint) {
            tvChoose.setHint(text);
        } else {
            tvChoose.setText(text);
        }
        imageView.setVisibility(isNext ? View.VISIBLE : View.INVISIBLE);
        // The title becomes the row's tag, which is how onClick routes the tap and setText finds
        // tv_text_choose; with duplicate titles findViewWithTag returns only the first row.
        view.setTag(StringUtils.value(title));
        if (isNext) {
            view.setOnClickListener(this);
        }
        llContainer.addView(view);
    }

    private void addTextInput(String title, String hint, float topMarge, int maxLength) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_view_mutil_input, llContainer, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams margins = (LinearLayout.LayoutParams) view.getLayoutParams();
        margins.setMargins(0, DensityUtil.dip2px(topMarge), 0, 0);
        view.setLayoutParams(margins);
        view.findViewById(R.id.view_line).setVisibility(View.GONE);

        TextView tvName = view.findViewById(R.id.tv_text_name);
        EditText etValue = view.findViewById(R.id.et_instruction);
        // LengthFilter rejects input past maxLength, so the counter never goes above the
        // "/maxLength" shown in the row's tv_right.
        etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        tvName.setText(StringUtils.value(title));
        tvRight.setText(String.format("/%d", maxLength));

        etValue.setHint(hint);
        // The tag goes on the EditText and not on the row, because createProblem casts the result
        // of findViewWithTag to EditText.
        etValue.setTag(StringUtils.value(title));
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After each edit tv_left shows the current length, e.g. 12 typed characters read
                // 12 beside /50.
                int length = s.toString().length();
                tvLeft.setText(StringUtils.value(length));
            }
        });
        llContainer.addView(view);
    }

    @Override
    public void onClick(View view) {
        // Tagged views are the picker rows; untagged views fall back to the id switch. 111 and 222
        // are the codes that onActivityResult and setText switch on.
        if (view.getTag() != null && StringUtils.isNotEmpty(view.getTag().toString())) {
            switch (StringUtils.value(view.getTag())) {
                case "指派给":
                    PersonSelectActivity.openActivity(mContext, 102, 111);
                    break;
                case "通知对象(必填)":
                    PersonSelectActivity.openActivity(mContext, 107, 222);
                    break;
            }
        } else {
            switch (view.getId()) {
                case R.id.bt_send_work:
                    createProblem();
                    break;
                case R.id.iv_back:
                    finish();
                    break;
            }
        }
    }

    /**
     * Returns early with a centered message: a notify target is required only when converting an
     * order, and the summary is always required.
     */
    private synchronized void createProblem() {
        if (StringUtils.isNotEmpty(orderId)) {
            if (StringUtils.isEmpty(employeeId)) {
                showCenterInfoMsg("通知对象不能为空");
                return;
            }
        }
        String title = ((EditText) llContainer.findViewWithTag("简要描述")).getText().toString();
        if (StringUtils.isEmpty(title)) {
            showCenterInfoMsg("简要描述不能为空");
            return;
        }
        // requestId is sent only with an order and questionId only when editing; the summary goes
        // under questionTitle without an order and under title with one.
        HashMap map = new HashMap<>();

        if (StringUtils.isNotEmpty(orderId)) {
            map.put("requestId", orderId);
        }
        if (StringUtils.isNotEmpty(problemId)) {
            map.put("questionId", problemId);
        }
        if (StringUtils.isEmpty(orderId)) {
            map.put("questionTitle", ((EditText) llContainer.findViewWithTag("简要描述")).getText().toString());//标题
        } else {
            map.put("title", ((EditText) llContainer.findViewWithTag("简要描述")).getText().toString());//标题
        }
        map.put("currentUserId", getCurrentUserId());
        // Holds the last picker result, or null if no person was chosen.
        map.put("responseUserId", employeeId);//接收人标识
        map.put("content", ((EditText) llContainer.findViewWithTag("问题描述")).getText().toString());//内容

        // Converting an order calls orderToQuestion; raising or editing a problem calls
        // createQuestion.
        if (StringUtils.isNotEmpty(orderId)) {
            ServiceRequestManager.getManager().orderToQuestion(this, JsonMapListUtil.mapToJson(map), this);
        } else {
            ServiceRequestManager.getManager().createQuestion(this, JsonMapListUtil.mapToJson(map), this);
        }
    }

    @Override
    public void onSuccess(int id, String data) {
        super.onSuccess(id, data);
        // Only replies with this id are handled here. Code 200 posts both refresh events, sets
        // RESULT_OK and closes; 1050, 1008 and 201 show fixed messages; any other code shows the
        // server's message.
        if (id == 19032815) {
            CommonStrBean commonStrBean = new Gson().fromJson(data, CommonStrBean.class);
            switch (commonStrBean.getMessage().getCode()) {
                case 200:
                    showCenterSuccessMsg("保存成功");
                    EventBus.getDefault().post(new WorkDeskFreshEvent(10002));
                    EventBus.getDefault().post(new WorkPageRefreshEvent(false));
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case 1050:
                    showTopWrongMsg("数据已存在");
                    break;
                case 1008:
                    showTopWrongMsg("无权限访问");
                    break;
                case 201:
                    showTopWrongMsg("系统执行异常");
                    break;
                default:
                    showTopWrongMsg(commonStrBean.getMessage().getMessage());
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker codes write the same employeeId, so the most recent choice is the one sent.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case 111:
                case 222:
                    String name = StringUtils.value(bundle.getString("name"));
                    setText(requestCode, name);
                    employeeId = bundle.getString("employeeId");
                    break;
            }
        }
    }

    /**
     * 设置数值
     *
     * @param code 选择项
     * @param name 名称
     */
    private void setText(int code, String name) {
        // Maps the code back to the row title used as a tag, e.g. 222 finds the notify row.
        String chooseName = "";
        switch (code) {
            case 111:
                chooseName = "指派给";
                break;
            case 222:
                chooseName = "通知对象(必填)";
                break;
        }
        View viewText = llContainer.findViewWithTag(chooseName);
        TextView tv = viewText.findViewById(R.id.tv_text_choose);
        tv.setText(StringUtils.value(name));
    }
}
