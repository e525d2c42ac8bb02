/*
 * Shows a form that adds a repository record when no item is passed in, or edits the passed
 * RepositoryItem, and sends the result to the server. initView fills llContainer with tappable
 * rows for code, name and type, plus an enable switch, and tags each one with its title. onClick
 * routes taps by that tag to input or choice screens, and onActivityResult writes the returned
 * values back into the rows it finds by tag. doCreate reads the rows through the same tags, builds
 * a JSON map and calls editRepository, and onSuccess closes the screen with RESULT_OK on code 200.
 * The title strings are therefore shared keys across these methods.
 */
package com.renroria.yunlong.activity.consume;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonInputActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.consume.RepositoryItem;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.DensityUtil;

/**
 * 仓库增改页面
 */
public class UpdateRepoInfoAct extends BaseActivity implements View.OnClickListener {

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
     * Record being edited; null means the form creates a new record, which also makes houseId
     * empty in doCreate.
     */
    private RepositoryItem item;
    /**
     * True when the loaded item's enableFlag is "0"; used only to set the switch's starting state.
     */
    private boolean enable;
    /**
     * Ids of the chosen repository type, sent as dataId; starts empty for a new record and is
     * replaced by the chooser's checkIds.
     */
    private String checkTypeIds;

    /**
     * Starts this screen for a result from an Activity or an androidx Fragment, so the answer
     * arrives in that caller's onActivityResult under requestCode; for any other object type
     * nothing is started. A null item opens the screen in create mode.
     */
    public static void openActivity(Object object, int requestCode,RepositoryItem item) {
        Intent intent = null;
        if (object instanceof android.content.Context) {
            intent = new Intent((android.content.Context) object, UpdateRepoInfoAct.class);
            intent.putExtra("item",item);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof androidx.fragment.app.Fragment) {
            intent = new Intent(((androidx.fragment.app.Fragment) object).getContext(), UpdateRepoInfoAct.class);
            intent.putExtra("item",item);
            ((androidx.fragment.app.Fragment) object).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_self_build);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        // Binding has to follow setContentView so the @BindView ids exist, and initView then
        // relies on those fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // Keeps the soft keyboard closed on entry, because the rows are tapped rather than typed
        // into.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The item comes in as a Serializable extra under "item"; if it is absent, the screen is
        // in create mode.
        item = (RepositoryItem) getIntent().getSerializableExtra("item");

        // 没有传入数据 新建；有数据 编辑
        if (item == null) {

            tvTitle.setText("添加仓库");

            // With showTxet true the passed hint is overwritten, so these rows end up showing
            // "请输入" when arrow is true and "请选择" otherwise; the top margin is in dp.
            addTextFiled1("仓库编码",true,true,true, "请输入",true, 10);
            addTextFiled1("仓库名称",true,true,true, "请输入(必填)",true, 0.5f);
            addTextFiled1("仓库类型",true,false,false,"请输入",true,0.5f);
            addSwitch("启用",true,0.5f);
            checkTypeIds = "";

        }else {
            // An enableFlag of "0" means enabled, which matches doCreate sending "0" for a checked
            // switch.
            enable = "0".equals(StringUtils.value(item.getEnableFlag()));

            tvTitle.setText("编辑仓库");

            // Edit mode passes showTxet false, so the item's values become real text, and getText
            // later reads that text back.
            addTextFiled1("仓库编码",false,true,true, StringUtils.value(item.getHouseCode()),true, 10);
            addTextFiled1("仓库名称",false,true,true, StringUtils.value(item.getHouseName()),true, 0.5f);
            addTextFiled1("仓库类型",false,false,false,StringUtils.value(item.getDataName()),true,0.5f);
            addSwitch("启用",enable,0.5f);
            // Keeps the existing type ids so that saving without reopening the chooser sends the
            // same dataId; the ids are also passed to the chooser.
            checkTypeIds = item.getDataId();
        }

        btSendWork.setText("保存");

        // Neither view has a tag, so onClick handles both in its id-based branch.
        btSendWork.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * Adds a labelled Switch row. The tag goes on the Switch itself rather than on the row, so
     * doCreate can find it with findViewWithTag("启用") and cast it directly. top is a margin in dp
     * converted to pixels, for example 0.5f dp above the row.
     */
    private void addSwitch(String name,boolean check,float top){
        View view = LayoutInflater.from(this).inflate(R.layout.item_view_switch, llContainer, false);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0,DensityUtil.dip2px(top),0,0);
        view.setLayoutParams(layoutParams);
        TextView tv = view.findViewById(R.id.tv_text_name);
        Switch sw = view.findViewById(R.id.sw_switch);
        sw.setTag(StringUtils.value(name));
        tv.setText(name);
        sw.setChecked(check);
        // setShowText exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= 21 ) {
            sw.setShowText(false);
        }
        llContainer.addView(view);
    }

    /**
     * Adds a title and value row with the tag set on the row root, which is the view that onClick
     * receives and that getText and setText search for. isRequired puts an icon before the title.
     * divide both shows the arrow image and makes the row clickable, so a row with divide false
     * gets no click handler.
     */
    private void addTextFiled1(String title, boolean showTxet, boolean arrow, boolean isRequired, String hintStr, boolean divide, float top) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_text_filed_choose, llContainer, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0,DensityUtil.dip2px(top),0,0);
        view.setLayoutParams(layoutParams);
        TextView tv_title = view.findViewById(R.id.tv_title_text_choose);
        TextView tv_value = view.findViewById(R.id.tv_text_choose);
        ImageView iv_choose = view.findViewById(R.id.iv_text_choose);
        if (isRequired) {
            Drawable importantIcon=getResources().getDrawable(R.mipmap.imp);
            importantIcon.setBounds(0, 0, importantIcon.getMinimumWidth(), importantIcon.getMinimumHeight());
            tv_title.setCompoundDrawablesWithIntrinsicBounds(importantIcon,null, null, null);
        }
        tv_title.setText(title);
        // With showTxet true the value stays empty and only a hint shows, and arrow decides which
        // hint replaces hintStr.
        if (showTxet) {
            tv_value.setHint(hintStr);
            if (arrow) {
                tv_value.setHint("请输入");
            }else {
                tv_value.setHint("请选择");
            }
        }else {
            tv_value.setText(hintStr);
        }
        iv_choose.setVisibility(divide?View.VISIBLE:View.INVISIBLE);
        view.setTag(StringUtils.value(title));
        if (divide) view.setOnClickListener(this);
        llContainer.addView(view);
    }

    /**
     * Adds a multi-line input row whose EditText carries the title tag. LengthFilter caps typing
     * at limit characters, and a counter shows typed/limit, for example "12" beside "/200".
     */
    private void addTextInput(String title, String hint, int top, int limit){
        View view = LayoutInflater.from(this).inflate(R.layout.item_view_mutil_input, llContainer, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0,DensityUtil.dip2px(top),0,0);
        view.setLayoutParams(layoutParams);
        // 不需要底部的分割线
        view.findViewById(R.id.view_line).setVisibility(View.GONE);
        TextView tv = view.findViewById(R.id.tv_text_name);
        EditText et = view.findViewById(R.id.et_instruction);
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
        TextView tvLeft =(TextView)view.findViewById(R.id.tv_left);
        TextView tvRight =(TextView)view.findViewById(R.id.tv_right);
        tv.setText(StringUtils.value(title));
        tvRight.setText(String.format("/%d",limit));
        et.setHint(hint);
        et.setTag(StringUtils.value(title));
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recounts after every edit, including deletions, so tvLeft tracks the current
                // text length.
                int length = editable.toString().length();
                tvLeft.setText(StringUtils.value(length));
            }
        });
        llContainer.addView(view);
    }

    /**
     * Writes a value into the row found by its title tag; the view is used without a null check,
     * so the tag must match an existing row.
     */
    private void setText(String title, String value) {
        View view = llContainer.findViewWithTag(title);
        TextView tv = view.findViewById(R.id.tv_text_choose);
        tv.setText(StringUtils.value(value));
    }

    /**
     * Reads a row's value by tag and returns "" when no view carries that tag. EditText is tested
     * before TextView because EditText is a subclass of it; a tagged RelativeLayout is read
     * through its tv_text_choose child.
     */
    private String getText(String title) {
        View view = llContainer.findViewWithTag(title);
        if (view == null) {
            return "";
        }
        String value = "";
        if (view instanceof EditText) {
            value = ((EditText)view).getText().toString();
        }else if (view instanceof TextView) {
            value = ((TextView)view).getText().toString();
        }else if (view instanceof RelativeLayout) {
            value = ((TextView)view.findViewById(R.id.tv_text_choose)).getText().toString();
        }
        return value;
    }

    @Override
    public void onClick(View v) {
        // Rows built by addTextFiled1 carry their title as tag, and untagged views fall through to
        // the id switch.
        if (v.getTag() != null) {
            switch (v.getTag().toString()) {
                case "仓库编码":
                    // Request codes 100, 200 and 300 must match the cases in onActivityResult; the
                    // current value is passed so the input screen receives it.
                    CommonInputActivity.openActivity(this, 100, v.getTag().toString(),getText(v.getTag().toString()));
                    break;
                case "仓库名称":
                    CommonInputActivity.openActivity(this, 200, v.getTag().toString(),getText(v.getTag().toString()));
                    break;
                case "仓库类型":
                    ChooseDataTypeAct.openActivity(this, 300,"STORE_TYPE",checkTypeIds,false);
                    break;
            }
        }else {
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

    /**
     * Checks that code and name are non-empty, showing a message and stopping at the first empty
     * one, then sends every field as one JSON map. The same call serves create and edit: houseId
     * is "" for a new record and the item's id otherwise.
     */
    private void doCreate() {

        if (StringUtils.isEmpty(getText("仓库编码"))) {
            showCenterInfoMsg("仓库编码不能为空！");
            return;
        }

        if (StringUtils.isEmpty(getText("仓库名称"))) {
            showCenterInfoMsg("仓库名称不能为空！");
            return;
        }

        Map<String, String> map = new HashMap<String, String>();

        map.put("houseId", item != null ? item.getHouseId():"");
        map.put("houseCode", getText("仓库编码"));
        map.put("houseName", getText("仓库名称"));
        map.put("dataId", checkTypeIds);
        // A checked switch maps to "0" and an unchecked one to "1", mirroring how initView reads
        // enableFlag.
        map.put("enableFlag", ((Switch)llContainer.findViewWithTag("启用")).isChecked() ? "0":"1");
        map.put("currentUserId", getCurrentUserId());

        ServiceRequestManager.getManager().editRepository(this, JsonMapListUtil.mapToJson(map), this);
    }


    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            // 1002 is the request code this screen handles as the save reply.
            case 1002://仓库编辑
                CommonStrBean commonStrBean = new Gson().fromJson(result, CommonStrBean.class);
                // Code 200 returns RESULT_OK so the caller can react, 1033 reports a duplicate
                // repository code, and any other code shows the server's own message.
                switch (commonStrBean.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("成功");
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case 1033:
                        showCenterInfoMsg("仓库编码重复");
                        break;
                    default:
                        showCenterInfoMsg(commonStrBean.getMessage().getMessage());
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK leave the form unchanged.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                data.getExtras();
            }
            switch (requestCode) {
                case 100:
                case 200:
                    // The returned "type" extra is used as the row tag, so it must equal a row
                    // title; for example, "仓库名称" updates the name row.
                    setText(StringUtils.value(data.getStringExtra("type")), StringUtils.value(data.getStringExtra("result")));
                    break;
                case 300:
                    // The chooser returns both ids and display names: the ids go into checkTypeIds
                    // for saving and the names into the type row for display.
                    checkTypeIds = StringUtils.value(data.getStringExtra("checkIds"));
                    setText("仓库类型", StringUtils.value(data.getStringExtra("checkNames")));
                    break;

            }
        }
    }
}
