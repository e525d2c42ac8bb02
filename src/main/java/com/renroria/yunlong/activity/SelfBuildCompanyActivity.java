/*
 * Shows a paged, pull-to-refresh list of self-built companies with their engineers or contacts,
 * and lets the user add, edit, enable or delete them through one centered options prompt. Refresh
 * and load-more callbacks set the page and call initData, and the asynchronous result comes back
 * to onSuccess or onException keyed by request id. Adapter click callbacks store the clicked row's
 * position in parentSection and childIndex before a request is sent, and success branches read
 * those fields to remove rows locally. Add and edit screens are opened with request code 1111, and
 * their OK result triggers a fresh refresh.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.OwnerSelfBuildAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.CompanyManList;
import com.renroria.yunlong.bean.EmployeeList;
import com.renroria.yunlong.bean.SelfBuildBean;
import com.renroria.yunlong.bean.SelfBuildItem;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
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

/**
 * 自建企业列表
 */
public class SelfBuildCompanyActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadmoreListener, OwnerSelfBuildAdapter.ItemClickListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private OwnerSelfBuildAdapter adapter;
    /**
     * Current page sent to the server, starting at 1. Refresh resets it to 1, load-more raises it,
     * and a failed query steps it back.
     */
    private int page = 1;

    /**
     * A single options dialog shared by all three click callbacks; each call replaces its items
     * and listener before showing it.
     */
    CenterButtonsPrompt prompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_recyclerview);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initView();
    }

    /**
     * Starts this screen for a result from either an Activity or a Fragment, so the result goes
     * back to whichever caller passed requestCode; any other object type starts nothing.
     */
    public static void openActivity(final Object mContext, int requestCode) {
        if (mContext instanceof Activity) {
            Intent intent = new Intent(((Context) mContext), SelfBuildCompanyActivity.class);
            ((Activity) mContext).startActivityForResult(intent, requestCode);
        } else if (mContext instanceof Fragment) {
            ((Fragment) mContext).startActivityForResult(new Intent(((Fragment) mContext).getContext(), SelfBuildCompanyActivity.class), requestCode);
        }
    }

    private void initView() {
        // companyType "1" selects the owner title here and the add-external-engineer option in
        // selfBuildEditClick; any other value uses the service-provider wording.
        if ("1".equals(companyType)) {
            simpleTileView.setTitle("自建企业（业主）");
        } else {
            simpleTileView.setTitle("自建企业（服务商）");
        }
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.icon_add);
        // The plus icon opens the create screen with an empty id and request code 1111, so
        // onActivityResult refreshes the list when that screen returns OK.
        simpleTileView.setRightCustomeView(imageView, v -> {
            CreateSelfBuildActivity.openActivity(this, 1111, "");
        });
        refreshLayout.setOnRefreshLoadmoreListener(this);
        adapter = new OwnerSelfBuildAdapter(this);
        refreshLayout.setDisableContentWhenLoading(true);    //在刷新和加载时禁止列表的操作
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在全部加载结束之后Scroll的状态
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成之后Scroll的状态
        refreshLayout.setOnRefreshLoadmoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        // autoRefresh fires onRefresh, which runs the first query for page 1, so no separate
        // initial load is needed.
        refreshLayout.autoRefresh();
        //弹出框
        prompt = new CenterButtonsPrompt(this);
    }

    /**
     * Builds the list query from the current page and a page size of 20. The same 20 is the
     * threshold in onSuccess that decides whether more pages exist, so both must change together.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("page", StringUtils.value(page));
        map.put("rows", "20");
        // Passing this activity as the callback routes the response to onSuccess or onException.
        ServiceRequestManager.getManager().querySelfBuild(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more advances the page before querying, and onSuccess appends the new rows; after
        // pages 1 and 2 are loaded, the next pull asks for page 3.
        page++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The adapter is cleared before the page-1 query because onSuccess only appends, so rows
        // would otherwise appear twice.
        page = 1;
        adapter.clean();
        initData();
    }

    @Override
    public void onSuccess(int requestId, String result) {
        // Each response is dispatched by its request id; the branches parse the body with Gson and
        // act on the message code inside it.
        switch (requestId) {
            case 1904241531:
                //查询自建
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                SelfBuildBean selfBuildBean = new Gson().fromJson(result, SelfBuildBean.class);
                adapter.addAll(selfBuildBean.getRows());
                //是否到底部
                if (CollectionUtil.getCount(selfBuildBean.getRows()) < 20) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    // A full page resets the no-more flag, so a later pull can load more again.
                    refreshLayout.resetNoMoreData();
                }
                // The empty view checks all the adapter's data, not just this page, so an empty
                // last page after earlier rows still shows the content.
                if (adapter.getData() == null || adapter.getData().size() == 0) {
                    stateLayout.showEmptyView();
                } else {
                    stateLayout.showContentView();
                }
                break;
            case 1904241532:
                //删除自建
                CommonStrBean obj1 = new Gson().fromJson(result, CommonStrBean.class);
                // Success here reloads the whole list from page 1 instead of removing a single
                // row.
                if (obj1 != null && obj1.getMessage().getCode() == 200) {
                    showCenterInfoMsg("删除成功");
                    refreshLayout.autoRefresh();
                } else {
                    showCenterInfoMsg("删除失败");
                }
                break;
            case 1904241533:
                CommonStrBean deleteBean = new Gson().fromJson(result, CommonStrBean.class);
                // On code 200 the company row at the parentSection stored by the last
                // selfBuildEditClick is removed locally without a reload. Codes not listed show no
                // message.
                switch (deleteBean.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("成功");
                        adapter.removeParent(parentSection);
                        break;
                    case 201:
                        showCenterInfoMsg("系统执行异常");
                        break;
                    case 202:
                        showCenterInfoMsg("自建企业下关联外部工程师，不允许删除");
                        break;
                    case 1008:
                        showCenterInfoMsg("无权访问");
                        break;
                    case 1046:
                        showCenterInfoMsg("工单、资产中已关联该企业，不允许删除");
                        break;
                    case 1131:
                        showCenterInfoMsg("当前用户角色不存在");
                        break;
                }
                break;
            case 1904241534:
                //启用自建企业
                CommonStrBean enableBean = new Gson().fromJson(result, CommonStrBean.class);
                switch (enableBean.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("成功");
                        refreshLayout.autoRefresh();
                        break;
                    case 201:
                        // Code 201 shows no message in this branch.
                        break;
                    case 202:
                        showCenterInfoMsg("数据传输错误");
                        break;
                    case 1008:
                        showCenterInfoMsg("无权限访问");
                        break;
                    case 1004:
                        showCenterInfoMsg("数据不存在");
                        break;
                    case 1045:
                        showCenterInfoMsg("启用自建企业数量超出限制,请配置升级");
                        break;
                    case 1131:
                        showCenterInfoMsg("用户角色不存在");
                        break;
                }
                break;
            case 1904241536:
                CommonStrBean deleteEngineerBean = new Gson().fromJson(result, CommonStrBean.class);
                switch (deleteEngineerBean.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("成功");
                        // Removes the person at the stored parentSection and childIndex, so these
                        // must still point at the clicked row when the response arrives. Unlisted
                        // codes show the server's own message text.
                        adapter.removeChild(parentSection, childIndex);
                        break;
                    case 201:
                        showCenterInfoMsg("系统执行异常");
                        break;
                    case 202:
                        showCenterInfoMsg("数据传输错误");
                        break;
                    case 1046:
                        showCenterInfoMsg("联系人已发起工单，不允许删除！");
                        break;
                    case 1008:
                        showCenterInfoMsg("无权访问");
                        break;
                    case 1131:
                        showCenterInfoMsg("当前用户角色不存在");
                        break;
                    default:
                        showCenterInfoMsg(deleteEngineerBean.getMessage().getMessage());
                        break;
                }
                break;
            case 1904241537:
                //启用外部工程师
                CommonStrBean engineerStatusBean = new Gson().fromJson(result, CommonStrBean.class);
                switch (engineerStatusBean.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("成功");
                        // Enabling changes a status shown in the list, so the list is reloaded
                        // from page 1.
                        refreshLayout.autoRefresh();
                        break;
                    case 201:
                        showCenterInfoMsg("系统执行异常");
                        break;
                    case 1019:
                        showCenterInfoMsg("外部工程师已启用");
                        break;
                    case 1008:
                        showCenterInfoMsg("无权访问");
                        break;
                    case 1131:
                        showCenterInfoMsg("当前用户角色不存在");
                        break;
                    case 202:
                        showCenterInfoMsg("数据传输错误");
                        break;
                    default:
                        showCenterInfoMsg(engineerStatusBean.getMessage().getMessage());
                        break;
                }
                break;
        }

    }

    @Override
    public void onException(int requestId, String result) {
        switch (requestId) {
            case 1904241531:
                // Stepping the page back lets the next load-more ask for the same page again. A
                // failure on page 3 leaves page at 2, so the next pull requests 3 again. Page 1
                // stays at 1.
                if (page > 1) {
                    page--;
                }
                // Guards against the bound views having already been cleared.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    stateLayout.showErrorView();
                }
                break;
        }
    }

    /**
     * Positions of the row last opened in the prompt. The click callbacks write them and the
     * delete success branches read them; both stay -1 until a row is clicked.
     */
    private int parentSection = -1;
    private int childIndex = -1;

    @Override
    public void selfBuildEditClick(SelfBuildItem item, int parentSection) {
        this.parentSection = parentSection;
        List<String> items = new ArrayList<>();
        if ("1".equals(companyType)) {
            items.add("添加外部工程师");
        } else {
            items.add("添加联系人");
        }
        items.add("编辑");
        if ("1".equals(StringUtils.value(item.getIsValid()))) {
            items.add("启用");
        }
        items.add("删除");
        String[] strItems = items.toArray(new String[items.size()]);
        // Items are set before the listener, and the prompt is shown last, so the dialog displays
        // this row's actions.
        prompt.initItems(StringUtils.value(item.getServerName()), strItems);
        if (null != prompt) {
            prompt.setListener(target -> {
                        prompt.dismiss();
                        Map<String, String> map = new HashMap<>();
                        switch (target) {
                            case "添加外部工程师":
                                // Both add options open the same engineer screen with an empty id
                                // and the company's code.
                                CreateOutEngineerActivity.openActivity(this, 1111, "", StringUtils.value(item.getCompanyCode()));
                                break;
                            case "添加联系人":
                                CreateOutEngineerActivity.openActivity(this, 1111, "", StringUtils.value(item.getCompanyCode()));
                                break;
                            case "编辑":
                                //编辑
                                CreateSelfBuildActivity.openActivity(this, 1111, item.getServerId() == null ? StringUtils.value(item.getId()) : StringUtils.value(item.getServerId()));
                                break;
                            case "启用":
                                map.put("currentUserId", getCurrentUserId());
                                map.put("companyCode", StringUtils.value(item.getCompanyCode()));
                                ServiceRequestManager.getManager().updateSelfBuildStatus(this, JsonMapListUtil.mapToJson(map), this);
                                break;
                            case "删除":
                                map.put("currentUserId", getCurrentUserId());
                                map.put("companyCode", StringUtils.value(item.getCompanyCode()));
                                ServiceRequestManager.getManager().deleteSelfBuild(this, JsonMapListUtil.mapToJson(map), this);
                                break;
                        }
                    }
            );
        }
        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void ownerEmployeeEditClick(EmployeeList employee, int parentSection, int childIndex) {
        this.parentSection = parentSection;
        this.childIndex = childIndex;
        List<String> items = new ArrayList<>();
        items.add("编辑");
        if ("2".equals(StringUtils.value(employee.getState()))) {
            items.add("启用");
        }
        items.add("删除");
        String[] strItems = items.toArray(new String[items.size()]);
        prompt.initItems(StringUtils.value(employee.getName()), strItems);
        if (null != prompt) {
            prompt.setListener(target -> {
                        prompt.dismiss();
                        Map<String, String> map = new HashMap<>();
                        switch (target) {
                            case "编辑":
                                //编辑
                                CreateOutEngineerActivity.openActivity(this, 1111, employee.getEmployeeId(), employee.getSelfCompanyCode());
                                break;
                            case "启用":
                                map.put("currentUserId", getCurrentUserId());
                                map.put("employeeId", StringUtils.value(employee.getEmployeeId()));
                                map.put("selfCompanyCode", StringUtils.value(employee.getSelfCompanyCode()));
                                map.put("state", "禁用".equals(target) ? "2" : "1");
                                ServiceRequestManager.getManager().updateOutEngineerStatus(this, JsonMapListUtil.mapToJson(map), this);
                                break;
                            case "删除":
                                map.put("currentUserId", getCurrentUserId());
                                map.put("employeeId", StringUtils.value(employee.getEmployeeId()));
                                map.put("selfCompanyCode", StringUtils.value(employee.getSelfCompanyCode()));
                                ServiceRequestManager.getManager().deleteutEngineer(this, JsonMapListUtil.mapToJson(map), this);
                                break;
                        }
                    }
            );
        }
        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void serviceEmployeeEditClick(CompanyManList employee, int parentSection, int childIndex) {
        this.parentSection = parentSection;
        this.childIndex = childIndex;
        List<String> items = new ArrayList<>();
        items.add("编辑");
        items.add("删除");
        String[] strItems = items.toArray(new String[items.size()]);
        prompt.initItems(StringUtils.value(employee.getName()), strItems);
        if (null != prompt) {
            prompt.setListener(target -> {
                        prompt.dismiss();
                        Map<String, String> map = new HashMap<>();
                        switch (target) {
                            case "编辑":
                                //编辑
                                CreateOutEngineerActivity.openActivity(this, 1111, StringUtils.value(employee.getManId()), StringUtils.value(employee.getCompanyCode()));
                                break;
                            case "删除":
                                map.put("currentUserId", getCurrentUserId());
                                map.put("manId", StringUtils.value(employee.getManId()));
                                // Deletion identifies the person by manId alone, unlike the
                                // owner-side delete, which also sends selfCompanyCode.
                                ServiceRequestManager.getManager().deleteutEngineer(this, JsonMapListUtil.mapToJson(map), this);
                                break;
                        }
                    }
            );
        }
        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
            }
            switch (requestCode) {
                case 1111:
                    refreshLayout.autoRefresh();
                    break;
            }
        }
    }
}
