/*
 * Builds and submits a form that creates a self-built company record, or edits one when a
 * "serverId" extra is passed. Rows are inflated into llContainer at runtime, and each row's label
 * string is also its view tag. getText, setText, onClick and doCreate all find a row by that tag,
 * so the label passed to the add methods must match the strings they look up. In create mode the
 * form is built at once. In edit mode initView only sends a detail request, and onSuccess builds
 * the form from the response. Sub-screens return values through onActivityResult, which writes
 * them back into the tagged rows or the address fields. The inherited companyType field picks
 * between the two request shapes: the value "1" selects the service-provider shape.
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
import com.renroria.yunlong.activity.me.RegisterAddressActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.SelfDetailInfoBean;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;

import org.xutils.common.util.DensityUtil;

/**
 * 创建自建页面
 */
public class CreateSelfBuildActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    /**
     * Parent of every dynamically added row; all tag lookups search only inside this container.
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;


    /**
     * An empty value means the form is creating a record, and a non-empty value means it is
     * editing one; doCreate derives its create/edit flag from this.
     */
    private String serverId;

    /**
     * The four address parts are filled from the detail response or the address picker result, and
     * are sent separately in doCreate rather than read from the address row's text.
     */
    private String provinceId;
    private String regionId;
    private String cityId;
    private String registerAddr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because the binding looks up the bound
        // ids in the window's decor view and would fail on a missing layout.
        setContentView(R.layout.activity_create_self_build);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Keeps the soft keyboard closed when the screen opens, even though the remark EditText
        // can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        serverId = StringUtils.value(getIntent().getStringExtra("serverId"));

        // In create mode the rows are built right away with hints only; in edit mode nothing is
        // built until the detail response arrives.
        if (StringUtils.isEmpty(serverId)) {
            tvTitle.setText("创建自建");
            //判断是否需要添加企业类型 1-服务商
            if ("1".equals(companyType)) {
                // For companyType "1" the type row shows fixed text, is not clickable and hides
                // its arrow; the other branch shows an editable radio group with nothing checked.
                addTextFiled1("企业类型", false, "服务商", false, 10F);
                addTextFiled1("企业名称", true, "请输入(必填)", true, 0.5F);
                addTextFiled1("联系人", true, "请输入(必填)", true, 0.5F);
                addTextFiled1("联系电话", true, "请输入", true, 0.5F);
                addTextFiled1("详细地址", true, "请输入", true, 0.5F);
                // New records allow 100 characters in the remark box. The edit form built from the
                // detail response allows the same.
                addTextInput("备注", "请在此输入", 10f, 100);

            } else {
                addRadioButton("企业类型", "", true, 10F);
                addTextFiled1("企业名称", true, "请输入(必填)", true, 0.5F);
                addTextFiled1("联系人", true, "请输入(必填)", true, 0.5F);
                addTextFiled1("联系电话", true, "请输入", true, 0.5F);
                addTextFiled1("详细地址", true, "请输入", true, 0.5F);
                addTextInput("备注", "请在此输入", 10f, 100);
            }

        } else {
            //展示数据
            HashMap<String, String> map = new HashMap<>();
            // The detail request keys the record as "serverId" when companyType is "1" and as "id"
            // otherwise, mirroring the keys doCreate uses.
            map.put("currentUserId", getCurrentUserId());

            //1-服务商
            if ("1".equals(companyType)) {
                map.put("serverId", serverId);
            } else {
                map.put("id", serverId);
            }

            // The response is handled in onSuccess, which builds the edit form; the activity is
            // passed as the callback.
            ServiceRequestManager.getManager().querySelfBuildDetail(this, JsonMapListUtil.mapToJson(map), this);
        }

        btSendWork.setText("保存");

        // Fixed views carry no tag, so onClick tells them apart from the tagged form rows by id.
        btSendWork.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }


    /**
     * 添加Radio
     *
     * @param name
     * @param tag
     * @param isEnable
     * @param margin
     */
    private void addRadioButton(String name, String tag, boolean isEnable, float margin) {
        // Inflating with the container as parent but without attaching gives the view
        // LinearLayout.LayoutParams, which the cast below relies on.
        View view = LayoutInflater.from(this).inflate(R.layout.item_view_company_type, llContainer, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(margin), 0, 0);
        view.setLayoutParams(layoutParams);

        TextView tvName = view.findViewById(R.id.tv_text_name);
        RadioGroup groupCompanyType = view.findViewById(R.id.rg_radio);

        // The group, not the row, carries the label tag, so doCreate can find it with
        // findViewWithTag("企业类型").
        groupCompanyType.setTag(StringUtils.value(name));
        tvName.setText(name);
        if (StringUtils.isNotEmpty(tag)) {
            // Each radio button's own tag holds a type value, so the button whose tag equals the
            // stored type is looked up and checked; doCreate sends the checked button's tag back
            // as "type".
            int checkedResourceId = view.findViewWithTag(tag).getId();

            if (checkedResourceId != 0){
                groupCompanyType.check(checkedResourceId);
            }

            //禁用不能编辑
            if (!isEnable) {
                disableRadioGroup(groupCompanyType);
            }
        }

        llContainer.addView(view);
    }

    /**
     * 禁用
     * @param radioGroup
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }


    /**
     * 添加一个单层
     *
     * @param name
     * @param isHint
     * @param content
     * @param isEnable
     * @param margin
     */
    private void addTextFiled1(String name, boolean isHint, String content, boolean isEnable, Float margin) {

        View view = LayoutInflater.from(this).inflate(R.layout.item_text_filed_choose, llContainer, false);

        view.setBackgroundColor(getResources().getColor(R.color.white));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(margin), 0, 0);
        view.setLayoutParams(layoutParams);

        TextView tvName = view.findViewById(R.id.tv_title_text_choose);
        TextView tvValue = view.findViewById(R.id.tv_text_choose);
        ImageView ivNext = view.findViewById(R.id.iv_text_choose);

        tvName.setText(name);
        //判断是否显示为hint
        if (isHint) {
            tvValue.setHint(content);
        } else {
            tvValue.setText(content);
        }

        ivNext.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
        view.setTag(StringUtils.value(name));

        // Only enabled rows get a click listener, and onClick routes them by their tag.
        if (isEnable) {
            view.setOnClickListener(this);
        }

        llContainer.addView(view);

    }

    /**
     * 添加文本输入框
     *
     * @param title
     * @param hint
     * @param margin
     */
    private void addTextInput(String title, String hint, Float margin, int maxLength) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_view_mutil_input, llContainer, false);

        view.setBackgroundColor(getResources().getColor(R.color.white));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(margin), 0, 0);
        view.setLayoutParams(layoutParams);

        view.findViewById(R.id.view_line).setVisibility(View.GONE);

        TextView textView = view.findViewById(R.id.tv_text_name);
        EditText editText = view.findViewById(R.id.et_instruction);

        // The length filter caps typed and pasted text at maxLength, so the counter below can
        // never exceed the limit shown on the right.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        TextView leftNum = view.findViewById(R.id.tv_left);
        TextView rightNum = view.findViewById(R.id.tv_right);


        textView.setText(StringUtils.value(title));
        // For example maxLength 100 shows "/100" beside the live count.
        rightNum.setText(String.format("/%d", maxLength));
        editText.setHint(hint);
        editText.setTag(StringUtils.value(title));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs when setText fills the remark in edit mode, so the count matches
                // the loaded text.
                leftNum.setText(StringUtils.value(s.toString().length()));
            }
        });

        llContainer.addView(view);
    }

    /**
     * Accepts either an Activity or a Fragment so the result comes back to whichever caller
     * started it; any other object starts nothing.
     */
    public static void openActivity(Object object, int requestCode, String serverId) {
        if (object instanceof Context) {
            Intent intent = new Intent((Context) object, CreateSelfBuildActivity.class);
            intent.putExtra("serverId", serverId);
            ((Activity) object).startActivityForResult(intent, requestCode);

        } else if (object instanceof Fragment) {
            Intent intent = new Intent(((Fragment) object).getContext(), CreateSelfBuildActivity.class);
            intent.putExtra("serverId", serverId);
            ((Fragment) object).startActivityForResult(intent, requestCode);
        }

    }

    /**
     * 设置Text
     *
     * @param tag
     * @param text
     */
    private void setText(String tag, String text) {

        // The remark row tags its EditText, while single-line rows tag the whole row, so the value
        // is written either straight into the EditText or into that row's tv_text_choose.
        if (llContainer.findViewWithTag(tag) instanceof EditText) {
            ((EditText) llContainer.findViewWithTag(tag)).setText(StringUtils.value(text));
        } else {
            if (llContainer.findViewWithTag(tag).findViewById(R.id.tv_text_choose) instanceof TextView) {
                TextView textView = llContainer.findViewWithTag(tag).findViewById(R.id.tv_text_choose);
                textView.setText(StringUtils.value(text));
            }
        }
    }

    /**
     * Each branch matches the kind of view the add methods tag: an EditText for the remark, a
     * plain TextView, or a RelativeLayout row whose value sits in tv_text_choose; an absent tag
     * gives "".
     */
    private String getText(String tag) {
        View view = llContainer.findViewWithTag(tag);

        //如果为空
        if (view == null) {
            return "";
        } else if (view instanceof EditText) {
            return ((EditText) view).getText().toString();
        } else if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        } else if (view instanceof RelativeLayout) {
            return ((TextView) view.findViewById(R.id.tv_text_choose)).getText().toString();
        } else {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        // Tagged views are form rows opened for editing with the current value, each with its own
        // request code that onActivityResult later matches.
        if (v.getTag()!=null){
            switch (v.getTag().toString()){
                case "企业名称":
                    CommonInputActivity.openActivity(this,100,v.getTag().toString(),getText(v.getTag().toString()));
                    break;
                case "联系人":
                    CommonInputActivity.openActivity(this,200,v.getTag().toString(),getText(v.getTag().toString()));
                    break;
                case "联系电话":
                    CommonInputActivity.openActivity(this,300,v.getTag().toString(),getText(v.getTag().toString()));
                    break;
                case "详细地址":
                    RegisterAddressActivity.openActivity(this,400,provinceId,cityId,regionId,registerAddr);
                    break;
                default:
                    break;
            }
        }else {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.bt_send_work:
                    //创建自建
                    doCreate();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 自建创建
     */
    private void doCreate() {
        HashMap<String, String> map = new HashMap<>();

        map.put("currentUserId", getCurrentUserId());

        //1-服务商
        if ("1".equals(companyType)) {
            // Example for companyType "1" creating a record: id "1", serverId "" and type "2";
            // editing sends id "2" together with the existing serverId.
            map.put("id", StringUtils.isEmpty(serverId) ? "1" : "2");
            map.put("serverId", StringUtils.value(serverId));
            map.put("type", "2");
        } else {
            // Otherwise the create/edit flag goes in "flagId", "id" carries serverId, and "type"
            // comes from the checked radio button's tag.
            map.put("flagId", StringUtils.isEmpty(serverId) ? "1" : "2");
            map.put("id", StringUtils.value(serverId));
            RadioGroup radioGroup = (RadioGroup) llContainer.findViewWithTag("企业类型");
            // With no button checked the id is -1, the lookup finds no view, and saving stops with
            // a prompt.
            if (radioGroup != null && llContainer.findViewById(radioGroup.getCheckedRadioButtonId()) != null) {
                map.put("type", llContainer.findViewById(radioGroup.getCheckedRadioButtonId()).getTag().toString());
            }else {
                showCenterInfoMsg("请选择企业类型");
                return;
            }
        }

        // Validation stops at the first missing required value in the order type, name, contact;
        // phone, address and remark may be empty.
        if (StringUtils.isEmpty(getText("企业名称"))){
            showCenterInfoMsg("请输入企业名称");
            return;
        }
        map.put("serverName", getText("企业名称"));

        if (StringUtils.isEmpty(getText("联系人"))){
            showCenterInfoMsg("请输入联系人");
            return;
        }
        map.put("registerName",getText("联系人"));
        map.put("customerPhone", getText("联系电话"));

        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("regionId", regionId);
        map.put("registerAddr", registerAddr);

        map.put("businessScope", getText("备注"));

        // The server's result code is handled in onSuccess, which closes the screen with RESULT_OK
        // only on success.
        ServiceRequestManager.getManager().updateSelfBuild(this, JsonMapListUtil.mapToJson(map), this);

    }

    @Override
    public void onSuccess(int action, String result) {
        super.onSuccess(action, result);
        // The branch that parses a SelfDetailInfoBean builds the edit form; the branch that parses
        // a CommonStrBean maps the save result code to a message.
        switch (action) {
            // 自建详情
            case 1904241530:
                SelfDetailInfoBean selfDetailInfoBean = new Gson().fromJson(result, SelfDetailInfoBean.class);

                SelfDetailInfoBean.RowsBean rowsBean = selfDetailInfoBean.getRows();

                if (rowsBean != null) {

                    provinceId = StringUtils.value(rowsBean.getProvinceId());
                    cityId = StringUtils.value(rowsBean.getCityId());
                    regionId = StringUtils.value(rowsBean.getRegionId());
                    registerAddr = StringUtils.value(rowsBean.getRegisterAddr());

                    tvTitle.setText("编辑自建");
                    //判断是否需要添加企业类型 1-服务商
                    if ("1".equals(companyType)) {
                        addTextFiled1("企业类型", false, "服务商", false, 10F);
                        addTextFiled1("企业名称", false, rowsBean.getServerName(), true, 0.5F);
                        addTextFiled1("联系人", false, rowsBean.getRegisterName(), true, 0.5F);
                        addTextFiled1("联系电话", false, rowsBean.getCustomerPhone(), true, 0.5F);
                        // The displayed address joins the four parts with no separator; for
                        // example, if every part is empty the row falls back to a hint instead of
                        // showing blank text.
                        String address = provinceId + cityId + regionId + registerAddr;
                        if (StringUtils.isEmpty(address)) {
                            addTextFiled1("详细地址", true, "请输入", true, 0.5F);
                        } else {
                            addTextFiled1("详细地址", false, address, true, 0.5F);
                        }
                        addTextInput("备注", "请在此输入", 10f, 100);

                    } else {
                        addRadioButton("企业类型", StringUtils.value(rowsBean.getType()), false, 10F);
                        addTextFiled1("企业名称", false, rowsBean.getServerName(), true, 0.5F);
                        addTextFiled1("联系人", false, rowsBean.getRegisterName(), true, 0.5F);
                        addTextFiled1("联系电话", false, rowsBean.getCustomerPhone(), true, 0.5F);
                        String address = provinceId + cityId + regionId + registerAddr;
                        if (StringUtils.isEmpty(address)) {
                            addTextFiled1("详细地址", true, "请输入", true, 0.5F);
                        } else {
                            addTextFiled1("详细地址", false, address, true, 0.5F);
                        }
                        addTextInput("备注", "请在此输入", 10f, 100);
                    }

                    // The remark is filled after the rows are added, since setText only finds
                    // views already in the container.
                    setText("备注",rowsBean.getBusinessScope());

                } else {
                    // A response without rows hides the whole form, leaving nothing to edit or
                    // save.
                    llRoot.setVisibility(View.GONE);
                }
                break;
            // 自建保存
            case 1904241532:

                CommonStrBean commonStrBean = new Gson().fromJson(result, CommonStrBean.class);

                // Only code 200 returns RESULT_OK and closes the screen; every other code shows a
                // message and keeps the form open so the user can correct it.
                switch (commonStrBean.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("成功");
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case 201:
                        showCenterInfoMsg("系统执行异常");
                        break;
                    case 202:
                        showCenterInfoMsg("数据传输错误");
                        break;
                    case 1009:
                        showCenterInfoMsg("联系电话重复,联系人信息中已经存在！");
                        break;
                    case 1033:
                        showCenterInfoMsg("自建企业名称重复");
                        break;
                    case 1045:
                        showCenterInfoMsg("新增自建企业数量超出限制请配置升级");
                        break;
                    case 1131:
                        showCenterInfoMsg("当前用户角色不存在");
                        break;
                    case 1008:
                        showCenterInfoMsg("无权访问");
                        break;
                    default:
                        showCenterInfoMsg(commonStrBean.getMessage().getMessage());
                        break;
                }


                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or data-less results change nothing, so the current values stay in place.
        if (resultCode == RESULT_OK){
            if (data == null){
                return;
            }else {
                //返回操作后，展示数据
                switch (requestCode){
                    case 100:
                        // The returned "type" extra is used as the row tag, so it must equal the
                        // label that onClick passed to CommonInputActivity.
                        setText(StringUtils.value(data.getStringExtra("type")),StringUtils.value(data.getStringExtra("result")));
                        break;
                    case 200:
                        setText(StringUtils.value(data.getStringExtra("type")),StringUtils.value(data.getStringExtra("result")));
                        break;
                    case 300:
                        setText(StringUtils.value(data.getStringExtra("type")),StringUtils.value(data.getStringExtra("result")));
                        break;
                    case 400:
                        provinceId = StringUtils.value(data.getStringExtra("provinceId"));
                        cityId = StringUtils.value(data.getStringExtra("cityId"));
                        regionId = StringUtils.value(data.getStringExtra("regionId"));
                        registerAddr = StringUtils.value(data.getStringExtra("registerAddr"));
                        // The address row shows the four parts joined together, the same format
                        // used in edit mode.
                        setText("详细地址",String.format("%s%s%s%s",provinceId,cityId,regionId,registerAddr));
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
