/*
 * Shows a form for adding a location, or editing one when a LocationList extra is passed, and
 * submits it to the server. Each row is inflated into llContainer and tagged with its own title.
 * Those titles are the keys that getText, setText and onClick use to find rows again. The code and
 * name rows open CommonInputActivity, and the value typed there comes back through
 * onActivityResult into the row named by the returned "type" extra. Saving checks that the name is
 * present, sends one JSON map through editLocation, and handles the reply in onSuccess, which
 * closes the screen with RESULT_OK only when the reply code is 200.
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
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.LocationList;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.DensityUtil;

/**
 * @说明:地点新增与修改
 */
public class UpdateLocationActivity extends BaseActivity implements View.OnClickListener {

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
     * Null when the screen was opened for creation; non-null means edit mode, which prefills the
     * rows and supplies the locationId sent on save.
     */
    private LocationList location;

    /**
     * Passed through from the caller unchanged and sent as the request's areaCode.
     */
    private String areaCode ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_self_build);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Keeps the keyboard closed on entry even though the form contains an EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        location = (LocationList) getIntent().getSerializableExtra("location");
        areaCode = getIntent().getStringExtra("areaCode");

        if (location == null) {
            //创建
            tvTitle.setText("添加地点");
            // In create mode the row shows only a hint. getText reads text and never the hint, so
            // an untouched row yields an empty string and the name check in doCreate fails.
            addTextFiled1("地点编码", true, "请输入", true, 10);
            // The 0.5 dp top margin leaves a thin gap between this row and the code row, while the
            // 10 dp rows start new visual blocks.
            addTextFiled1("地点名称", true, "请输入(必填)", true, 0.5f);
            addTextInput("说明", "请一句话描述", 10, 200);
        } else {
            //编辑
            tvTitle.setText("编辑地点");
            // With isClear false the stored value becomes the row's real text, so getText returns
            // it unless the user replaces it.
            addTextFiled1("地点编码", false, location.getLocationCode(), true, 10);
            addTextFiled1("地点名称", false, location.getLocationName(), true, 0.5f);
            addTextInput("说明", "请一句话描述", 10, 200);
            // addTextInput puts the tag on the EditText itself, so this lookup returns the input
            // directly and the cast holds.
            EditText editText = (EditText) llContainer.findViewWithTag("说明");
            editText.setText(location.getContent());
        }
        btSendWork.setText("保存");

        btSendWork.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * Adds a labelled radio group row. The option to preselect is found by a child view whose tag
     * equals value.
     */
    private void addRadioButton(String leftTitle, String value, boolean isEnabled, int topDpVal) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_view_company_type, llContainer, false);
        itemView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(topDpVal), 0, 0);
        itemView.setLayoutParams(layoutParams);
        TextView tvTypeTitle = itemView.findViewById(R.id.tv_text_name);
        RadioGroup rgRadio = itemView.findViewById(R.id.rg_radio);
        rgRadio.setTag(StringUtils.value(leftTitle));
        tvTypeTitle.setText(leftTitle);
        if (StringUtils.isNotEmpty(value)) {
            // A match with id 0 is not checked, because rgRadio.check needs a real view id.
            int id = itemView.findViewWithTag(value).getId();

            if (id != 0) {
                rgRadio.check(id);
            }
            // Disabling only happens inside the non-empty branch, so a row without a preset value
            // always stays editable.
            if (!isEnabled) {
                disableRadioGroup(rgRadio);
            }
        }

        llContainer.addView(itemView);
    }

    /**
     * 禁用某个容器下的所有RadioButton
     *
     * @param rg 容器 - RadioGroup
     */
    public  void disableRadioGroup(RadioGroup rg) {
        // Each child of the group is disabled separately, since disabling the RadioGroup alone
        // would not stop its buttons from taking taps.
        for (int i = 0; i < rg.getChildCount(); i++) {
            rg.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * isClear chooses whether hint is shown as a placeholder (true) or as the initial value
     * (false). isClear2 controls both the arrow icon and whether the row reacts to taps.
     */
    private void addTextFiled1(String leftTitle, boolean isClear, String hint, boolean isClear2, float topDpVal) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_text_filed_choose, llContainer, false);
        itemView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(topDpVal), 0, 0);
        itemView.setLayoutParams(layoutParams);
        TextView tvTypeTitle = itemView.findViewById(R.id.tv_title_text_choose);
        TextView tvValue = itemView.findViewById(R.id.tv_text_choose);
        ImageView iv = itemView.findViewById(R.id.iv_text_choose);
        tvTypeTitle.setText(leftTitle);
        if (isClear) {
            tvValue.setHint(hint);
        } else {
            tvValue.setText(hint);
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so value text lines up across rows.
        iv.setVisibility(isClear2 ? View.VISIBLE : View.INVISIBLE);
        // The tag on the whole row is what onClick switches on and what setText and getText look
        // up.
        itemView.setTag(StringUtils.value(leftTitle));
        if (isClear2)
            itemView.setOnClickListener(this);
        llContainer.addView(itemView);
    }
    /**
     * Adds a multi-line input whose length is capped at dxInputLimit characters, with a live
     * "typed/limit" counter. For example, 15 characters with a limit of 200 read "15" beside
     * "/200".
     */
    private void addTextInput(String title, String hint, float topDPVal, int dxInputLimit) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_view_mutil_input, llContainer, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(topDPVal), 0, 0);
        view.setLayoutParams(layoutParams);
        view.findViewById(R.id.view_line).setVisibility(View.GONE);
        TextView tvName = view.findViewById(R.id.tv_text_name);
        EditText etInstruction = view.findViewById(R.id.et_instruction);
        // The length filter blocks typing past the limit, so the counter can never exceed it.
        etInstruction.setFilters(new InputFilter[]{new InputFilter.LengthFilter(dxInputLimit)});
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);

        tvName.setText(StringUtils.value(title));

        tvRight.setText(String.format("/%d", dxInputLimit));
        etInstruction.setHint(hint);
        etInstruction.setTag(StringUtils.value(title));
        etInstruction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.toString().length();
                // This also runs when initView prefills the text in edit mode, so the counter
                // starts correct.
                tvLeft.setText(StringUtils.value(len));
            }
        });
        llContainer.addView(view);
    }

    /**
     * Accepts either a Context or a Fragment as the caller, so the result returns to whichever one
     * started it. Any other object starts nothing. Pass a null location to open the create form.
     */
    public static void openActivity(Object object, int requestCode, LocationList location, String areaCode) {
        if (object instanceof Context) {
            Intent intent = new Intent((Context) object, UpdateLocationActivity.class);
            intent.putExtra("location", location);
            intent.putExtra("areaCode", areaCode);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Intent intent = new Intent(((Fragment) object).getContext(), UpdateLocationActivity.class);
            intent.putExtra("location", location);
            intent.putExtra("areaCode", areaCode);
            ((Fragment) object).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Writes into the row's value text and not its hint. The key must match a row tag exactly.
     */
    private void setText(String key, String val) {
        View view = llContainer.findViewWithTag(key);
        TextView tvVal = view.findViewById(R.id.tv_text_choose);
        tvVal.setText(StringUtils.value(val));
    }

    /**
     * Returns "" when no view has this tag. Otherwise it reads an input or text view directly, or
     * for a RelativeLayout row reads its tv_text_choose child.
     */
    private String getText(String key) {
        View view = llContainer.findViewWithTag(key);
        if (view == null)
            return "";
        String content = "";
        if (view instanceof EditText) {
            content = ((EditText) view).getText().toString();
        } else if (view instanceof TextView) {
            content = ((TextView) view).getText().toString();
        } else if (view instanceof RelativeLayout) {
            TextView textView = view.findViewById(R.id.tv_text_choose);
            content = textView.getText().toString();
        }
        return content;
    }

    @Override
    public void onClick(View v) {
        // Only form rows carry tags, so tagged clicks open the input screen and untagged ones such
        // as back and save fall through to the id switch.
        if (v.getTag() != null) {
            switch (v.getTag().toString()) {
                case "地点编码":
                    // The current value is passed so the input screen can prefill it. The request
                    // codes 100 and 200 come back to onActivityResult.
                    CommonInputActivity.openActivity(this, 100, v.getTag().toString(), getText(v.getTag().toString()));
                    break;
                case "地点名称":
                    CommonInputActivity.openActivity(this, 200, v.getTag().toString(), getText(v.getTag().toString()));
                    break;
            }
        } else {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.bt_send_work:
                    doCreate();
                    break;
            }
        }
    }

    private void doCreate() {
        // Only the name is required; an empty code is sent as an empty string.
        if (StringUtils.isEmpty(getText("地点名称"))) {
            showCenterInfoMsg("地点名称不能为空！");
            return;
        }
        // When creating, locationId is sent as an empty string. Every other value is read from the
        // rows at the moment of the tap.
        Map<String, Object> param = new HashMap<>();
        //地点id
        param.put("locationId",location != null ? StringUtils.value(location.getLocationId()) : "");
        //地点编码
        param.put("locationCode", getText("地点编码"));
        //地点名称
        param.put("locationName", getText("地点名称"));
        //说明
        param.put("content", getText("说明"));
        //地点区域
        param.put("areaCode", StringUtils.value(areaCode));
        //当前用户id
        param.put("currentUserId", getCurrentUserId());
        // This activity is also the response listener, so the reply arrives in onSuccess below.
        ServiceRequestManager.getManager().editLocation(UpdateLocationActivity.this, JsonMapListUtil.mapToJson(param), this);
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        // Only this request code is handled here; other responses get only the base class
        // handling.
        if (what == 1904300003) {
            CommonStrBean dataBean = new Gson().fromJson(result, CommonStrBean.class);
            // 200 closes the form with RESULT_OK, 1033 shows a duplicate-name message, and any
            // other code shows the server's own message.
            switch (dataBean.getMessage().getCode()) {
                case 200:
                    showCenterSuccessMsg("成功");
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 1033:
                    showCenterInfoMsg("名称重复");
                    break;
                default:
                    showCenterInfoMsg(dataBean.getMessage().getMessage());
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // The returned Bundle is not used; the extras are read below.
                data.getExtras();
            }
            // Requests 100, 200 and 300 share one path. The returned "type" names the row tag and
            // "result" its new value. For example, closing the name input returns type "地点名称", and
            // its result replaces the name row's text.
            switch (requestCode) {
                case 100:
                case 200:
                case 300:
                    setText(StringUtils.value(data.getStringExtra("type")), StringUtils.value(data.getStringExtra("result")));
                    break;
            }
        }
    }
}
