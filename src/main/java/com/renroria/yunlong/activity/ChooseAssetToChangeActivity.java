package com.renroria.yunlong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.ContainAssetAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AssetInfoListBean;
import com.renroria.yunlong.bean.ChooseAssetBean;
import com.renroria.yunlong.bean.ScannerAssetItemBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.qrcode.SimpleCaptureActivity;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;

/**
 * 信息变更选择资产：点选（或扫码）一个资产后进入资产信息修改页
 */
public class ChooseAssetToChangeActivity extends BaseActivity implements OnRefreshLoadmoreListener, HttpTaskListener {

    private static final int ROWS = 20;

    TextView tvBack;
    TextView tvTitle;
    ImageView ivEdit;
    RecyclerView recyclerView;
    StateLayout stateLayout;
    SmartRefreshLayout refreshLayout;

    private Unbinder unBinder;
    private ContainAssetAdapter adapter;
    private int page = 1;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, ChooseAssetToChangeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_asset_to_change);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        tvTitle.setText("选择变更资产");
        tvBack.setOnClickListener(v -> finish());
        //扫码选择资产
        ivEdit.setOnClickListener(v -> SimpleCaptureActivity.openSannerActivity(this, 100));
        adapter = new ContainAssetAdapter(this, 1, true);
        adapter.setOnItemClickLitener((view, position) -> openChange(view, adapter.getItem(position)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        refreshLayout.autoRefresh();
    }

    private void openChange(View view, AssetInfoListBean asset) {
        AssetInfoUpdateActivity.openActivity(this, view, StringUtils.value(asset.getAssetId()), StringUtils.value(asset.getTypeId()));
    }

    private HashMap<String, String> baseParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("applyUser", getCurrentUserId());
        map.put("state", "6");
        return map;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        page = 1;
        adapter.clean();
        onLoadmore(layout);
    }

    @Override
    public void onLoadmore(RefreshLayout layout) {
        HashMap<String, String> map = baseParams();
        map.put("page", StringUtils.value(page++));
        map.put("rows", StringUtils.value(ROWS));
        ServiceRequestManager.getManager().chooseAsset(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestId, String data) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        ChooseAssetBean bean = new Gson().fromJson(data, ChooseAssetBean.class);
        if (bean.getMessage() != null && bean.getMessage().getCode() == 200) {
            adapter.addAll(bean.getRows());
            if (CollectionUtil.getCount(bean.getRows()) < ROWS) {
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
        if (CollectionUtil.isEmpty(adapter.getData())) {
            stateLayout.showEmptyView();
        } else {
            stateLayout.showContentView();
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        if (refreshLayout == null) {
            return;
        }
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        stateLayout.showErrorView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 100 || data == null || StringUtils.isEmpty(data.getStringExtra("result"))) {
            return;
        }
        HashMap<String, String> map = baseParams();
        map.put("assetCode", data.getStringExtra("result"));
        ServiceRequestManager.getManager().scannerApplyAsset(this, JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int requestId, String json) {
                if (ivEdit == null) {
                    return;
                }
                ScannerAssetItemBean bean = new Gson().fromJson(json, ScannerAssetItemBean.class);
                if (bean.getMessage().getCode() == 200 && bean.getRows() != null) {
                    openChange(ivEdit, bean.getRows());
                } else {
                    showCenterInfoMsg("未查询到相关资产信息");
                }
            }

            @Override
            public void onException(int requestId, String ex) {
                showTopWrongMsg(getString(R.string.net_work_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
