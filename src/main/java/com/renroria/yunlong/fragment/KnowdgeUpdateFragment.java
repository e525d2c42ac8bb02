/*
 * Builds a form for creating or editing a knowledge item by adding rows at runtime to one
 * container, mParent. If knowledgeId is empty, initView builds an empty form at once. Otherwise it
 * fetches the item's details, and onSuccess builds the same rows already filled in. Each row is
 * tagged with its label, and that tag is how onClick, setText and getSendWorkInfo find it again.
 * Picker rows open chooser activities under request codes 1111, 1112 and 1113. onActivityResult
 * stores the chosen ids in the shared fields that getSendWorkInfo then checks and sends.
 */
package com.renroria.yunlong.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.ChooseKnowledgeCateActivity;
import com.renroria.yunlong.activity.ChooseKnowledgeSourceActivity;
import com.renroria.yunlong.activity.ChooseServiceFloderActivity;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.KnowDetailsBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;

import org.xutils.common.util.DensityUtil;

/**
 * 知识修改
 */
public class KnowdgeUpdateFragment extends BaseFragment implements View.OnClickListener, HttpTaskListener {

    /**
     * Container that holds every form row; all findViewWithTag lookups search it, so rows must be
     * added before they are looked up.
     */
    private LinearLayout mParent;
    /**
     * An empty value means create mode. A non-empty value means edit mode, which loads details
     * first and leaves content out of the submitted map.
     */
    private String knowledgeId;
    /**
     * Decides both whether the share switch row is added and whether shareFlag is sent.
     */
    private boolean showShare;
    /**
     * categoryId, sourceId and detailId are set either from a chooser result or from loaded
     * details. getSendWorkInfo requires them, and onClick passes the current one to the chooser.
     */
    private String categoryId;
    private String sourceId;
    private String detailId;

    public KnowdgeUpdateFragment(String id, boolean showShare) {
        this.knowledgeId = id;
        this.showShare = showShare;
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

        mParent = rootView.findViewById(R.id.parent);

        if (StringUtils.isEmpty(knowledgeId)) {
            addTextFiled1("知识分类", true, "请选择(必选)", true, 10f);
            addTextFiled1("知识来源", true, "请选择(必选)", true, 0.5f);
            // The service directory row is added unless companyType is "1" and
            // ModuleUtil.showButton("A", true) returns false. getSendWorkInfo uses the same
            // condition, so the value is never required when its row is hidden.
            if ("1".equals(companyType)) {
                if (ModuleUtil.showButton("A", true)) { //服务目录
                    addTextFiled1("服务目录", true, "请选择(必选)", true, 0.5f);
                }
            } else {
                addTextFiled1("服务目录", true, "请选择(必选)", true, 0.5f);
            }
            // Title input is limited to 50 characters and content to 200.
            addTextInput("标题", "请一句话描述(必填)", 10f, 50);
            addTextInput("内容", "请在此输入", 0.5f, 200);

            if (showShare) {
                addSwitch("将该知识分享给外部企业", false, 10f);
            }
        } else {
            //获取知识完整信息
            initData();
        }

    }

    /**
     * 获取数据
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("knowledgeId", knowledgeId);
        map.put("createUserId", getCurrentUserId());
        // Passing this routes the reply to onSuccess or onException; the requestCode is not
        // checked there.
        ServiceRequestManager.getManager().getKnowDetails(getContext(), JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * When isHint is true, text is shown as a hint, so the row looks empty until a choice arrives.
     * When false, text is the real value. margins is a top margin in dp.
     */
    private void addTextFiled1(String name, boolean isHint, String text, boolean isClick, Float margins) {

        View inflatNew = LayoutInflater.from(getContext()).inflate(R.layout.item_text_filed_choose, mParent, false);
        inflatNew.setBackgroundColor(getResources().getColor(R.color.white));
        // Because the view was inflated with mParent as its root, its layout params are of the
        // LinearLayout type, which makes this cast valid.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) inflatNew.getLayoutParams();
        params1.setMargins(0, DensityUtil.dip2px(margins), 0, 0);
        inflatNew.setLayoutParams(params1);
        TextView tv_name = inflatNew.findViewById(R.id.tv_title_text_choose);
        TextView tv_text = inflatNew.findViewById(R.id.tv_text_choose);
        ImageView iv_more = inflatNew.findViewById(R.id.iv_text_choose);

        tv_name.setText(name);
        if (isHint) {
            tv_text.setHint(text);
        } else {
            tv_text.setText(text);
        }
        iv_more.setVisibility(isClick ? View.VISIBLE : View.INVISIBLE);

        // The label is used as the tag, for example "知识分类". onClick switches on it and setText
        // finds the row by it.
        inflatNew.setTag(StringUtils.value(name));
        if (isClick) {
            inflatNew.setOnClickListener(this);
        }
        mParent.addView(inflatNew);
    }

    /**
     * Adds a labelled multi-line input with a live character counter. The tag is placed on the
     * EditText itself, not on the row, so getSendWorkInfo can cast the lookup result straight to
     * EditText.
     */
    private void addTextInput(String name, String hint, Float margins, int length) {
        View ll_mutli = LayoutInflater.from(getContext()).inflate(R.layout.item_view_mutil_input, mParent, false);
        ll_mutli.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ll_mutli.getLayoutParams();
        params1.setMargins(0, DensityUtil.dip2px(margins), 0, 0);
        ll_mutli.setLayoutParams(params1);
        View view_line = ll_mutli.findViewById(R.id.view_line);
        view_line.setVisibility(View.GONE);
        TextView tv_text_name = ll_mutli.findViewById(R.id.tv_text_name);
        EditText et_instruction = ll_mutli.findViewById(R.id.et_instruction);

        // For example, with length 50, input past 50 characters is dropped and tvRight shows
        // "/50".
        InputFilter[] filters1 = {new InputFilter.LengthFilter(length)};
        et_instruction.setFilters(filters1);

        //Title右侧的文字数
        TextView tvRight = ll_mutli.findViewById(R.id.tv_right);
        TextView tvLeft = ll_mutli.findViewById(R.id.tv_left);
        tv_text_name.setText(StringUtils.value(name));

        tvRight.setText(String.format("/%d", length));
        //Hint
        et_instruction.setHint(hint);
        et_instruction.setTag(StringUtils.value(name));
        //填字数
        et_instruction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length in tvLeft, for example "12" next to "/50". tvLeft is
                // only set after the first edit.
                int index = s.toString().length();
                tvLeft.setText(StringUtils.value(index));
            }
        });
        mParent.addView(ll_mutli);
    }

    /**
     * The tag goes on the Switch itself, so getSendWorkInfo can cast the tagged view to Switch.
     */
    private void addSwitch(String name, boolean checked, Float margins) {
        View ll_swicth = LayoutInflater.from(getContext()).inflate(R.layout.item_view_switch, mParent, false);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ll_swicth.getLayoutParams();
        params1.setMargins(0, DensityUtil.dip2px(margins), 0, 0);
        ll_swicth.setLayoutParams(params1);
        TextView tv_text_name = ll_swicth.findViewById(R.id.tv_text_name);
        Switch sw_switch = ll_swicth.findViewById(R.id.sw_switch);
        sw_switch.setTag(StringUtils.value(name));
        tv_text_name.setText(name);
        sw_switch.setChecked(checked);
        mParent.addView(ll_swicth);
    }

    @Override
    public void onClick(View view) {

        // Only tagged views reach the chooser cases. Untagged views fall through to an id switch
        // that has no cases.
        if (view.getTag() != null && StringUtils.isNotEmpty(view.getTag().toString())) {
            String tag = StringUtils.value(view.getTag());
            switch (tag) {
                case "知识分类":
                    // Each request code here must match the code in onActivityResult and in
                    // setText. The current id is passed along to the chooser.
                    ChooseKnowledgeCateActivity.openActivity(KnowdgeUpdateFragment.this,
                            1111, categoryId, false);
                    break;
                case "知识来源":
                    ChooseKnowledgeSourceActivity.openActivity(KnowdgeUpdateFragment.this,
                            1112, sourceId, false);
                    break;

                case "服务目录":
                    ChooseServiceFloderActivity.openActivity(KnowdgeUpdateFragment.this,
                            1113, detailId, false);
                    break;

            }
        } else {
            switch (view.getId()) {
            }
        }
    }

    /**
     * 检查合法性
     */
    public HashMap<String, String> getSendWorkInfo() {

        // Checks title, category, source, then service directory, in that order. On the first
        // empty one it shows a message and returns null; otherwise it returns the request map.
        HashMap hashMap = new HashMap();

        // If no row has this tag, the value becomes "" and fails the emptiness check below.
        String title = mParent.findViewWithTag("标题") == null ? "" : ((EditText) mParent.findViewWithTag("标题")).getText().toString();
        String desc = mParent.findViewWithTag("内容") == null ? "" : ((EditText) mParent.findViewWithTag("内容")).getText().toString();

        //判断不能为空
        if (StringUtils.isEmpty(title)) {
            showCenterInfoMsg("知识标题不能为空");
            return null;
        }
        if (StringUtils.isEmpty(categoryId)) {
            showCenterInfoMsg("知识分类不能为空");
            return null;
        }
        if (StringUtils.isEmpty(sourceId)) {
            showCenterInfoMsg("知识来源不能为空");
            return null;
        }
        // This matches the condition under which the service directory row was added.
        if ("1".equals(companyType)) {
            if (ModuleUtil.showButton("A", true)) { //服务目录
                if (StringUtils.isEmpty(detailId)) {
                    showCenterInfoMsg("服务目录不能为空");
                    return null;
                }
            }
        } else {
            if (StringUtils.isEmpty(detailId)) {
                showCenterInfoMsg("服务目录不能为空");
                return null;
            }
        }

        hashMap.put("currentUserId", getCurrentUserId());
        hashMap.put("tagContent", title);
        //只有在新增的时候，才携带内容
        if (StringUtils.isEmpty(knowledgeId)) {
            hashMap.put("content", desc);
        }

        hashMap.put("categoryId", categoryId);
        if (showShare) {
            // Whenever showShare is true, this switch was added in both modes, so the lookup finds
            // it.
            Switch shareAll = (Switch) mParent.findViewWithTag("将该知识分享给外部企业");
            hashMap.put("shareFlag", shareAll.isChecked() ? "1" : "0");
        }
        hashMap.put("sourceId", sourceId);
        hashMap.put("detailId", detailId);
        // In create mode this is the empty knowledgeId.
        hashMap.put("knowledgeId", knowledgeId);

        return hashMap;
    }


    /**
     * Maps a chooser request code back to the tag of the row whose displayed text should change.
     */
    private void setText(int requestCode, String text) {
        String tag = "";
        switch (requestCode) {
            case 1111:
                tag = "知识分类";
                break;
            case 1112:
                tag = "知识来源";
                break;
            case 1113:
                tag = "服务目录";
                break;
        }
        View uploadView = mParent.findViewWithTag(tag);
        TextView tv_text_choose = uploadView.findViewById(R.id.tv_text_choose);
        tv_text_choose.setText(StringUtils.value(text));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the earlier id and text unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.getExtras();
            }
            switch (requestCode) {
                case 1111:
                    // Each request code reads its own pair of name and id extras.
                    String cateName = data.getStringExtra("categoryName");
                    categoryId = data.getStringExtra("categoryId");
                    setText(requestCode, cateName);
                    break;
                case 1112:
                    String sourceName = data.getStringExtra("sourceName");
                    sourceId = data.getStringExtra("sourceId");
                    setText(requestCode, sourceName);
                    break;
                case 1113:
                    String detailName = data.getStringExtra("detailName");
                    detailId = data.getStringExtra("detailId");
                    setText(requestCode, detailName);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {

        // If the code is not 200, no rows are added and the form stays blank.
        KnowDetailsBean bean = new Gson().fromJson(result, KnowDetailsBean.class);
        if (bean.getMessage().getCode() == 200) {
            KnowDetailsBean.RowsBean rowsBean = bean.getRows();

            // Storing the loaded ids lets an unchanged edit pass validation without picking again.
            categoryId = StringUtils.value(rowsBean.getCategoryId());
            addTextFiled1("知识分类", false, StringUtils.value(rowsBean.getCategoryName()), true, 10f);

            sourceId = StringUtils.value(rowsBean.getSourceId());
            addTextFiled1("知识来源", false, StringUtils.value(rowsBean.getSourceName()), true, 0.5f);

            detailId = StringUtils.value(rowsBean.getDetailId());
            if ("1".equals(companyType)) {
                if (ModuleUtil.showButton("A", true)) { //服务目录
                    addTextFiled1("服务目录", false, StringUtils.value(rowsBean.getDetailName()), true,
                            0.5f);
                }
            } else {
                addTextFiled1("服务目录", false, StringUtils.value(rowsBean.getDetailName()), true, 0.5f);
            }
            // Edit mode adds only the title input, not content, which matches getSendWorkInfo
            // sending content only on create.
            addTextInput("标题", "请一句话描述(必填)", 10f, 50);

            if (showShare) {
                addSwitch("将该知识分享给外部企业", false, 10f);
            }

            ((EditText) mParent.findViewWithTag("标题")).setText(StringUtils.value(rowsBean.getTagContent()));
        }
    }

    @Override
    public void onException(int requestCode, String error) {
        // Any request failure shows only a generic network error message.
        showTopWrongMsg(getString(R.string.net_work_error));
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain a LinearLayout with the id parent, which initView reads into
        // mParent.
        return R.layout.fragment_knowledge_update;
    }
}
