/*
 * Lets the user add a department, as a child or a sibling of a given one, or edit an existing one,
 * then sends it to the server. openActivity packs the mode, the child/sibling flag and the
 * department into the Intent, and initView reads them back to set the title, the hint line and the
 * fields. Tapping either field opens CommonInputActivity, and its result in onActivityResult fills
 * departmentCode or departmentName. saveData builds the request from those two values. onSuccess
 * maps the server's code to a message and closes the screen only on success.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.DepartBean;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;

/**
 * 描述:添加部门
 */
public class AddDepartmentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds TYPE_INSERT or TYPE_EDIT. Any other value leaves the title unset, makes onClick do
     * nothing, and makes saveData send only the user id.
     */
    private String type;//添加的方式
    private boolean isParent;//是否是父级目录（只有在添加的时候才用）
    private DepartBean.RowsBean item;//部门信息（添加和编辑都需要，添加时是父级，编辑时是当前项）

    /**
     * These are the values saveData sends. In edit mode they are filled from item; otherwise they
     * come only from CommonInputActivity results. In insert mode they stay unset until the user
     * enters each field.
     */
    private String departmentCode;
    private String departmentName;

    public static final String TYPE_INSERT = "insert";
    public static final String TYPE_EDIT = "edit";

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tv_department_parent_name)
    TextView tvDepartmentParentName;
    @BindView(R.id.tv_text_choose1)
    TextView tvTextChoose1;
    @BindView(R.id.tv_text_choose2)
    TextView tvTextChoose2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_add);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 描述:打开当前Activity
     *
     * @param activityOrFragment 当前的Activity或者Fragment
     * @param requestCode        请求码
     * @param type               类型
     * @param isParent           是否是父级，这个只有在添加的时候才需要用到
     * @param item               部门的列表，此时当前项
     */
    public static void openActivity(Object activityOrFragment, int requestCode, String type, boolean isParent, DepartBean.RowsBean item) {
        // Only a Context or a Fragment starts anything. The Context branch casts to Activity, so
        // that object must be an Activity. Both branches put the same three extras, and initView
        // reads them under the same keys.
        Intent intent = null;
        if (activityOrFragment instanceof Context) {
            intent = new Intent((Context) activityOrFragment, AddDepartmentActivity.class);
            intent.putExtra("type", StringUtils.value(type));
            intent.putExtra("isParent", isParent);
            intent.putExtra("item", item);
            ((Activity) activityOrFragment).startActivityForResult(intent, requestCode);
        } else if (activityOrFragment instanceof Fragment) {
            intent = new Intent(((Fragment) activityOrFragment).getContext(), AddDepartmentActivity.class);
            intent.putExtra("type", StringUtils.value(type));
            intent.putExtra("isParent", isParent);
            intent.putExtra("item", item);
            ((Fragment) activityOrFragment).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 描述:初始化
     */
    private void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        type = StringUtils.value(getIntent().getStringExtra("type"));
        isParent = getIntent().getBooleanExtra("isParent", false);
        // item is needed in both modes. Insert reads its name for the hint line, and saveData
        // reads its ids. Edit copies its code and name.
        item = (DepartBean.RowsBean) getIntent().getSerializableExtra("item");

        tvTextChoose1.setHint("请输入(必填)");
        tvTextChoose2.setHint("请输入(必填)");

        if (type.equals(TYPE_INSERT)) {
            simpleTileView.setTitle("添加部门");
            // isParent true places the new department under item; false places it beside item,
            // under item's parent.
            if (isParent) {
                //添加当前项的子部门
                tvDepartmentParentName.setText(String.format("您正在添加%s的子级", StringUtils.value(item.getDepartmentName())));
            } else {
                tvDepartmentParentName.setText(String.format("您正在添加%s的平级", StringUtils.value(item.getDepartmentName())));
            }
        } else if (type.equals(TYPE_EDIT)) {
            simpleTileView.setTitle("编辑部门");
            // Filling the fields in edit mode lets the user save without opening either input
            // screen.
            departmentCode = StringUtils.value(item.getDepartmentCode());
            departmentName = StringUtils.value(item.getDepartmentName());

            tvDepartmentParentName.setVisibility(View.GONE);
            tvTextChoose1.setText(StringUtils.value(item.getDepartmentCode()));
            tvTextChoose2.setText(StringUtils.value(item.getDepartmentName()));
        }

        // The right title action is the only path to saveData.
        simpleTileView.setRightText("保存", v -> {
            saveData();
        });
        simpleTileView.setLeftClickListener(v -> finish());

        tvTextChoose1.setOnClickListener(this);
        tvTextChoose2.setOnClickListener(this);
    }

    /**
     * 描述:保存数据
     */
    private void saveData() {
        // Validation reads the displayed text, which initView and onActivityResult keep equal to
        // departmentCode and departmentName.
        if (StringUtils.isEmpty(tvTextChoose1.getText().toString())) {
            showCenterInfoMsg("部门编码不能为空");
            return;
        }
        if (StringUtils.isEmpty(tvTextChoose2.getText().toString())) {
            showCenterInfoMsg("部门名称不能为空!");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("currentUserId", getCurrentUserId());
        // Worked example: for an item with departmentId "7" and parentId "3", a child insert sends
        // parentId "7" and a sibling insert sends parentId "3". An edit sends departmentId "7"
        // with an empty parentId. Both insert branches send an empty departmentId.
        if (type.equals(TYPE_INSERT)) {
            if (isParent) {
                //添加当前项的子部门
                params.put("departmentCode", StringUtils.value(departmentCode));
                params.put("departmentName", StringUtils.value(departmentName));
                params.put("departmentId", "");
                params.put("parentId", StringUtils.value(item.getDepartmentId()));
            } else {
                //添加当前项的平级
                params.put("departmentCode", StringUtils.value(departmentCode));
                params.put("departmentName", StringUtils.value(departmentName));
                params.put("departmentId", "");
                params.put("parentId", StringUtils.value(item.getParentId()));
            }
        } else if (type.equals(TYPE_EDIT)) {
            //编辑
            params.put("departmentCode", StringUtils.value(departmentCode));
            params.put("departmentName", StringUtils.value(departmentName));
            params.put("departmentId", StringUtils.value(item.getDepartmentId()));
            params.put("parentId", "");
        }
        // This activity is passed as the listener, and its onSuccess handles the reply.
        ServiceRequestManager.getManager().saveDepartment(this, JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onClick(View v) {
        // Request codes 100 and 200 tie each input screen to the field that onActivityResult
        // updates. In edit mode, the input screen is seeded with item's stored code or name rather
        // than the current text.
        if (type.equals(AddDepartmentActivity.TYPE_INSERT)) {
            switch (v.getId()) {
                case R.id.tv_text_choose1:
                    CommonInputActivity.openActivity(this, 100, "部门编码", tvTextChoose1.getText().toString());
                    break;
                case R.id.tv_text_choose2:
                    CommonInputActivity.openActivity(this, 200, "部门名称", tvTextChoose2.getText().toString());
                    break;
            }
        } else if (type.equals(AddDepartmentActivity.TYPE_EDIT)) {
            switch (v.getId()) {
                case R.id.tv_text_choose1:
                    CommonInputActivity.openActivity(this, 100, "部门编码", StringUtils.value(item.getDepartmentCode()));
                    break;
                case R.id.tv_text_choose2:
                    CommonInputActivity.openActivity(this, 200, "部门名称", StringUtils.value(item.getDepartmentName()));
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so the field and its text stay unchanged.
        // Example: returning "HR01" for request 100 sets departmentCode and the first field to
        // "HR01".
        if (resultCode == RESULT_OK) {
            Bundle bundle = null;
            if (data != null) {
                bundle = data.getExtras();
            }
            switch (requestCode) {
                case 100:
                    //部门编码
                    departmentCode = StringUtils.value(data.getStringExtra("result"));
                    tvTextChoose1.setText(departmentCode);
                    break;
                case 200:
                    //部门名称
                    departmentName = StringUtils.value(data.getStringExtra("result"));
                    tvTextChoose2.setText(departmentName);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(int requestId, String json) {
        super.onSuccess(requestId, json);
        CommonStrBean commonBean = new Gson().fromJson(json, CommonStrBean.class);
        // Only 200 closes the screen. 1062, 1063 and 1064 each show a matching validation message
        // and keep the form open. Any other code shows nothing.
        switch (commonBean.getMessage().getCode()) {
            case 200:
                //成功
                showCenterSuccessMsg(type.equals(TYPE_INSERT) ? "添加成功" : "保存成功");
                AddDepartmentActivity.this.finish();
                break;
            case 1062:
                showCenterInfoMsg("部门编码必须是由4-20位的字母、数字组成！");
                break;
            case 1063:
                showCenterInfoMsg("部门名称不能超过25个字符！");
                break;
            case 1064:
                showCenterInfoMsg("部门编码已存在！");
                break;
        }
    }
}
