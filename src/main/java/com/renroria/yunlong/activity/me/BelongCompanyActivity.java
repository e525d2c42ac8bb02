/*
 * Shows a refreshable list of companies and returns the chosen ones to the screen that opened it.
 * openActivity passes preselected ids under checkedServerId along with a multiple flag. onCreate
 * binds the views and starts a refresh, onRefresh calls initData to query the server, and
 * onSuccess loads the rows and passes in the preselected ids with the current server name. A
 * single-mode tap returns its row at once, while in multiple mode the save button gathers the
 * checked rows. Results go out under serverName and serverId, and onDestroy releases the view
 * binding.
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
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.BelongCompanyAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.BelongCompnyBean;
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
 * 选择所属公司
 */

public class BelongCompanyActivity extends BaseActivity implements HttpTaskListener, BelongCompanyAdapter.ItemClickListener, OnRefreshListener {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rec_company)
    RecyclerView recCompany;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.smt_refresh)
    SmartRefreshLayout smtRefresh;
    BelongCompanyAdapter adapter;

    private boolean multiple;
    /**
     * Returned by ButterKnife.bind so onDestroy can release the views and click listeners.
     */
    private Unbinder unBinder;

    /**
     * Fragments use their own startActivityForResult so the result returns to the fragment; an
     * object that is neither starts nothing.
     */
    public static void openActivity(Object object, int requestCode, String checkedServerId, boolean multiple) {
        Intent intent;
        if (object instanceof Context) {
            intent = new Intent((Context) object, BelongCompanyActivity.class);
            intent.putExtra("checkedServerId", StringUtils.value(checkedServerId));
            intent.putExtra("multiple", multiple);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            intent = new Intent(((Fragment) object).getContext(), BelongCompanyActivity.class);
            intent.putExtra("checkedServerId", StringUtils.value(checkedServerId));
            intent.putExtra("multiple", multiple);
            ((Fragment) object).startActivityForResult(intent, requestCode);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_select_company);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        multiple = getIntent().getBooleanExtra("multiple", false);
        tvTitle.setText("所属公司");
        if (multiple) {
            ivRight.setText("保存");
        } else {
            // With the save button gone, the iv_right case in onViewClicked cannot be reached in
            // single mode.
            ivRight.setVisibility(View.GONE);
        }
        smtRefresh.setOnRefreshListener(this);
        smtRefresh.setEnableLoadmore(false);
        adapter = new BelongCompanyAdapter(this);
        adapter.setListener(this);
        recCompany.setLayoutManager(new LinearLayoutManager(this));
        recCompany.setAdapter(adapter);

        // Triggers onRefresh and so the first company query.
        smtRefresh.autoRefresh();
    }

    private void initData() {
        ServiceRequestManager requestManager = ServiceRequestManager.getManager();
        Map<String, Object> params = new HashMap<>();

        // A companyType of 1 takes the employee id from ownerBean and 2 takes it from
        // serviceLoginBean, both inherited. Any other type, or missing rows, sends no
        // currentUserId.
        if ("1".equals(companyType)) {
            if (ownerBean.getRows() != null)
                params.put("currentUserId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            if (serviceLoginBean.getRows() != null)
                params.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        params.put("serverName", StringUtils.value(""));

        requestManager.queryMoncheckCompany(BelongCompanyActivity.this, JsonMapListUtil.mapToJson(params), BelongCompanyActivity.this);
    }

    /**
     * Splits the checkedServerId extra on commas: 's1,s2' gives [s1, s2], 's1' gives [s1], and
     * blank gives an empty list.
     */
    private List<String> getDefaultChecked() {
        String id = StringUtils.value(getIntent().getStringExtra("checkedServerId"));
        List<String> idLists = new ArrayList<>();
        if (id.contains(",")) {
            idLists = Arrays.asList(id.split(","));
        } else if (StringUtils.value(id).length() > 0) {
            idLists.add(id);
        }
        return idLists;
    }

    @Override
    public void onSuccess(int requestCode, String resultData) {
        super.onSuccess(requestCode, resultData);
        // Only the company query response, tagged 594, is processed.
        if (requestCode == 594) {
            Gson gson = new Gson();
            BelongCompnyBean fileListBean = gson.fromJson(resultData, BelongCompnyBean.class);
            adapter.setData(fileListBean.getRows());
            // Each reload gives the adapter the caller's preselected ids and getCurrentServerName
            // from the base class.
            adapter.setCheckList(getDefaultChecked(), StringUtils.value(getCurrentServerName()));
            smtRefresh.finishRefresh();
        }

    }

    /**
     * Maps server name to server id for each checked row, or returns an empty map when there are
     * no rows. Identity keys keep checked rows that share a name as separate entries.
     */
    private IdentityHashMap<String, String> getCheckedServer() {
        if (CollectionUtil.getCount(adapter.getData()) > 0) {
            IdentityHashMap<String, String> idMap = new IdentityHashMap<>();
            for (BelongCompnyBean.RowsBean bean : adapter.getData()) {
                if (bean.isChecked()) {
                    idMap.put(bean.getServerName(), String.valueOf(bean.getServerId()));
                }
            }
            return idMap;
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
                String serverName = "";
                String serverId = "";
                // getCheckedServer rebuilds the map from the current check flags on each call;
                // index 0 of map2Array's result is taken as names and index 1 as ids.
                if (getCheckedServer() != null && getCheckedServer().size() > 0) {
                    serverName = JsonMapListUtil.map2Array(getCheckedServer())[0];
                    serverId = JsonMapListUtil.map2Array(getCheckedServer())[1];
                }
                intent.putExtra("serverName", serverName);
                intent.putExtra("serverId", serverId);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void checkItem(BelongCompnyBean.RowsBean rowsBean, int position) {
        if (multiple) {
            adapter.setCheckCompany(position);
        } else {
            Intent intent = new Intent();
            String serverName = StringUtils.value(rowsBean.getServerName());
            String serverId = StringUtils.value(rowsBean.getServerId());
            intent.putExtra("serverName", serverName);
            intent.putExtra("serverId", serverId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData();
    }

    @Override
    protected void onDestroy() {
        // unbind may run only once, and only after bind has set unBinder; it runs before
        // super.onDestroy.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
