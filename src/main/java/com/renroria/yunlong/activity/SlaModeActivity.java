/*
 * Shows the SLA template list for the current company, either as owner items or as
 * service-provider categories, picked by companyType. Pull-to-refresh resets page to 1 and clears
 * the active adapter, load-more advances page, and both go through initData. initData sends one
 * query whose reply comes back to onSuccess or onException by request code. Tapping a row opens a
 * shared centered prompt whose choices launch an edit screen for a result or send a delete
 * request. A successful delete, or a RESULT_OK return from an edit screen, calls autoRefresh so
 * the list reloads from page 1.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.OwnerSlaModeAdapter;
import com.renroria.yunlong.adapter.ServiceSlaModeSectionAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.OwnerSlaModeBean;
import com.renroria.yunlong.bean.ServiceSlaModeBean;
import com.renroria.yunlong.bean.SlaModeItem;
import com.renroria.yunlong.bean.SlaParentItem;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.CenterButtonsPrompt;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlaModeActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadmoreListener, OwnerSlaModeAdapter.OwnerClickListener, ServiceSlaModeSectionAdapter.ItemClickListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    //刷新列表
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * Shared popup used by all three click handlers; each handler replaces its items and listener
     * before showing it, so only the last listener set is active.
     */
    CenterButtonsPrompt prompt;

    private OwnerSlaModeAdapter ownerSlaModeAdapter;
    private ServiceSlaModeSectionAdapter serviceSlaAdapter;
    /**
     * 1-based page index, sent only in the service-provider query; onRefresh resets it and
     * onLoadmore increments it.
     */
    private int page = 1;
    private String categoryName = "";//SLA模板分类搜索关键字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sla_mode);
        // Binding has to run after setContentView so the annotated fields resolve against the
        // inflated layout, and before initView, which uses them.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initView();
    }

    /**
     * 打开SLA模板页面，context 可为 Activity 或 Fragment
     */
    public static void openActivity(Object context, int requestCode) {
        // Any other argument type is ignored and nothing is started; with a Fragment the result is
        // delivered to that fragment's onActivityResult instead of the host activity's.
        if (context instanceof Activity) {
            Context ctx = (Context) context;
            Intent intent = new Intent(ctx, SlaModeActivity.class);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (context instanceof Fragment) {
            Fragment fragment = (Fragment) context;
            Context ctx = fragment.getContext();
            Intent intent = new Intent(ctx, SlaModeActivity.class);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    private void initView() {
        simpleTileView.setTitle("SLA模板");

        // The add icon is installed only for service providers when showButton allows editing;
        // owners never get a title-bar action.
        ImageView ivAdd = new ImageView(this);
        ivAdd.setImageResource(R.mipmap.icon_add);
        boolean isShowEdit = ModuleUtil.showButton("A", false);
        if ("2".equals(companyType)) {//服务商
            if (isShowEdit) {
                //添加SLA目录
                simpleTileView.setRightCustomeView(ivAdd, view -> {
                    SlaCategoryEditActivity.openActivity(SlaModeActivity.this, 1000, "添加SLA模板名称", "", "");
                });
            }
        }

        refreshLayout.setOnRefreshLoadmoreListener(this);
        // Blocks touches on the list while a load is running, so rows cannot be tapped while the
        // adapter is being cleared and refilled.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);  //是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableScrollContentWhenRefreshed(true);  //是否在刷新完成时滚动列表显示新的内容

        refreshLayout.setOnRefreshLoadmoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Only the adapter for the current company type is created and the other field stays null,
        // so onRefresh and onSuccess must test companyType the same way.
        if ("1".equals(companyType)) {//业主方
            ownerSlaModeAdapter = new OwnerSlaModeAdapter(this);
            recyclerView.setAdapter(ownerSlaModeAdapter);
            ownerSlaModeAdapter.setClickListener(this);
            ownerSlaModeAdapter.setShowEdit(isShowEdit);
        } else {//服务商
            serviceSlaAdapter = new ServiceSlaModeSectionAdapter(this);
            recyclerView.setAdapter(serviceSlaAdapter);
            serviceSlaAdapter.setListener(this);
            serviceSlaAdapter.setShowEdit(isShowEdit);
        }

        // autoRefresh triggers onRefresh, so the first query takes the same path as a
        // pull-to-refresh.
        refreshLayout.autoRefresh();

        prompt = new CenterButtonsPrompt(this);
    }

    /**
     * Builds the query body for the active company type: owners send only ownerCode and get
     * load-more disabled, so their list comes from a single request, while service providers send
     * code, keyword, page and rows and keep load-more on. The reply arrives through this activity
     * as callback.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        if ("1".equals(companyType)) {//业主方
            map.put("ownerCode", getCurrentServerCode());
            refreshLayout.setEnableLoadmore(false);
        } else {//服务商
            map.put("serviceProviderCode", getCurrentServerCode());
            map.put("tempCategoryName", StringUtils.value(categoryName));
            map.put("page", StringUtils.value(page));
            // The row count of 20 is the same threshold onSuccess uses to decide that no more data
            // exists.
            map.put("rows", "20");
            refreshLayout.setEnableLoadmore(true);
        }
        //查询SLA模板
        ServiceRequestManager.getManager().querySlaCategoryItem(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onException rolls it back if the request
        // fails, so a retry asks for the same page.
        page++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        if ("1".equals(companyType)) {//业主方
            // Clearing first matters because onSuccess appends with addAll; without it a refresh
            // would show the old rows followed by the same rows again.
            ownerSlaModeAdapter.clean();
        } else {//服务商
            serviceSlaAdapter.clean();
        }
        initData();
    }

    @Override
    public void onSuccess(int requestCode, String object) {
        switch (requestCode) {
            case 1904290000://查询SLA模板
                // Both finishers are called because one request code serves refresh and load-more
                // alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();

                if ("1".equals(companyType)) {//业主方
                    OwnerSlaModeBean ownerSlaModeBean = new Gson().fromJson(object, OwnerSlaModeBean.class);
                    ownerSlaModeAdapter.addAll(ownerSlaModeBean.getSlaModeItems());
                    // A reply shorter than 20 items means the end was reached: 13 items ends
                    // load-more, while exactly 20 leaves it open, so the next page may come back
                    // empty.
                    if (CollectionUtil.getCount(ownerSlaModeBean.getSlaModeItems()) < 20) {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    // Emptiness is judged on the adapter's accumulated data, not just this reply,
                    // so an empty later page keeps the earlier rows on screen.
                    if (ownerSlaModeAdapter.getData().size() == 0 || ownerSlaModeAdapter.getData() == null) {
                        stateLayout.showEmptyView();
                    } else {
                        refreshLayout.resetNoMoreData();
                        stateLayout.showContentView();
                    }
                } else {//服务商
                    ServiceSlaModeBean serviceSlaModeBean = new Gson().fromJson(object, ServiceSlaModeBean.class);
                    serviceSlaAdapter.addAll(serviceSlaModeBean.getSlaParentItems());
                    if (CollectionUtil.getCount(serviceSlaModeBean.getSlaParentItems()) < 20) {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    if (serviceSlaAdapter.getData().size() == 0 || serviceSlaAdapter.getData() == null) {
                        stateLayout.showEmptyView();
                    } else {
                        // For service providers the no-more-data flag is cleared only when this
                        // page was full, so a short last page stays marked as the end.
                        if (CollectionUtil.getCount(serviceSlaModeBean.getSlaParentItems()) >= 20) {
                            refreshLayout.resetNoMoreData();
                        }
                        stateLayout.showContentView();
                    }
                }

                break;
            // Reply to the delete sent from serviceFloderParentEditClick; only code 200 reloads
            // the list, and every other code just shows a message and leaves the list as it is.
            case 1904290001://删除SLA模板
                CommonStrBean commonStrBean = new Gson().fromJson(object, CommonStrBean.class);
                switch (commonStrBean.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("删除成功");
                        refreshLayout.autoRefresh();
                        break;
                    case 1004:
                        showCenterInfoMsg("数据不正确");
                        break;
                    case 1046:
                        showCenterInfoMsg("项目已引用模板，不允许删除！");
                        break;
                    default:
                        showCenterInfoMsg(commonStrBean.getMessage().getMessage());
                        break;
                }
                break;
        }
    }

    @Override
    public void onException(int requestCode, String error) {
        // Only the query request code is handled here.
        switch (requestCode) {
            case 1904290000:
                if (page > 1) {
                    page--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(); // 结束刷新
                    refreshLayout.finishLoadmore(); // 结束加载
                    // The error view replaces the whole list, even if earlier pages had already
                    // loaded.
                    stateLayout.showErrorView();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results cause no reload. Code 1000 comes from the category add and edit screen
        // and 100 from the level edit screen; each listed code reloads the list from page 1.
        if (resultCode == RESULT_OK) {
            Bundle bundle = null;
            if (data != null) {
                bundle = data.getExtras();
            }
            switch (requestCode) {
                default:
                    break;
                case 1111:
                    refreshLayout.autoRefresh();
                    break;
                case 1000://添加、编辑SLA模板名称
                    refreshLayout.autoRefresh();
                    break;
                case 100:
                    refreshLayout.autoRefresh();
                    break;
            }
        }
    }

    @Override
    public void ownerContentClick(SlaModeItem slaModeItem) {
        List<String> promptList = new ArrayList<>();
        promptList.add("编辑");
        String[] promptItems = promptList.toArray(new String[promptList.size()]);
        prompt.initItems(StringUtils.value(slaModeItem.getLevelNickName()), promptItems);
        if (prompt != null) {
            prompt.setListener(s -> {
                prompt.dismiss();
                switch (s) {
                    case "编辑":
                        EditSlaItemLevelActivity.openActivity(SlaModeActivity.this, 100, slaModeItem);
                        break;
                }
            });
        }
        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void serviceFloderParentEditClick(SlaParentItem slaParentItem, int position) {
        List<String> promptList = new ArrayList<>();
        promptList.add("编辑");
        promptList.add("删除");
        String[] promptItems = promptList.toArray(new String[promptList.size()]);
        prompt.initItems(StringUtils.value(slaParentItem.getTempCategoryName()), promptItems);
        if (prompt != null) {
            prompt.setListener(s -> {
                prompt.dismiss();
                Map<String, Object> map = new HashMap<>();
                switch (s) {
                    case "编辑":
                        SlaCategoryEditActivity.openActivity(SlaModeActivity.this, 1000, "编辑SLA模板名称", StringUtils.value(slaParentItem.getTempCategoryName()), StringUtils.value(slaParentItem.getTempCategoryId()));
                        break;
                    case "删除":
                        map.put("currentUserId", getCurrentUserId());
                        map.put("tempCategoryId", StringUtils.value(slaParentItem.getTempCategoryId()));
                        ServiceRequestManager.getManager().deleteSlaCategoryItem(this, JsonMapListUtil.mapToJson(map), this);
                        break;
                }
            });
        }
        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void serviceFloderChildEditClick(SlaModeItem slaModeItem, int mPosition) {
        List<String> promptList = new ArrayList<>();
        promptList.add("编辑");
        String[] promptItems = promptList.toArray(new String[promptList.size()]);
        prompt.initItems(StringUtils.value(slaModeItem.getLevelNickName()), promptItems);
        if (prompt != null) {
            prompt.setListener(s -> {
                prompt.dismiss();
                switch (s) {
                    case "编辑":
                        EditSlaItemLevelActivity.openActivity(SlaModeActivity.this, 100, slaModeItem);
                        break;
                }
            });
        }
        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
