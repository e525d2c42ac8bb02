/*
 * Lists the organisation's departments as an indented, flattened tree. Tapping a row returns its
 * id and name to the caller. In edit mode, a row action offers adding a sibling or child
 * department, editing, or deleting it. Departments are fetched by ownerCode or serviceProviderCode
 * depending on companyType. onSuccess flattens the nested children depth first and tags each row
 * with its depth for the adapter. After returning from any add, edit or manage page, the list is
 * cleared and fetched again.
 */
package com.renroria.yunlong.activity.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.AddDepartmentActivity;
import com.renroria.yunlong.adapter.DepartmentSelectAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.DepartBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.CenterButtonsPrompt;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组织/部门选择
 * editMode   true 组织管理，就是添加部门，编辑部门信息
 */
public class DepartmentChooseActivity extends BaseActivity implements DepartmentSelectAdapter.ItemClickListener {
    /**
     * Kept so that onDestroy can release the bindings.
     */
    private Unbinder unBinder;

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.rlv_department)
    RecyclerView rlvDepartment;

    DepartmentSelectAdapter adapter;
    CenterButtonsPrompt prompt;
    /**
     * Read from the intent and passed to the adapter; it also decides the title and whether the
     * manage button appears.
     */
    private boolean editMode;
    private String currentDepartmentId;//当前选择部门的id

    /**
     * 跳转
     *
     * @param requestCode requestCode
     */
    public static void openActivity(Object context, int requestCode, String currentDepartmentId,
                                    boolean editMode) {
        // An Activity or a Fragment may start this page, and the result goes back to that caller.
        // The Context branch calls Activity.startActivityForResult, so a plain Context must be an
        // Activity. Any other object starts nothing.
        if (context instanceof Context) {
            Intent intent = new Intent(((Context) context), DepartmentChooseActivity.class);
            intent.putExtra("currentDepartmentId", currentDepartmentId);
            intent.putExtra("editMode", editMode);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (context instanceof Fragment) {
            Intent intent = new Intent(((Fragment) context).getContext(), DepartmentChooseActivity.class);
            intent.putExtra("currentDepartmentId", currentDepartmentId);
            intent.putExtra("editMode", editMode);
            ((Fragment) context).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        currentDepartmentId = StringUtils.value(getIntent().getStringExtra("currentDepartmentId"));
        editMode = getIntent().getBooleanExtra("editMode", false);
        initView();
        initData();
    }

    private void initView() {
        if (editMode) {
            simpleTileView.setTitle("组织结构");
        } else {
            simpleTileView.setTitle("部门选择");
        }
        // The manage button is offered only outside edit mode, so edit pages never nest. Request
        // code 200 makes onActivityResult reload when the edit page closes.
        if (AppHelper.isAdminOrServerDesk(getCurrentBean()) && !editMode) {//仅管理员和服务台可进入管理
            simpleTileView.setRightText("管理", view -> {
                openActivity(this, 200, currentDepartmentId, true);
            });
        }
        // A single prompt is reused for every editClick.
        prompt = new CenterButtonsPrompt(this);

        adapter = new DepartmentSelectAdapter(this, currentDepartmentId);
        rlvDepartment.setLayoutManager(new LinearLayoutManager(this));
        adapter.setListener(this);
        adapter.setEditMode(editMode);
        rlvDepartment.setAdapter(adapter);
    }


    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // companyType "1" queries by the owner's code; any other value queries by the service
        // provider's code.
        if ("1".equals(companyType)) {
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
        } else {
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
        }
        ServiceRequestManager.getManager().queryDepartment(this, JsonMapListUtil.mapToJson(map), this);
    }


    @Override
    public void onSuccess(int type, String json) {
        // Only type 1 is handled; responses of other types are ignored.
        switch (type) {
            case 1:
                Gson gson = new Gson();
                DepartBean bean = gson.fromJson(json, DepartBean.class);
                // Any code other than 200 leaves the list unchanged.
                if (bean.getMessage().getCode() == 200) {
                    List<DepartBean.RowsBean> rows = bean.getRows();
                    setDepartmentData(rows);
                }
                break;
        }

    }

    private void setDepartmentData(List<DepartBean.RowsBean> rows) {
        List<DepartBean.RowsBean> rowList = new ArrayList<>();
        // Each top-level department is followed by all of its descendants. For example, A with
        // children B (which has child C) and D gives A(0), B(1), C(2), D(1).
        for (DepartBean.RowsBean bean : rows) {
            List<DepartBean.RowsBean> childList = formatData(bean, 0);
            rowList.addAll(childList);
        }
        adapter.setData(rowList);
    }

    private List<DepartBean.RowsBean> formatData(DepartBean.RowsBean rowsBean, int index) {
        List<DepartBean.RowsBean> newList = new ArrayList<>();
        // Writes the depth onto the bean itself, which the adapter receives as the row's index.
        rowsBean.setIndex(index);
        newList.add(rowsBean);
        if (rowsBean.getChildren() == null || rowsBean.getChildren().size() == 0) {//为空，则保存自己
        } else {
            // The depth is increased once before the loop, so all direct children share depth plus
            // one.
            index++;
            for (DepartBean.RowsBean child : rowsBean.getChildren()) {
                List<DepartBean.RowsBean> childList = formatData(child, index);
                newList.addAll(childList);
            }

        }
        return newList;
    }

    @Override
    protected void onDestroy() {
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * item 点击回调
     */
    @Override
    public void checkItem(DepartBean.RowsBean rowsBean, int index) {
        // Returns the tapped department as "id" and "name" extras with RESULT_OK, then closes.
        Intent intent = new Intent();
        intent.putExtra("id", rowsBean.getDepartmentId());
        intent.putExtra("name", rowsBean.getDepartmentName());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 编辑回调
     */
    @Override
    public void editClick(DepartBean.RowsBean rowsBean, int index) {
        // The labels are also the keys in the switch below, so a label must match its case string
        // exactly.
        String[] listItems = {"添加平级部门", "添加子部门", "编辑", "删除"};
        prompt.initItems(StringUtils.value(rowsBean.getDepartmentName()), listItems);
        if (prompt != null) {
            // The listener is replaced on each call, so it always acts on the latest rowsBean and
            // index.
            prompt.setListener(name -> {
                prompt.dismiss();
                switch (name) {
                    case "添加平级部门":
                        // Request codes 100, 200 and 300 make onActivityResult reload the list
                        // when the add or edit page returns.
                        AddDepartmentActivity.openActivity(this, 100, "insert", false, rowsBean);
                        break;
                    case "添加子部门":
                        AddDepartmentActivity.openActivity(this, 200, "insert", true, rowsBean);
                        break;
                    case "编辑":
                        AddDepartmentActivity.openActivity(this, 300, "edit", false, rowsBean);
                        break;
                    case "删除":
                        Map<String, Object> map = new HashMap<>();
                        map.put("currentUserId", getCurrentUserId());
                        map.put("departmentId", StringUtils.value(rowsBean.getDepartmentId()));
                        ServiceRequestManager.getManager().
                                deleteDepartment(this, JsonMapListUtil.mapToJson(map),
                                        new HttpTaskListener() {
                                            @Override
                                            public void onSuccess(int type, String json) {
                                                Gson gson = new Gson();
                                                CommonStrBean commonStrBean = gson.fromJson(json, CommonStrBean.class);
                                                // Codes 1059, 1060 and 1061 explain why the
                                                // department was not deleted. Any other non-200 code
                                                // shows no message.
                                                int code = commonStrBean.getMessage().getCode();
                                                if (code != 200) {
                                                    switch (code) {
                                                        case 1059://有关联资产
                                                            showCenterInfoMsg("有资产关联到此部门，不能删除！");
                                                            break;
                                                        case 1060://有人员信息
                                                            showCenterInfoMsg("此部门下包含员工信息，不能删除！");
                                                            break;
                                                        case 1061://有子部门
                                                            showCenterInfoMsg("此部门下含有子部门，不能删除！");
                                                            break;
                                                    }
                                                } else {
                                                    showCenterSuccessMsg("删除成功");
                                                    // Only the row at index is removed. A department
                                                    // that still has sub-departments is rejected with
                                                    // 1061, so no orphaned child rows remain.
                                                    adapter.removeData(index);

                                                }
                                            }

                                            @Override
                                            public void onException(int type, String json) {
                                                showTopWrongMsg(getString(R.string.net_work_error));
                                            }
                                        });


                        break;


                }
            });
        }
        // The prompt is centred over the whole window.
        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
        }

        // These codes trigger a reload whatever the resultCode, so a cancelled add or edit page
        // still refetches the list.
        if (requestCode == 100 || requestCode == 200 || requestCode == 300) {//部门有变动，重新加载
            adapter.clean();
            initData();
        }
    }
}
