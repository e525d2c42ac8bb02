/*
 * Lists roles from the server in a pull-to-refresh list and returns the chosen role or roles to
 * the caller. openActivity starts it from an Activity or a Fragment with the preselected codes and
 * a multiple flag. onCreate sets the mode and adapter and calls autoRefresh, which reaches
 * onRefresh, initData and queryRole, and onSuccess fills the adapter and pre-checks the incoming
 * codes. In single mode a tap returns that role at once; in multiple mode taps toggle checks and
 * the right-hand button returns every checked role.
 */
package com.renroria.yunlong.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.renroria.yunlong.adapter.RoleChooseAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.RoleChooseBean;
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

public class RoleChooseActivity extends BaseActivity implements RoleChooseAdapter.ItemClickListener, OnRefreshListener {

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
    RoleChooseAdapter adapter;
    /**
     * Read once from the "multiple" extra; it decides both whether the save button is shown and
     * what a row tap does.
     */
    private boolean multiple;

    /**
     * 打开当前页面,多选或者单选
     */
    public static void openActivity(Object context,
                                    int requestCode,
                                    String roleCodes,
                                    boolean isMultiple) {
        // A Context argument must be an Activity, because it is cast to one to start for a result.
        // An object that is neither a Context nor a Fragment starts nothing.
        if (context instanceof Context) {
            Intent intent = new Intent((Context) context, RoleChooseActivity.class);
            intent.putExtra("roleCodes", StringUtils.value(roleCodes));
            intent.putExtra("multiple", isMultiple);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (context instanceof Fragment) {
            Fragment fragment = (Fragment) context;
            Intent intent = new Intent(fragment.getContext(), RoleChooseActivity.class);
            intent.putExtra("roleCodes", StringUtils.value(roleCodes));
            intent.putExtra("multiple", isMultiple);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_select_area);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        multiple = getIntent().getBooleanExtra("multiple", false);
        tvTitle.setText("选择角色");
        if (multiple) {
            ivRight.setText("保存");
        }else {
            ivRight.setVisibility(View.GONE);
        }
        smtRefresh.setOnRefreshListener(this);
        smtRefresh.setEnableLoadmore(false);
        adapter = new RoleChooseAdapter(this);
        adapter.setListener(this);
        smtRefresh.setEnableLoadmore(false);
        recArea.setLayoutManager(new LinearLayoutManager(this));
        recArea.setAdapter(adapter);
        // Triggers onRefresh, so the first load takes the same path as a pull-to-refresh.
        smtRefresh.autoRefresh();
    }

    private void initData() {
        ServiceRequestManager manager = ServiceRequestManager.getManager();
        Map<String, Object> map = new HashMap<>();
        // currentUserId is sent only when companyType is "1" or "2" and the matching login bean
        // has rows; otherwise the request body is an empty map.
        if ("1".equals(companyType)) {
            if (ownerBean.getRows() != null) {
                map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            }
        } else if ("2".equals(companyType)) {
            if (serviceLoginBean.getRows() != null) {
                map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            }
        }
        // The response comes back through onSuccess, since this activity is passed as the
        // callback.
        manager.queryRole(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * 获取需要默认勾选的Code
     */
    private List<String> getDefaultChecked() {
        String roleCodes = StringUtils.value(getIntent().getStringExtra("roleCodes"));
        List<String> list = new ArrayList<>();
        // For example, "r1,r2" gives [r1, r2] as a fixed-size list, and "r1," gives [r1] because
        // split drops trailing empty strings. "r1" gives [r1], and an empty extra gives an empty
        // list.
        if (roleCodes.contains(",")) {
            list = Arrays.asList(roleCodes.split(","));
        } else {
            if (StringUtils.value(roleCodes).length() > 0) {
                list.add(roleCodes);
            }
        }
        return list;
    }

    @Override
    public void onSuccess(int flag, String response) {
        super.onSuccess(flag, response);
        RoleChooseBean companyBean = new Gson().fromJson(response, RoleChooseBean.class);
        adapter.setData(companyBean.getRows());
        // The incoming codes are applied again after every load, including each pull-to-refresh.
        adapter.setCheckList(getDefaultChecked());
        smtRefresh.finishRefresh();
    }

    /**
     * 获取当前勾选的角色
     */
    private IdentityHashMap<String, String> getCheckedRole() {
        if (CollectionUtil.getCount(adapter.getData()) > 0) {
            // Keys are compared by reference, so two rows with equal role names are both kept as
            // long as their name strings are distinct objects. Each value is the role id.
            IdentityHashMap<String, String> hashMap = new IdentityHashMap<>();
            for (RoleChooseBean.RowsBean item : adapter.getData()) {
                if (item.isChecked()) {
                    hashMap.put(item.getRoleName(), StringUtils.value(item.getRoleId()));
                }
            }
            return hashMap;
        } else {
            return new IdentityHashMap<>();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_right:
                Intent intent = new Intent();
                String roleNames = "";
                String roleCodes = "";
                // Each getCheckedRole call scans the rows again and builds a new map. Names are
                // taken from index 0 and codes from index 1 of map2Array's result, and with
                // nothing checked both extras are empty strings.
                if (getCheckedRole() != null && getCheckedRole().size() > 0) {
                    roleNames = JsonMapListUtil.map2Array(getCheckedRole())[0];
                    roleCodes = JsonMapListUtil.map2Array(getCheckedRole())[1];
                }
                intent.putExtra("roleNames", roleNames);
                intent.putExtra("roleCodes", roleCodes);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void checkItem(RoleChooseBean.RowsBean bean, int position) {
        if (multiple) {
            // In multiple mode a tap only changes the row's check state, and nothing is returned
            // until the save button is pressed.
            adapter.setCheckCompany(position);
        } else {
            Intent intent = new Intent();
            String roleName = StringUtils.value(bean.getRoleName());
            String roleCode = StringUtils.value(bean.getRoleId());
            // Single mode returns the name under "roleName", while the save button uses
            // "roleNames"; both put the id under "roleCodes".
            intent.putExtra("roleName", roleName);
            intent.putExtra("roleCodes", roleCode);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }
}
