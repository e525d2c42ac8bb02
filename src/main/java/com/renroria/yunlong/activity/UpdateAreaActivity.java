/*
 * A screen for adding or editing an area. The screen's mode depends on whether an AreaList arrives
 * in the "area" extra. initView builds four tappable rows in llContainer, and each row is tagged
 * with its title. Tapping a row opens an input or person-picker screen with a request code.
 * onActivityResult writes the returned value back into the row with that tag. Saving reads the
 * rows back by tag, sends them as JSON through ServiceRequestManager, and onSuccess finishes with
 * RESULT_OK when the reply code is 200.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.work.PersonSelectActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AreaList;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;

import org.xutils.common.util.DensityUtil;

/**
 * @description :区域管理-编辑区域
 */

public class UpdateAreaActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Area from the "area" intent extra. When it is null the screen is in add mode and areaCode is
     * sent empty; otherwise its areaCode is sent so the save applies to that record.
     */
    private AreaList area;
    /**
     * Sent as contactsId on save. In add mode it stays null until a contact is picked.
     */
    private String employeeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_self_build);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        // Binding must come after setContentView so the bound views exist in the content view, and
        // before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Keeps the keyboard hidden on entry, since the rows are tappable text rows rather than
        // inputs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        area = (AreaList) getIntent().getSerializableExtra("area");

        // In add mode the rows show placeholder hints; in edit mode they show the area's current
        // values as real text. The number row gets a 10dp top margin and the others get 1dp.
        if (area == null) {
            tvTitle.setText("添加区域");
            addTextFiled1("区域编号", true, "请输入", true, 10);
            addTextFiled1("区域名称", true, "请输入(必填)", true, 1);
            addTextFiled1("区域范围", true, "请输入", true, 1);
            addTextFiled1("联系人", true, "请选择", true, 1);
        } else {
            tvTitle.setText("编辑区域");
            addTextFiled1("区域编号", false, StringUtils.value(area.getAreaNumber()), true, 10);
            addTextFiled1("区域名称", false, StringUtils.value(area.getAreaName()), true, 1);
            addTextFiled1("区域范围", false, StringUtils.value(area.getAreaAddr()), true, 1);
            addTextFiled1("联系人", false, StringUtils.value(area.getEmployeeName()), true, 1);
            employeeId = area.getContactsId();
        }
        btSendWork.setText("保存");
        btSendWork.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * @param title     标题
     * @param isHintStr hint内容是否为 提示内容
     * @param rightStr  右侧显示内容, hint
     * @param marginTop 与前一项之间的距离
     * @description :设置 item（标题+文字/hint）
     */
    private void addTextFiled1(String title, boolean isHintStr, String rightStr, boolean isShowIcon, int marginTop) {
        // The row is inflated with llContainer as parent but not attached, so getLayoutParams
        // returns LinearLayout params that can be cast and given a margin before addView.
        View view = LayoutInflater.from(this).inflate(R.layout.item_text_filed_choose, llContainer, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // marginTop is in dp and is converted to pixels, so 10 gives a 10dp gap above the row.
        layoutParams.setMargins(0, DensityUtil.dip2px(marginTop), 0, 0);
        view.setLayoutParams(layoutParams);
        TextView tvTitle = view.findViewById(R.id.tv_title_text_choose);
        TextView tvText = view.findViewById(R.id.tv_text_choose);
        ImageView ivIcon = view.findViewById(R.id.iv_text_choose);
        tvTitle.setText(title);
        if (isHintStr) {
            tvText.setHint(rightStr);
        } else {
            tvText.setText(rightStr);
        }
        ivIcon.setVisibility(isShowIcon ? View.VISIBLE : View.INVISIBLE);
        // The title doubles as the row tag, and setText, getText and onClick look rows up by that
        // tag. Titles must therefore be unique within llContainer or the first match wins.
        view.setTag(StringUtils.value(title));

        // Only rows with an icon get this click listener, and onClick routes them by their tag.
        if (isShowIcon) {
            view.setOnClickListener(this);
        }
        llContainer.addView(view);
    }

    /**
     * @param title     标题
     * @param hint      提示内容
     * @param marginTop 与前一项之间的距离
     * @description :设置 item（标题+输入框）
     */
    private void addTextInput(String title, String hint, Float marginTop, int maxInputNum) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_view_mutil_input, llContainer, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(marginTop), 0, 0);
        view.setLayoutParams(layoutParams);
        View viewLine = view.findViewById(R.id.view_line);
        viewLine.setVisibility(View.GONE);
        TextView tvTitle = view.findViewById(R.id.tv_text_name);
        EditText etInfo = view.findViewById(R.id.et_instruction);
        // The length filter caps input at maxInputNum. The counter shows the typed length in
        // tvLeft before "/max"; for example, with a max of 200 and 12 typed characters it reads 12
        // and /200.
        etInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputNum)});
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvright = view.findViewById(R.id.tv_right);
        tvTitle.setText(StringUtils.value(title));
        tvright.setText(String.format("/%d", maxInputNum));
        etInfo.setHint(hint);
        // Unlike addTextFiled1, the tag goes on the EditText itself, so getText reads it through
        // its EditText branch.
        etInfo.setTag(StringUtils.value(title));
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int lennum = s.toString().length();
                tvLeft.setText(StringUtils.value(lennum));
            }
        });
        llContainer.addView(view);
    }

    /**
     * A null area opens the screen in add mode. The caller gets the result in onActivityResult
     * under the given code.
     */
    public static void openActivity(Object object, int code, AreaList area) {
        if (object instanceof Context) {
            Intent intent = new Intent((Context) object, UpdateAreaActivity.class);
            intent.putExtra("area", area);
            ((Activity) object).startActivityForResult(intent, code);
            return;
        }
        if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            Intent intent = new Intent(fragment.getContext(), UpdateAreaActivity.class);
            intent.putExtra("area", area);
            // Starting from the fragment routes the result to the fragment's own onActivityResult
            // rather than its host activity's.
            fragment.startActivityForResult(intent, code);
        }
    }

    private void setText(String tag, String text) {
        // findViewWithTag searches llContainer and its descendants for the first view whose tag
        // equals the row title.
        View rlContainer = llContainer.findViewWithTag(tag);
        TextView tvText = rlContainer.findViewById(R.id.tv_text_choose);
        tvText.setText(StringUtils.value(text));
    }

    /**
     * 获取 tag 对应控件的  文本值
     */
    private String getText(String tag) {
        // Returns "" when no view carries the tag or its type matches none of the cases. Checking
        // EditText before TextView matters only for order, since EditText is a subclass of
        // TextView.
        View view = llContainer.findViewWithTag(tag);
        if (view == null) {
            return "";
        }
        if (view instanceof EditText) {
            return ((EditText) view).getText().toString();
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // A RelativeLayout row is read through its tv_text_choose child, which holds either the
        // value chosen or the value typed elsewhere.
        if (view instanceof RelativeLayout) {
            return ((TextView) view.findViewById(R.id.tv_text_choose)).getText().toString();
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        // Tagged views are rows and are dispatched by title; untagged views are the back button
        // and the save button, dispatched by id.
        if (v.getTag() != null) {
            switch (v.getTag().toString()) {
                case "区域编号": {
                    // The request codes 100, 200 and 300 come back in onActivityResult, where the
                    // returned "type" extra, not the code, picks the row to update.
                    CommonInputActivity.openActivity(this, 100, v.getTag().toString(), getText(v.getTag().toString()));
                    break;
                }
                case "区域名称": {
                    CommonInputActivity.openActivity(this, 200, v.getTag().toString(), getText(v.getTag().toString()));
                    break;
                }
                case "区域范围": {
                    CommonInputActivity.openActivity(this, 300, v.getTag().toString(), getText(v.getTag().toString()));
                    break;
                }
                case "联系人": {
                    // Request code 400 brings the chosen contact's name and employeeId back to
                    // onActivityResult.
                    PersonSelectActivity.openActivity(this, 106, 400, "");
                    break;
                }
            }
        } else {
            switch (v.getId()) {
                case R.id.iv_back: {
                    finish();
                    break;
                }
                case R.id.bt_send_work: {
                    //创建
                    doCreate();
                    break;
                }
            }
        }
    }

    private void doCreate() {
        //区域名称不能为空
        if (StringUtils.isEmpty(getText("区域名称"))) {
            // The area name is the only required field; the other three may be sent empty.
            showCenterInfoMsg("区域名称不能为空！");
            return;
        }

        HashMap params = new HashMap<>();
        params.put("areaCode", area != null ? area.getAreaCode() : "");
        params.put("areaNumber", getText("区域编号"));
        params.put("areaName", getText("区域名称"));
        params.put("areaAddr", getText("区域范围"));
        // employeeId starts as the edited area's contact and changes when a contact is picked.
        params.put("contactsId", StringUtils.value(employeeId));
        params.put("currentUserId", getCurrentUserId());

        // The result is reported to this activity's onSuccess.
        ServiceRequestManager.getManager().editArea(this, JsonMapListUtil.mapToJson(params), this);

    }

    @Override
    public void onSuccess(int requestId, String msg) {
        super.onSuccess(requestId, msg);

        switch (requestId) {
            // Only request id 1904300001 is handled, and its body is parsed as CommonStrBean.
            case 1904300001:
                CommonStrBean ret = new Gson().fromJson(msg, CommonStrBean.class);
                switch (ret.getMessage().getCode()) {
                    case 200:   //成功
                        showCenterSuccessMsg("成功");
                        // RESULT_OK tells the caller that opened this screen through openActivity
                        // that the area was saved.
                        setResult(RESULT_OK);
                        finish();
                        break;
                    // Code 1033 shows a fixed duplicate-name message; every other code shows the
                    // server's own message text.
                    case 1033:  //名称重复
                        showCenterInfoMsg("名称重复");
                        break;
                    default:
                        showCenterInfoMsg(ret.getMessage().getMessage());
                        break;
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns leave the rows unchanged.
        if (RESULT_OK == resultCode) {

            Bundle extra = null;
            if (data != null) {
                extra = data.getExtras();
            }

            switch (requestCode) {
                case 100:   //更新编号
                case 200:   //更新名称
                case 300: { //更新范围
                    // The "type" extra must equal one of the row titles for setText to find the
                    // row to update.
                    setText(StringUtils.value(data.getStringExtra("type")), StringUtils.value(data.getStringExtra("result")));
                    break;
                }
                case 400: {  //联系人
                    // The contact row shows the picked name, while employeeId keeps the id that
                    // doCreate sends as contactsId.
                    setText("联系人", StringUtils.value(extra.getString("name")));
                    employeeId = extra.getString("employeeId");
                    break;
                }
            }
        }
    }

    /**
     * Builds a titled RadioGroup row tagged with itemName. checkedId is the tag of the child to
     * select, and its view id is passed to RadioGroup.check.
     */
    private void addRadioButton(String itemName, String checkedId, boolean enabled, int marginTop) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_view_company_type, llContainer, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(marginTop), 0, 0);
        view.setLayoutParams(layoutParams);
        TextView tvTitle = view.findViewById(R.id.tv_text_name);
        RadioGroup rgRadio = view.findViewById(R.id.rg_radio);
        rgRadio.setTag(StringUtils.value(itemName));
        tvTitle.setText(itemName);
        if (StringUtils.isNotEmpty(checkedId)) {
            View checkboxView = view.findViewWithTag(checkedId);
            int id = checkboxView.getId();
            if (id != 0) {
                rgRadio.check(id);
            }
            //不可用
            if (!enabled) {
                disableRadioGroup(rgRadio);
            }
        }
        llContainer.addView(view);
    }

    // 禁用整个RadioGroup
    public void disableRadioGroup(RadioGroup radioGroup) {
        // Disables each child button in turn, so none of the options can be changed by tapping.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }
}
