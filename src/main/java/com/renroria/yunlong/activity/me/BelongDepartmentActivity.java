/*
 * Shows the department tree returned by the server as one flat, indented list and lets the user
 * pick one department or several, handing the choice back through setResult. openActivity packs
 * the preselected ids, the multi-select flag and an optional user id into the intent. onCreate
 * reads the flag and calls autoRefresh, whose onRefresh callback runs initData to send the
 * request. onSuccess flattens the returned rows with formatData and then reapplies the preselected
 * ids from the intent. In single mode a tap returns at once; in multi mode taps toggle rows and
 * the save button collects every checked row.
 */
package com.renroria.yunlong.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.BelongDepartmentAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.DepartBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择所属部门
 */
public class BelongDepartmentActivity extends BaseActivity implements HttpTaskListener, BelongDepartmentAdapter.ItemClickListener, OnRefreshListener {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rec_area)
    RecyclerView recArea;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.smt_refresh)
    SmartRefreshLayout smtRefresh;

    BelongDepartmentAdapter adapter;

    /**
     * Read once in onCreate. It decides whether a tap returns at once or only toggles a row until
     * save is pressed.
     */
    private boolean multiple;   //是否多选

    /**
     * Optional. When it is empty, initData queries with the current user's id instead.
     */
    private String createUserId;

    /**
     * Starts the picker for a result from an Activity (through the Context branch) or from a
     * Fragment, so the result goes back to whichever one started it; any other object starts
     * nothing. checkList is a comma-separated id string such as "3,7", which
     * getDefaultDepartmentChecked reads back.
     */
    public static void openActivity(Object o, int requestCode, String checkList, boolean multiple, String createUserId) {
        if (o instanceof Context) {
            Intent intent = new Intent((Context) o, BelongDepartmentActivity.class);
            intent.putExtra("departmentIds", StringUtils.value(checkList));
            intent.putExtra("multiple", multiple);
            intent.putExtra("createUserId", createUserId);
            ((Activity) o).startActivityForResult(intent, requestCode);
        } else if (o instanceof Fragment) {
            Fragment fragment = (Fragment) o;
            Intent intent = new Intent(fragment.getContext(), BelongDepartmentActivity.class);
            intent.putExtra("departmentIds", StringUtils.value(checkList));
            intent.putExtra("multiple", multiple);
            intent.putExtra("createUserId", createUserId);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_select_area);
        ButterKnife.bind(BelongDepartmentActivity.this);
        ImmersionBar.with(BelongDepartmentActivity.this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        multiple = getIntent().getBooleanExtra("multiple", false);
        createUserId = getIntent().getStringExtra("createUserId");

        tvTitle.setText("选择所属部门");
        // The save button is only needed in multi-select mode, because single mode returns from
        // checkItem.
        if (multiple) {
            ivRight.setText("保存");
        } else {
            ivRight.setVisibility(View.GONE);
        }

        smtRefresh.setOnRefreshListener(this);
        smtRefresh.setEnableLoadmore(false);
        adapter = new BelongDepartmentAdapter(BelongDepartmentActivity.this);
        adapter.setListener(this);
        smtRefresh.setEnableLoadmore(false);
        recArea.setLayoutManager(new LinearLayoutManager(this));
        recArea.setAdapter(adapter);

        // autoRefresh fires onRefresh, which sends the first request; there is no separate initial
        // load.
        smtRefresh.autoRefresh();
    }

    private void initData() {

        ServiceRequestManager manager = ServiceRequestManager.getManager();

        Map<String, Object> params = new HashMap<>();

        // The caller's createUserId wins. getCurrentUserId from the base class is used when
        // StringUtils.isEmpty reports it empty.
        params.put("currentUserId", StringUtils.isEmpty(createUserId) ? getCurrentUserId() : createUserId);
        params.put("dataFlag", "1");

        manager.queryBelongDepartmentList(BelongDepartmentActivity.this, JsonMapListUtil.mapToJson(params), BelongDepartmentActivity.this);
    }

    /**
     * Turns the departmentIds extra into a list. "3,7" gives ["3", "7"], "5" gives ["5"], and an
     * empty string gives an empty list. The comma branch returns a fixed-size list from
     * Arrays.asList.
     */
    private List<String> getDefaultDepartmentChecked() {

        String departmentIds = StringUtils.value(getIntent().getStringExtra("departmentIds"));

        List<String> ids = new ArrayList<>();

        if (departmentIds.contains(",")) {
            ids = Arrays.asList(departmentIds.split(","));
        } else {
            if (StringUtils.value(departmentIds).length() > 0) {
                ids.add(departmentIds);
            }
        }

        return ids;
    }

    @Override
    public void onSuccess(int what, String data) {
        super.onSuccess(what, data);
        switch (what) {
            // Only this request id is handled; any other id has no effect.
            case 49994:
                DepartBean departBean = new Gson().fromJson(data, DepartBean.class);
                // Rows are replaced only when the message code is 200; otherwise the adapter keeps
                // its previous data.
                if (departBean.getMessage().getCode() == 200) {
                    setDepartmentData(departBean.getRows());
                }
                // These run whatever the code was, so the refresh spinner always stops and the
                // preselected ids are reapplied after each load.
                adapter.setCheckList(getDefaultDepartmentChecked());
                smtRefresh.finishRefresh();
                break;
        }
    }

    /**
     * 数据处理
     *
     * @param departmentBeans
     */
    private void setDepartmentData(List<DepartBean.RowsBean> departmentBeans) {
        // Each top-level row is flattened starting at depth 0. The concatenated lists keep the
        // tree in display order.
        List<DepartBean.RowsBean> rowsBeans = new ArrayList<>();
        for (DepartBean.RowsBean rowsBean : departmentBeans) {
            rowsBeans.addAll(formatData(rowsBean, 0));
        }
        adapter.setData(rowsBeans);
    }


    /**
     * Flattens the tree depth-first, each parent before its children, and stores each row's depth
     * through setIndex. For a root A whose children are B (which has child D) and C, the result is
     * A(0), B(1), D(2), C(1). index is increased once before the loop, so all siblings share one
     * depth. The beans are changed in place, not copied.
     */
    private List<DepartBean.RowsBean> formatData(DepartBean.RowsBean departmentBean, int index) {
        List<DepartBean.RowsBean> rowsBeans = new ArrayList<>();
        departmentBean.setIndex(index);
        rowsBeans.add(departmentBean);
        if (departmentBean.getChildren() != null && departmentBean.getChildren().size() != 0) {
            index++;
            for (DepartBean.RowsBean bean : departmentBean.getChildren()) {
                rowsBeans.addAll(formatData(bean, index));
            }
        }
        return rowsBeans;
    }

    /**
     * 获取所有选中的部门
     *
     * @return
     */
    private IdentityHashMap<String, String> getDepartment() {

        // IdentityHashMap compares keys by reference, so two checked departments with equal names
        // both stay when their name strings are different objects.
        if (CollectionUtil.getCount(adapter.getData()) > 0) {
            IdentityHashMap<String, String> map = new IdentityHashMap<>();
            for (DepartBean.RowsBean bean : adapter.getData()) {
                if (bean.isChecked()) {
                    map.put(bean.getDepartmentName(), StringUtils.value(bean.getDepartmentId()));
                }
            }
            return map;
        } else {
            return new IdentityHashMap<>();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Finishing without setResult makes the caller receive RESULT_CANCELED.
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                Intent intent = new Intent();
                String departmentNames = "";
                String departmentIds = "";
                // With nothing checked, both extras stay empty strings. Element 0 of map2Array's
                // result is sent as the names and element 1 as the ids.
                if (getDepartment() != null && getDepartment().size() > 0) {
                    departmentNames = JsonMapListUtil.map2Array(getDepartment())[0];
                    departmentIds = JsonMapListUtil.map2Array(getDepartment())[1];
                }
                // Multi-select results use the plural keys departmentNames and departmentIds,
                // while checkItem writes the singular keys.
                intent.putExtra("departmentNames", departmentNames);
                intent.putExtra("departmentIds", departmentIds);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void checkItem(DepartBean.RowsBean bean, int position) {

        // In multi mode a tap only changes the adapter's check state at position; nothing is
        // returned until save is pressed.
        if (multiple) {
            adapter.setCheckDepartment(position);
        } else {
            // Single mode returns the tapped row at once, under departmentName and departmentId.
            Intent intent = new Intent();

            String departmentName = StringUtils.value(bean.getDepartmentName());
            String departmentId = StringUtils.value(bean.getDepartmentId());

            intent.putExtra("departmentName", departmentName);
            intent.putExtra("departmentId", departmentId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Runs for the automatic refresh started in onCreate and for every manual pull.
        initData();
    }
}
