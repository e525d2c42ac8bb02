/*
 * Shows assets as a flat list for picking one, in two modes chosen by the intent action. With
 * action "click" it shows the children of an Asset passed in the intent, and refresh is off.
 * Otherwise pull-to-refresh queries the asset tree for the contract, flattens it depth-first with
 * each row's depth stored as its index, and hands it to AssetListAdapter. Tapping a row returns
 * that Asset to the caller as the "item" extra with RESULT_OK and closes the screen.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.adapter.AssetListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.Asset;
import com.renroria.yunlong.bean.AssetInfoBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 资产列表页
 */
public class AssetListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, AssetListAdapter.ItemClickListener {

    private Unbinder unBinder;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.asset_list)
    RecyclerView assetList;
    @BindView(R.id.smt_refresh)
    SmartRefreshLayout smtRefresh;

    private AssetListAdapter adapter;
    private String type;
    private String contractId;
    /**
     * Only set in click mode, from the "item" extra.
     */
    private Asset asset;

    /**
     * Both branches start for result with request code 888, the code the caller gets back with the
     * picked asset. A Context is cast to Activity, so it must be one.
     */
    public static void openActivity(Object context, String contractId) {
        Intent intent;
        if(context instanceof Context) {
            intent = new Intent((Context) context, AssetListActivity.class);
            intent.putExtra("contractId", contractId);
            ((Activity) context).startActivityForResult(intent, 888);
        } else if(context instanceof Fragment) {
            intent = new Intent(((Fragment) context).getContext(), AssetListActivity.class);
            intent.putExtra("contractId", contractId);
            ((Fragment) context).startActivityForResult(intent, 888);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_list);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initView();
    }

    private void initView() {
        ivBack.setOnClickListener(this);
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("资产分组");
        adapter = new AssetListAdapter(this);
        assetList.setLayoutManager(new LinearLayoutManager(this));
        assetList.setAdapter(adapter);
        adapter.setListener(this);
        smtRefresh.setEnableLoadmore(false);
        type = getIntent().getAction();
        // Click mode shows only the direct children of the passed asset, unflattened, and loads
        // nothing from the network.
        if ("click".equals(StringUtils.value(type))) {
            smtRefresh.setEnableRefresh(false);
            asset = (Asset) getIntent().getSerializableExtra("item");
            adapter.setData(asset.getmChildren());
        } else {
            smtRefresh.setOnRefreshListener(this);
            // Starts a refresh at once, which reaches onRefresh and so initData.
            smtRefresh.autoRefresh();
        }
        // A missing contractId becomes an empty string before it is sent.
        contractId = getIntent().getStringExtra("contractId") == null ? "" : getIntent().getStringExtra("contractId");
    }

    /**
     * Flattens each top-level asset with depth 1, so the adapter gets one list of every node.
     */
    private void setData(List<Asset> lists) {
        List<Asset> assets = new ArrayList<>();
        for (Asset asset : lists) {
            assets.addAll(formatData(asset, 1));
        }
        adapter.setData(assets);
        smtRefresh.finishRefresh();
    }

    /**
     * Pre-order walk: the node first, then each child's subtree at key plus one. A with children B
     * and C, where B has D, yields A(1), B(2), D(3), C(2). The nodes' index fields are overwritten
     * in place.
     */
    private List<Asset> formatData(Asset asset, int key) {
        List<Asset> list = new ArrayList<>();
        asset.setIndex(key);
        list.add(asset);
        if (asset.getmChildren() != null && CollectionUtil.getCount(asset.getmChildren()) > 0) {
            key++;
            for (Asset subAsset : asset.getmChildren()) {
                list.addAll(formatData(subAsset, key));
            }
        }
        return list;
    }

    private void initData() {
        // The query runs only when the company type is "2".
        if ("2".equals(YunLongApplication.getCompanyType())) {
            HashMap hashMap = new HashMap();
            // The request body carries the employee id from the inherited login bean and the
            // contract id.
            hashMap.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            hashMap.put("contractId", contractId);
            ServiceRequestManager.getManager().queryAssetList(this, JsonMapListUtil.mapToJson(hashMap), new HttpTaskListener() {
                @Override
                public void onSuccess(int requestCode, String data) {
                    AssetInfoBean assetInfoBean = new Gson().fromJson(data, AssetInfoBean.class);
                    // An empty or unparsed reply shows a notice and leaves the list unchanged.
                    if (assetInfoBean != null && CollectionUtil.getCount(assetInfoBean.getmAssets()) > 0) {
                        setData(addKeyToList(assetInfoBean.getmAssets(), 0));
                    } else {
                        showCenterInfoMsg("未查询到数据");
                    }
                    smtRefresh.finishRefresh();
                }

                @Override
                public void onException(int requestCode, String message) {
                    showTopWrongMsg("网络加载失败");
                    smtRefresh.finishRefresh();
                }
            });
        }
    }

    /**
     * Sets depth index+1 on every asset and recursively on children, changing the list in place
     * and returning it. A start of 0 gives 1 to top-level items, and setData then writes the same
     * depths again.
     */
    public List<Asset> addKeyToList(List<Asset> assets, int index) {
        index++;
        for (int i = 0; i < assets.size(); i++) {
            assets.get(i).setIndex(index);
            if (CollectionUtil.getCount(assets.get(i).getmChildren()) > 0) {
                addKeyToList(assets.get(i).getmChildren(), index);
            }
        }
        return assets;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull or autoRefresh reloads the whole tree.
        initData();
    }

    @Override
    public void onItemClick(Asset item) {
        // The chosen asset must be Serializable to go in the bundle; the caller reads it under
        // "item".
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
