/*
 * Lists usage guides grouped by category, with the title showing how many guides carry modelFlag
 * "1" out of the total. initData posts the current user's identity to getGuideList on every resume
 * and every pull-to-refresh. The activity is itself the HTTP listener, so onSuccess rebuilds the
 * whole list and onException only stops the refresh spinner. Tapping a guide opens it in
 * GuideWebActivity.
 */
package com.renroria.yunlong.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.GuideListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.GuideAllBean;
import com.renroria.yunlong.bean.GuideCateInfo;
import com.renroria.yunlong.bean.GuideInfo;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuideListActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener, OnRefreshListener, GuideListAdapter.GuideClickListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private GuideListAdapter guideListAdapter;
    private Unbinder unBinder;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, GuideListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_list);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        initView();
    }

    private void initView() {
        simpleTileView.setTitle("使用引导");
        guideListAdapter = new GuideListAdapter(this);
        guideListAdapter.setOnclickListener(this);
        // Only pull-down refresh is enabled, because each reply replaces the whole list and there
        // is no paging.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setAdapter(guideListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here refetches the list each time the screen returns to the front, for example
        // after a guide page is closed.
        initData();
    }

    void initData() {
        HashMap<String, String> map = new HashMap<>();
        // Service-provider users (companyType "2") are identified by user name and provider code;
        // all others by user name and owner code from ownerBean.
        if ("2".equals(companyType)) {
            map.put("userName", StringUtils.value(serviceLoginBean.getRows().getUserName()));
            map.put("serviceProviderCode", StringUtils.value(serviceLoginBean.getRows().getServiceProviderCode()));
        } else {
            map.put("userName", StringUtils.value(ownerBean.getRows().getUserName()));
            map.put("ownerCode", StringUtils.value(ownerBean.getRows().getOwnerCode()));
        }
        ServiceRequestManager.getManager().getGuideList(GuideListActivity.this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    @Override
    public void onGuideClick(GuideInfo guideInfo) {
        GuideWebActivity.openActivityFromGuide(this, guideInfo);
    }

    @Override
    public void onSuccess(int code, String data) {
        List<GuideCateInfo> infoList = new ArrayList<>();
        GuideAllBean guideAllBean = new Gson().fromJson(data, GuideAllBean.class);
        int modelFlag = 0;
        int total = 0;
        // Each category key becomes a header item holding only a name, followed by one item per
        // guide in that category. Keys "1" to "4" have names; any other key still adds a header,
        // but with no name set.
        for (String key : guideAllBean.getRows().keySet()) {
            GuideCateInfo info = new GuideCateInfo();
            if ("1".equals(key)) {
                info.setCateName("报障工单");
            } else if ("2".equals(key)) {
                info.setCateName("邀请企业");
            } else if ("3".equals(key)) {
                info.setCateName("了解资产");
            } else if ("4".equals(key)) {
                info.setCateName("了解项目");
            }
            infoList.add(info);
            for (GuideInfo guideInfo : guideAllBean.getRows().get(key)) {
                GuideCateInfo info2 = new GuideCateInfo();
                info2.setGuideInfo(guideInfo);
                infoList.add(info2);
                // Example: key "1" with two guides, one flagged, followed by key "3" with one
                // flagged guide, yields header, guide, guide, header, guide and a title count of
                // 2/3.
                if ("1".equals(guideInfo.getModelFlag())) {
                    modelFlag++;
                }
                total++;
            }
        }
        guideListAdapter.setData(infoList);
        // finishRefresh stops the spinner whether the load came from pull-to-refresh or from
        // onResume.
        refreshLayout.finishRefresh();
        simpleTileView.setTitle(StringUtils.value("使用引导（" + modelFlag + "/" + total + "）"));
    }

    /**
     * On failure the refresh is finished, so the pull indicator stops spinning.
     */
    @Override
    public void onException(int code, String data) {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    protected void onDestroy() {
        // The view fields are cleared before super.onDestroy runs, and the null check covers an
        // activity destroyed before binding happened.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }

}
