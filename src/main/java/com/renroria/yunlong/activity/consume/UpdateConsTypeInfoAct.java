/*
 * Screen for creating or editing one consumable category in a tree, driven by the TreeNode, insert
 * and sameLevel extras set by openActivity. initView reads those extras, works out the parent's
 * code, name and id, and fills llContainer with four rows, each tagged with its title. Every later
 * lookup goes through those tags: tapping an editable row opens CommonInputActivity, and
 * onActivityResult writes the returned value back into the row whose tag matches. Save runs
 * doCreate, which validates both fields and posts a JSON map through ServiceRequestManager.
 * onSuccess then reports the outcome and, on code 200, returns RESULT_OK to the caller.
 */
package com.renroria.yunlong.activity.consume;

import android.app.Activity;
import android.content.Context;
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonInputActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import me.texy.treeview.TreeNode;

import org.xutils.common.util.DensityUtil;

public class UpdateConsTypeInfoAct extends BaseActivity implements View.OnClickListener {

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
     * When insert is true a new category is created. sameLevel then picks the selected node's
     * parent as the new parent rather than the node itself. Both flags default to false when the
     * extra is absent.
     */
    private boolean insert;
    private boolean sameLevel;
    private TreeNode item;
    /**
     * Filled once in initView. Code and name are only displayed, while parentId is the value sent
     * as "parentId" in doCreate.
     */
    private String parentCode = "";
    private String parentName = "";
    private String parentId = "";

    /**
     * The Context branch casts to Activity so that the result reaches that activity's
     * onActivityResult. The Fragment branch starts from the fragment so that the fragment receives
     * the result instead. An object of any other type starts nothing.
     */
    public static void openActivity(Object object, int requestCode, boolean insert, boolean sameLevel, TreeNode item) {
        if (object instanceof Context) {
            Intent intent = new Intent((Context) object, UpdateConsTypeInfoAct.class);
            intent.putExtra("item", item);
            intent.putExtra("insert", insert);
            intent.putExtra("sameLevel", sameLevel);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Intent intent = new Intent(((Fragment) object).getContext(), UpdateConsTypeInfoAct.class);
            intent.putExtra("item", item);
            intent.putExtra("insert", insert);
            intent.putExtra("sameLevel", sameLevel);
            ((Fragment) object).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_self_build);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // bind must run before initView, because initView writes to tvTitle, llContainer,
        // btSendWork and ivBack.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        item = (TreeNode) this.getIntent().getSerializableExtra("item");
        insert = this.getIntent().getBooleanExtra("insert", false);
        sameLevel = this.getIntent().getBooleanExtra("sameLevel", false);
        // A sibling insert takes its parent from item.getParent(), and a null parent yields empty
        // strings, as for a top-level node. A child insert uses the selected item itself as the
        // parent.
        if (insert) {
            if (sameLevel) {
                parentCode = StringUtils.valueWithEnd(item.getParent() == null ? "" : item.getParent().getIcon());
                parentName = StringUtils.valueWithEnd(item.getParent() == null ? "" : item.getParent().getAssetName());
                parentId = StringUtils.value(item.getParent() == null ? "" : item.getParent().getAssetId());
            } else {
                parentCode = StringUtils.valueWithEnd(item.getIcon());
                parentName = StringUtils.valueWithEnd(item.getAssetName());
                parentId = StringUtils.value(item.getAssetId());
            }
            tvTitle.setText("新增耗材分类");
            addTextFiled1("上级编码", false, false, parentCode, false, 0.5F);
            addTextFiled1("上级名称", false, false, parentName, false, 0.5F);
            // hint is true here, so "请输入" is only a hint and getText reads "". doCreate therefore
            // rejects the form until the user enters a value.
            addTextFiled1("分类编码", true, true, "请输入", true, 0.5F);
            addTextFiled1("分类名称", true, true, "请输入", true, 0.5F);
        } else {
            // When editing, the parent rows are filled the same way as for an insert. The code and
            // name rows are prefilled with the item's current values as real text rather than
            // hints.
            tvTitle.setText("编辑耗材分类");
            parentCode = StringUtils.valueWithEnd(item.getParent().getIcon());
            parentName = StringUtils.valueWithEnd(item.getParent().getAssetName());
            parentId = StringUtils.value(item.getParent().getAssetId());
            addTextFiled1("上级编码", false, false, parentCode, false, 0.5F);
            addTextFiled1("上级名称", false, false, parentName, false, 0.5F);
            addTextFiled1("分类编码", false, true, StringUtils.value(item.getIcon()), true, 0.5F);
            addTextFiled1("分类名称", false, true, StringUtils.value(item.getAssetName()), true, 0.5F);
        }
        btSendWork.setText("保存");
        btSendWork.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * The title becomes the Switch's tag, so findViewWithTag(title) would resolve to the Switch
     * itself.
     */
    private void addSwitch(String title, boolean select, int top) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_view_switch, llContainer, false);
        LinearLayout.LayoutParams linLayoutParam = (LinearLayout.LayoutParams) view.getLayoutParams();
        linLayoutParam.setMargins(0, DensityUtil.dip2px(top), 0, 0);
        view.setLayoutParams(linLayoutParam);

        TextView tvTextName = view.findViewById(R.id.tv_text_name);
        Switch sw = view.findViewById(R.id.sw_switch);
        sw.setTag(StringUtils.value(title));
        tvTextName.setText(title);
        sw.setChecked(select);
        if (Build.VERSION.SDK_INT >= 21) {
            sw.setShowText(false);
        }
        llContainer.addView(view);
    }

    /**
     * 通用view
     *
     * @param titleStr    标题名称
     * @param hint        true 为hint值 false 为 text值
     * @param showMust    显示必填星号
     * @param viewName    view显示值（可以是hint，text）当hint本条数据为true
     * @param show        显示箭头
     * @param top         布局顶部距离
     */
    private void addTextFiled1(String titleStr, boolean hint, boolean showMust, String viewName, boolean show, float top) {
        // The title is stored as the row root's tag, and setText, getText and onClick rely on it.
        // Only rows with show true get a click listener, so the parent code and name rows cannot
        // be tapped. If two rows share a title, findViewWithTag returns the first one it finds.
        View view = LayoutInflater.from(this).inflate(R.layout.item_text_filed_choose, llContainer, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams linLayoutParam = (LinearLayout.LayoutParams) view.getLayoutParams();
        // top is in dp and converted to pixels. For example, 0.5F gives roughly half a pixel per
        // density unit of gap above each row.
        linLayoutParam.setMargins(0, DensityUtil.dip2px(top), 0, 0);
        view.setLayoutParams(linLayoutParam);

        TextView tvView = view.findViewById(R.id.tv_title_text_choose);
        TextView tvTextChoose = view.findViewById(R.id.tv_text_choose);
        ImageView ivChoose = view.findViewById(R.id.iv_text_choose);

        if (showMust) {
            Drawable drawable = getResources().getDrawable(R.mipmap.imp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        tvView.setText(titleStr);
        if (hint) {
            tvTextChoose.setHint(viewName);
        } else {
            tvTextChoose.setText(viewName);
        }
        ivChoose.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        view.setTag(StringUtils.value(titleStr));
        if (show) {
            view.setOnClickListener(this);
        }

        llContainer.addView(view);
    }

    /**
     * The tag sits on the EditText rather than the row root, so getText reaches it through the
     * EditText branch. The counter in tvLeft shows the current length against the "/len" limit.
     */
    private void addTextInput(String status, String text, int top, int len) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_view_mutil_input, llContainer, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams linLayoutParam = (LinearLayout.LayoutParams) view.getLayoutParams();
        linLayoutParam.setMargins(0, DensityUtil.dip2px(top), 0, 0);
        view.setLayoutParams(linLayoutParam);

        view.findViewById(R.id.view_line).setVisibility(View.GONE);
        TextView tvTextName = view.findViewById(R.id.tv_text_name);
        EditText etInstruction = view.findViewById(R.id.et_instruction);
        etInstruction.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});//限制输入长度
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);

        tvTextName.setText(StringUtils.value(status));//标题
        // For example, len 200 displays "/200", and the LengthFilter caps input at the same 200
        // characters.
        tvRight.setText(String.format("/%d", len));//最大输入长度
        etInstruction.setHint(text);
        etInstruction.setTag(StringUtils.value(status));
        etInstruction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int strLength = editable.toString().length();
                tvLeft.setText(StringUtils.value(strLength));
            }
        });

        llContainer.addView(view);
    }

    /**
     * This expects a view with this tag to exist in llContainer. It writes into that view's
     * tv_text_choose child.
     */
    private void setText(String title, String value) {
        View view = llContainer.findViewWithTag(title);
        TextView tvTextChoose = view.findViewById(R.id.tv_text_choose);
        tvTextChoose.setText(StringUtils.value(value));
    }

    /**
     * EditText is checked before TextView because EditText is a TextView subclass. For a row root
     * that is a RelativeLayout, the text comes from its tv_text_choose child. A missing tag or any
     * other view type returns "".
     */
    private String getText(String title) {
        View view = llContainer.findViewWithTag(title);
        if (view == null) {
            return "";
        }
        if (view instanceof EditText) {
            return ((EditText) view).getText().toString();
        } else if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        } else if (view instanceof RelativeLayout) {
            TextView tvTextChoose = view.findViewById(R.id.tv_text_choose);
            return tvTextChoose.getText().toString();
        }
        return "";
    }

    @Override
    public void onClick(View view) {
        // Rows built by addTextFiled1 carry their title as tag. Views with no tag fall through to
        // the id switch for back and save.
        if (view.getTag() != null) {
            switch (view.getTag().toString()) {
                case "分类编码":
                    // The current value is passed along so the input screen can prefill it. The
                    // request codes 100 and 200 are matched again in onActivityResult.
                    CommonInputActivity.openActivity(this, 100, view.getTag().toString(), getText(view.getTag().toString()));
                    break;
                case "分类名称":
                    CommonInputActivity.openActivity(this, 200, view.getTag().toString(), getText(view.getTag().toString()));
                    break;
            }
        } else {
            switch (view.getId()) {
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
     * The code is checked before the name, so only the first missing field is reported.
     */
    private void doCreate() {
        if (StringUtils.isEmpty(getText("分类编码"))) {
            showCenterInfoMsg("分类编码不能为空！");
            return;
        }
        if (StringUtils.isEmpty(getText("分类名称"))) {
            showCenterInfoMsg("分类名称不能为空！");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        // typeId is only added when editing, so an insert request carries no id for the category
        // itself.
        if (!insert) {
            map.put("typeId", item.getAssetId());
        }
        map.put("typeCode", getText("分类编码"));
        map.put("typeName", getText("分类名称"));
        map.put("parentId", parentId);

        // This activity is passed as the callback, so the response arrives in onSuccess.
        ServiceRequestManager.getManager().editConsumeType(this,
                JsonMapListUtil.mapToJson(map), UpdateConsTypeInfoAct.this);
    }

    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        switch (requestId) {
            // Code 200 finishes the screen with RESULT_OK so the caller can react. Code 1033 is
            // shown as a duplicate category code and keeps the form open. Any other code shows the
            // server's own message.
            case 2002:
                CommonStrBean commonStrBean = new Gson().fromJson(result, CommonStrBean.class);
                switch (commonStrBean.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("成功");
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case 1033:
                        showCenterInfoMsg("耗材分类编码重复");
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
        // Codes 100 and 200 are handled the same way. The "type" extra returns the row title, so
        // setText finds the row by tag. For example, type "分类名称" with result "A" writes "A" into
        // the name row.
        if (resultCode == RESULT_OK) {
            Bundle bundle = null;
            if (data != null) {
                bundle = data.getExtras();
            }
            switch (requestCode) {
                case 100:
                case 200:
                    setText(StringUtils.value(data.getStringExtra("type")), StringUtils.value(data.getStringExtra("result")));
                    break;
            }
        }
    }
}
