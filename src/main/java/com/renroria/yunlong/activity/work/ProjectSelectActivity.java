/*
 * Lets the user choose a project (contract) for an owner company and a set of hardware ids, and
 * hands the choice back through setResult. openActivity starts it for a result from an Activity or
 * a Fragment. onCreate reads the extras, wires the list and a "清除" (clear) button, and then
 * initData posts the query through ServiceRequestManager. onSuccess fills the adapter, and either
 * an item click or the clear button finishes with RESULT_OK.
 */
package com.renroria.yunlong.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.ProjectSelectAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.SelectBelongsBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;

/**
 * 关联项目页面
 */
public class ProjectSelectActivity extends BaseActivity implements HttpTaskListener, BaseRecyclerViewAdapter.OnItemClickLitener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private Unbinder unBinder;
    private ProjectSelectAdapter adapter;

    /**
     * @param mContext       context
     * @param ownerCompanyCode 业主单位Code
     * @param contractId     项目Id
     * @param hardwareIds    选中的备件Id集合
     * @param requestCode    请求码
     */
    public static void openActivity(Object mContext, String ownerCompanyCode, String contractId, String hardwareIds, int requestCode) {
        // A Context caller is started through its Activity so that its onActivityResult gets
        // requestCode. A Fragment caller uses the fragment's own startActivityForResult. For any
        // other object nothing is launched.
        if (mContext instanceof Context) {
            Intent intent = new Intent((Context) mContext, ProjectSelectActivity.class);
            intent.putExtra("ownerCompanyCode", ownerCompanyCode);
            intent.putExtra("contractId", contractId);
            intent.putExtra("hardwareIds", hardwareIds);
            ((Activity) mContext).startActivityForResult(intent, requestCode);
        } else if (mContext instanceof Fragment) {
            Intent intent = new Intent(((Fragment) mContext).getContext(), ProjectSelectActivity.class);
            intent.putExtra("ownerCompanyCode", ownerCompanyCode);
            intent.putExtra("contractId", contractId);
            intent.putExtra("hardwareIds", hardwareIds);
            ((Fragment) mContext).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * These hold the launch extras. hardwareIds is sent as the "hardwareId" request field, and
     * contractId is also handed to the adapter.
     */
    private String ownerCompanyCode;
    private String contractId;
    private String hardwareIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_belongs);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        ownerCompanyCode = getIntent().getStringExtra("ownerCompanyCode");
        contractId = getIntent().getStringExtra("contractId");
        hardwareIds = getIntent().getStringExtra("hardwareIds");
        simpleTileView.setTitle("选择所属项目");
        // Clearing returns RESULT_OK with an empty name and id. Leaving by back keeps the default
        // RESULT_CANCELED, so the caller can tell the two apart.
        simpleTileView.setRightText("清除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("contractName", "");
                intent.putExtra("contractId", "");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProjectSelectAdapter(this, contractId);
        adapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(adapter);
        initData();
    }

    private void initData() {
        // Employee id and provider code come from serviceLoginBean; the map is turned into a JSON
        // string before it is sent.
        HashMap map = new HashMap<>();
        map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
        map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
        map.put("ownerCode", ownerCompanyCode);
        map.put("hardwareId", hardwareIds);
        // This activity is the listener, so the reply arrives in onSuccess or onException.
        ServiceRequestManager.getManager().getWorkProject(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onItemClick(View v, int position) {
        // contractName is passed as it is, while the other fields go through String.valueOf. If a
        // getter returns a null object, that extra therefore holds the text "null".
        SelectBelongsBean.Rows data = adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("contractName", data.getContractName());
        intent.putExtra("contractId", String.valueOf(data.getContractId()));
        intent.putExtra("ownerCode", String.valueOf(data.getOwnerCode()));
        intent.putExtra("serverName", String.valueOf(data.getServerName()));
        intent.putExtra("bindFlag",  String.valueOf(data.getBindFlag()));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Only a message code of 200 touches the list. A null or empty rows list shows the empty
        // view, and any other code leaves the list and the state layout as they were.
        SelectBelongsBean entity = new Gson().fromJson(result, SelectBelongsBean.class);
        if (entity.getMessage().getCode() == 200) {
            adapter.setData(entity.getRows());
            if (entity.getRows() == null || entity.getRows().size() == 0) {
                stateLayout.showEmptyView();
            } else {
                stateLayout.showContentView();
            }
        }
    }

    @Override
    public void onException(int requestCode, String message) {
        // Every request failure gets the same generic network error text. The list state is not
        // changed.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    @Override
    protected void onDestroy() {
        // The views are unbound before super.onDestroy runs.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
