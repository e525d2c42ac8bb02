package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.ContainAssetAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AssetInfoListBean;
import com.renroria.yunlong.bean.ChooseAssetBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;

/**
 * 选择资产（申请单、巡检计划）：多选，已选的资产不再列出，连同已选的最多20条；
 * 确定后以 "assetList"（HashMap 资产编码→资产）返回。信息变更（orderType 6）改为打开 ChooseAssetToChangeActivity。
 */
public class ChooseAssetActivity extends BaseActivity implements ContainAssetAdapter.CheckChangeListener,
        OnRefreshLoadmoreListener, HttpTaskListener {

    /**
     * This is the page size; a page shorter than it ends load-more.
     */
    private static final int ROWS = 20;

    private SmartRefreshLayout smtRefresh;
    private EditText etSearch;
    private Button btnCommit;
    private ContainAssetAdapter adapter;
    private int page = 1;
    private String checkedIds, orderType, applyUser, currentUseId;

    /**
     * @param checkedIds     已选资产ID，逗号分隔，不再列出
     * @param orderType      申请单类型（巡检计划为"0"）
     * @param applyUser      申请人
     * @param currentUseId   归还时的默认使用人
     * @param currentUseName 归还时的默认使用人名称
     */
    public static void openActivity(Object context, int requestCode, String checkedIds, String orderType,
                                    String applyUser, String currentUseId, String currentUseName) {
        // For orderType "6" the change picker opens with a plain start: requestCode and the other
        // arguments are dropped, and no result comes back.
        if ("6".equals(orderType)) {
            //信息变更，选择一个资产后直接修改
            ChooseAssetToChangeActivity.openActivity(context instanceof Fragment ? ((Fragment) context).getContext() : (Context) context);
            return;
        }
        // Only a Context or a Fragment can open this; anything else returns without starting.
        Intent intent = null;
        if (context instanceof Context) {
            intent = new Intent((Context) context, ChooseAssetActivity.class);
        } else if (context instanceof Fragment) {
            intent = new Intent(((Fragment) context).getContext(), ChooseAssetActivity.class);
        }
        if (intent == null) {
            return;
        }
        intent.putExtra("checkedIds", StringUtils.value(checkedIds));
        intent.putExtra("orderType", StringUtils.value(orderType));
        intent.putExtra("applyUser", StringUtils.value(applyUser));
        intent.putExtra("currentUseId", StringUtils.value(currentUseId));
        intent.putExtra("currentUseName", StringUtils.value(currentUseName));
        if (context instanceof Context) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            ((Fragment) context).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_asset);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        checkedIds = getIntent().getStringExtra("checkedIds");
        orderType = getIntent().getStringExtra("orderType");
        applyUser = getIntent().getStringExtra("applyUser");
        currentUseId = getIntent().getStringExtra("currentUseId");
        String currentUseName = StringUtils.value(getIntent().getStringExtra("currentUseName"));

        SimpleOptionView simpleTileView = findViewById(R.id.simpleTileView);
        simpleTileView.setTitle("选择资产");
        // Select all goes through the adapter, and the button count is updated in the checkAll
        // callback.
        simpleTileView.setRightText("全选", v -> adapter.checkAll());
        TextView tvUsePerson = findViewById(R.id.tv_use_person);
        tvUsePerson.setText("使用人：" + currentUseName);
        // The user line shows only when a default user name was passed.
        tvUsePerson.setVisibility(currentUseName.length() > 0 ? View.VISIBLE : View.GONE);
        etSearch = findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                smtRefresh.autoRefresh();
            }
            // Returning false leaves the editor action to the keyboard as well; the search itself
            // is the refresh.
            return false;
        });
        btnCommit = findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The result is the adapter's checked map, which holds only assets checked on this
            // page, not the ids passed in.
            intent.putExtra("assetList", adapter.getCheckAssetMap());
            setResult(RESULT_OK, intent);
            finish();
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContainAssetAdapter(this, 2, true);
        // The adapter is given how many assets are already chosen, so it can count the room left.
        adapter.setLeftCanSeletedCount(StringUtils.splitWith(checkedIds, ",").size());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        smtRefresh = findViewById(R.id.smt_refresh);
        smtRefresh.setOnRefreshLoadmoreListener(this);
        // This triggers onRefresh, which clears the list and loads page 1; it is the first load.
        smtRefresh.autoRefresh();
    }

    /**
     * One request builds the current page. assetId carries the chosen ids so the server leaves
     * them out. associatesId is sent only when there is a default user.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("applyUser", applyUser);
        map.put("state", orderType);
        map.put("assetId", checkedIds);
        if (StringUtils.isNotEmpty(currentUseId)) {
            map.put("associatesId", currentUseId);
        }
        map.put("assetName", etSearch.getText().toString().trim());
        map.put("page", StringUtils.value(page));
        map.put("rows", StringUtils.value(ROWS));
        ServiceRequestManager.getManager().chooseAsset(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared before the request, so a failed refresh leaves it empty.
        page = 1;
        adapter.clean();
        initData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onException rolls it back.
        page++;
        initData();
    }

    @Override
    public void onSuccess(int requestId, String data) {
        // Both loaders are finished whichever gesture started the request.
        smtRefresh.finishRefresh();
        smtRefresh.finishLoadmore();
        ChooseAssetBean bean = new Gson().fromJson(data, ChooseAssetBean.class);
        if (bean.getMessage() != null && bean.getMessage().getCode() == 200) {
            adapter.addAll(bean.getRows());
            // A page shorter than ROWS is taken as the last one. For example, 20 rows keep
            // load-more on, and 7 end it.
            if (CollectionUtil.getCount(bean.getRows()) < ROWS) {
                smtRefresh.finishLoadmoreWithNoMoreData();
            }
        } else {
            showCenterInfoMsg(bean.getMessage() == null ? "" : bean.getMessage().getMessage());
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        // This undoes the advance of a failed load-more so the next pull asks for the same page
        // again; page never drops below 1.
        if (page > 1) {
            page--;
        }
        smtRefresh.finishRefresh();
        smtRefresh.finishLoadmore();
        showTopWrongMsg(getString(R.string.net_work_error));
    }

    @Override
    public void checkItem(int pos, AssetInfoListBean bean) {
        // 连同已选的资产最多20条
        if (adapter.isAssetUnChecked(bean.getAssetCode())
                && adapter.getCheckAssetMap().size() + StringUtils.splitWith(checkedIds, ",").size() >= 20) {
            showCenterInfoMsg("最多选择20条");
            return;
        }
        adapter.setAssetCheck(bean);
        adapter.notifyItemChanged(pos);
        refreshCount();
    }

    @Override
    public void checkAll() {
        refreshCount();
    }

    private void refreshCount() {
        int count = adapter.getCheckAssetMap().size();
        // The count shown is only the assets checked on this page.
        btnCommit.setText(count == 0 ? "确定" : "确定(" + count + ")");
    }
}
