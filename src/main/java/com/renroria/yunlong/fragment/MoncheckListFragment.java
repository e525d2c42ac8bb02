/*
 * Shows one page-by-page list of assets for a single inventory count, filtered to one asset
 * status, and sends each row tap to the matching screen. A pull-to-refresh or load-more gesture
 * updates the shared page counter and calls initData, which builds the query map and sends the
 * request. onSuccess then appends the returned rows to the adapter and sets the list's empty,
 * content or error view. Deleting an asset posts a MoncheckDetailChange event, and every
 * subscribed list, this one included, reloads from page one.
 */
package com.renroria.yunlong.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.me.AddMoreMoncheckActivity;
import com.renroria.yunlong.activity.me.MoncheckDetailActivity;
import com.renroria.yunlong.activity.me.MoncheckSearchAssetActivity;
import com.renroria.yunlong.activity.me.ObjectInformationtActivity;
import com.renroria.yunlong.activity.me.ToCheckAssetActivity;
import com.renroria.yunlong.adapter.MoncheckAssetAdapter;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.MoncheckAssetBean;
import com.renroria.yunlong.event.MoncheckDetailChange;
import com.renroria.yunlong.event.MoncheckEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Takes its settings through a constructor with arguments rather than a Bundle, so it saves them
 * in onSaveInstanceState and restores them in onCreate itself.
 */
@SuppressLint("ValidFragment")
public class MoncheckListFragment extends BaseFragment implements HttpTaskListener, OnRefreshLoadmoreListener, MoncheckAssetAdapter.ItemClickListener {

    private SmartRefreshLayout mSmtRefresh;
    MoncheckAssetAdapter moncheckAssetAdapter;
    /**
     * One-based page index, shared by onRefresh, onLoadmore and onException.
     */
    private int page = 1;
    private int rows = 20;
    private StateLayout mStateLayout;
    private boolean showPadding;
    private RecyclerView mRecMoncheckAsset;
    /**
     * One request map, created in initView and filled again by each initData call, so keys put by
     * an earlier call stay in it until overwritten.
     */
    private HashMap map;
    private MoncheckEvent fileterEvent;
    private String inventoryId;
    private String currnt;
    /**
     * Status code sent to the server as "status", taken from the current label in the constructor
     * or restored from saved state.
     */
    private String assetStatus;
    private String moncheckStatus;
    private String confirmState;
    private String createUserId;
    private Unbinder unBinder;
    private boolean showButton;

    /**
     * showPadding  是否添加底部padding
     * showButton   是否显示按钮
     * <p>
     * inventoryId   当前盘点id
     * current   待盘  已盘  盘亏   盘盈
     * moncheckStatus 盘点状态
     * confirmState 审核状态
     */
    @SuppressLint("ValidFragment")
    public MoncheckListFragment(boolean showPadding,
                                boolean showButton,
                                String inventoryId,
                                String current,
                                String moncheckStatus,
                                String confirmState,
                                String createUserId) {
        this.showPadding = showPadding;
        // onCreate treats a null inventoryId as the sign that the no-argument constructor was
        // used.
        this.inventoryId = StringUtils.value(inventoryId);
        this.currnt = current;
        this.moncheckStatus = moncheckStatus;
        this.confirmState = confirmState;
        this.createUserId = createUserId;
        this.showButton = showButton;

        // Maps the tab label to a status code; for example "已盘" gives "1". Any other label leaves
        // assetStatus null, which then goes into the request and into every clickItem check.
        switch (current) {
            case "待盘":
                assetStatus = "0";
                break;
            case "已盘":
                assetStatus = "1";
                break;
            case "盘盈":
                assetStatus = "2";
                break;
            case "盘亏":
                assetStatus = "3";
                break;
        }

    }

    /**
     * Used by the system when it recreates the fragment; the arguments come back from the saved
     * state.
     */
    public MoncheckListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when the no-argument constructor left inventoryId null and saved state
        // exists, so values set through the constructor are not overwritten.
        if (inventoryId == null && savedInstanceState != null) {
            showPadding = savedInstanceState.getBoolean("showPadding");
            showButton = savedInstanceState.getBoolean("showButton");
            inventoryId = savedInstanceState.getString("inventoryId");
            currnt = savedInstanceState.getString("current");
            assetStatus = savedInstanceState.getString("assetStatus");
            moncheckStatus = savedInstanceState.getString("moncheckStatus");
            confirmState = savedInstanceState.getString("confirmState");
            createUserId = savedInstanceState.getString("createUserId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key here must match the key read back in onCreate, or that setting comes back as
        // false or null after recreation.
        outState.putBoolean("showPadding", showPadding);
        outState.putBoolean("showButton", showButton);
        outState.putString("inventoryId", inventoryId);
        outState.putString("current", currnt);
        outState.putString("assetStatus", assetStatus);
        outState.putString("moncheckStatus", moncheckStatus);
        outState.putString("confirmState", confirmState);
        outState.putString("createUserId", createUserId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MoncheckEvent data) {
        // Clears the rows in every instance that gets the event, but only the instance that is
        // visible to the user reloads. Hidden instances stay empty until their next refresh.
        moncheckAssetAdapter.clean();
        if (getUserVisibleHint()) {
            mSmtRefresh.setEnableLoadmore(true);
            mSmtRefresh.autoRefresh();
        }
    }


    /**
     * Expects the layout to hold smt_refresh, state_layout and rec_moncheck_asset. The adapter
     * gets showButton, assetStatus and moncheckStatus, so those must be set before the view is
     * built.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mSmtRefresh = view.findViewById(R.id.smt_refresh);
        mStateLayout = view.findViewById(R.id.state_layout);
        mRecMoncheckAsset = view.findViewById(R.id.rec_moncheck_asset);
        unBinder = ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroy, not onDestroyView.
        EventBus.getDefault().register(this);
        moncheckAssetAdapter = new MoncheckAssetAdapter(getActivity(), showButton, assetStatus, moncheckStatus);
        mRecMoncheckAsset.setAdapter(moncheckAssetAdapter);
        map = new HashMap();
        mRecMoncheckAsset.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSmtRefresh.setOnRefreshLoadmoreListener(this);

        moncheckAssetAdapter.setListener(this);
        // Starts the first load: autoRefresh calls onRefresh, which resets page and calls
        // initData.
        mSmtRefresh.autoRefresh();
    }


    /**
     * Builds the query and sends it, with this fragment as the listener, so the reply arrives in
     * onSuccess or onException.
     */
    private void initData() {

        // Reads the filter from whichever of the two host activities holds this fragment. With any
        // other host, fileterEvent keeps its last value, which may be null.
        if (getActivity() instanceof MoncheckDetailActivity) {
            MoncheckDetailActivity moncheckSearchActivity = (MoncheckDetailActivity) getActivity();
            fileterEvent = moncheckSearchActivity.getFilterEvent();
        }

        if (getActivity() instanceof MoncheckSearchAssetActivity) {
            MoncheckSearchAssetActivity moncheckSearchActivity = (MoncheckSearchAssetActivity) getActivity();
            fileterEvent = moncheckSearchActivity.getFilterEvent();
        }

        // Filter fields go into the request only when a filter event exists.
        if (null != fileterEvent) {
            map.put("employeeId", StringUtils.value(fileterEvent.getEmployeeId()));//保管人
            map.put("remark", StringUtils.value(fileterEvent.getRemark()));//备注
            map.put("buyTimeBegin", StringUtils.value(fileterEvent.getBuyTimeBegin()));//购入开始时间
            map.put("buyTimeEnd", StringUtils.value(fileterEvent.getBuyTimeEnd()));//购入结束时间
            map.put("typeId", StringUtils.value(fileterEvent.getTypeId()));//资产分类
            map.put("serverId", StringUtils.value(fileterEvent.getServerId()));//供应商
            map.put("areaCode", StringUtils.value(fileterEvent.getAreaCode()));//所在地点
            map.put("locationId", StringUtils.value(fileterEvent.getLocationId()));//存放位置
            map.put("departmentId", StringUtils.value(fileterEvent.getDepartmentId()));//所在部门
        }
        ServiceRequestManager manager = ServiceRequestManager.getManager();
        map.put("inventoryId", StringUtils.value(inventoryId));
        map.put("status", StringUtils.value(assetStatus));


        // Sends page and rows as strings. Page 3 with 20 rows asks for the third block of 20.
        map.put("page", StringUtils.value(page));
        map.put("rows", StringUtils.value(rows));

        // companyType, ownerBean and serviceLoginBean are inherited. When companyType is "1", the
        // creator ID and ownerCode come from ownerBean; otherwise they come from serviceLoginBean
        // together with serviceProviderCode.
        if ("1".equals(companyType)) {
            map.put("createUserId", ownerBean.getRows().getEmployeeId());
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
        } else {
            map.put("createUserId", serviceLoginBean.getRows().getEmployeeId());
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
        }
        manager.queryMoncheckAssetDetail(getContext(), JsonMapListUtil.mapToJson(map), this);
    }


    /**
     * Sorts replies by their request code. Code 5983 handles the list reply and code 586 handles
     * the deletion reply.
     */
    @Override
    public void onSuccess(int i, String jsonResult) {
        switch (i) {
            // asset list query
            case 5983:
                // Both spinners are stopped before parsing, whether the reply came from a refresh
                // or a load-more.
                mSmtRefresh.finishRefresh();
                mSmtRefresh.finishLoadmore();
                MoncheckAssetBean moncheckAssetBean = new Gson().fromJson(jsonResult, MoncheckAssetBean.class);
                // Only a message code of 200 counts as success; any other code clears the list and
                // shows the error view.
                if (moncheckAssetBean.getMessage().getCode() == 200) {
                    moncheckAssetAdapter.addAll(moncheckAssetBean.getRows());
                    // A page shorter than 20 rows ends paging. With 45 assets, the pages hold 20,
                    // 20 and 5 rows, so the third reply calls finishLoadmoreWithNoMoreData.
                    if (moncheckAssetBean.getRows().size() < 20) {
                        mSmtRefresh.finishLoadmoreWithNoMoreData();
                    } else {
                        mSmtRefresh.resetNoMoreData();
                    }
                    // Checks the adapter's full data rather than this page, so an empty later page
                    // still shows the rows loaded before it.
                    if (moncheckAssetAdapter.getData().size() == 0) {
                        mStateLayout.showEmptyView();
                    } else {
                        mStateLayout.showContentView();
                    }
                    // Adds 65 dp of bottom space only when showPadding is set and more than two
                    // rows are loaded.
                    if (CollectionUtil.getCount(moncheckAssetAdapter.getData()) > 2 && showPadding) {
                        mRecMoncheckAsset.setPadding(0, 0, 0, DensityUtil.dp2px(65));
                    }
                } else {
                    moncheckAssetAdapter.clean();
                    mStateLayout.showErrorView();
                }
                break;
            // asset deletion
            case 586:
                CommonStrBean commonStrBean = new Gson().fromJson(jsonResult, CommonStrBean.class);
                if (commonStrBean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("删除成功");
                    // Reloads this list at once after a successful delete.
                    mSmtRefresh.autoRefresh();

                    // Posts the event with this tab's label. This fragment also subscribes to
                    // MoncheckDetailChange, so its own onRefresh handler receives the event as
                    // well.
                    MoncheckDetailChange moncheckDetailChange = new MoncheckDetailChange();
                    moncheckDetailChange.setCurrent(currnt);
                    EventBus.getDefault().post(moncheckDetailChange);
                } else {
                    showCenterInfoMsg("删除失败");
                }

                break;

        }
    }

    /**
     * Called when a request fails. It stops both spinners if the view exists and steps the page
     * counter back by one.
     */
    @Override
    public void onException(int i, String jsonResult) {
        if (mSmtRefresh != null) {
            mSmtRefresh.finishRefresh();
            mSmtRefresh.finishLoadmore();
        }
        // Undoes the increment made in onLoadmore, so the next load-more asks for the same page
        // again.
        page--;
    }

    /**
     * Runs on the main thread for each MoncheckDetailChange and starts a full reload through
     * onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(MoncheckDetailChange moncheckDetailChange) {
        mSmtRefresh.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Advances the page before calling initData, so the request carries the next page number.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        initData();
    }

    /**
     * Pull-to-refresh, also reached by autoRefresh. It allows load-more again, resets page to 1
     * and clears the old rows, so onSuccess starts from an empty list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadmore(true);
        page = 1;
        moncheckAssetAdapter.clean();
        initData();
    }

    /**
     * Unregisters from the event bus when the fragment is destroyed, pairing the register call in
     * initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moncheck_list;
    }

    /**
     * Picks the target screen from moncheckStatus, assetStatus and, when the tap was on a
     * TextView, the button's text. A tap on a view other than a TextView takes the default action
     * of that branch.
     */
    @Override
    public void clickItem(MoncheckAssetBean.RowsBean data, int position, View viewButton) {
        // A moncheckStatus of "0" gives the actions that change data (count, edit, delete). Any
        // other value gives view-only screens.
        if ("0".equals(moncheckStatus)) {
            // This branch covers status codes other than "0" and "1", including null. These rows
            // open by assetTempId in AddMoreMoncheckActivity; the other rows open by assetId.
            if (!"0".equals(assetStatus) && !"1".equals(assetStatus)) {
                if (viewButton instanceof TextView) {
                    switch (StringUtils.value(((TextView) viewButton).getText())) {
                        case "编辑":
                            AddMoreMoncheckActivity.openActivity(getContext(), "edit", StringUtils.value(data.getInventoryId()), StringUtils.value(data.getAssetTempId()), createUserId);
                            break;
                        case "详细":
                            AddMoreMoncheckActivity.openActivity(getContext(), "detail", StringUtils.value(data.getInventoryId()), StringUtils.value(data.getAssetTempId()), createUserId);
                            break;
                        case "删除":
                            // Deletion uses the row's inventorySubId, not assetTempId.
                            deleteMoreItem(StringUtils.value(data.getInventorySubId()));
                            break;
                    }
                } else {
                    AddMoreMoncheckActivity.openActivity(getContext(), "edit", StringUtils.value(data.getInventoryId()), StringUtils.value(data.getAssetTempId()), createUserId);
                }
            } else {
                // Status "0" or "1" while the count is open: count the asset, or show its details.
                if (viewButton instanceof TextView) {
                    switch (StringUtils.value(((TextView) viewButton).getText())) {
                        case "盘点":
                            ToCheckAssetActivity.openActivity(getContext(), StringUtils.value(data.getInventoryId()), StringUtils.value(data.getAssetId()));
                            break;
                        case "详细":
                            ObjectInformationtActivity.openActivity(getContext(), "资产详情", "0", StringUtils.value(StringUtils.value(data.getAssetId())), StringUtils.value(data.getAssetName()));
                            break;

                    }
                } else {
                    ToCheckAssetActivity.openActivity(getContext(), StringUtils.value(data.getInventoryId()), StringUtils.value(data.getAssetId()));
                }

            }
        } else {

            // Count not open and status "0" or "1": the "查看" button and plain taps both open the
            // asset's count screen.
            if ("0".equals(assetStatus) || "1".equals(assetStatus)) {
                if (viewButton instanceof TextView) {
                    switch (StringUtils.value(((TextView) viewButton).getText())) {
                        case "查看":
                            ToCheckAssetActivity.openActivity(getContext(), StringUtils.value(data.getInventoryId()), StringUtils.value(data.getAssetId()));
                            break;
                        case "详细":
                            ObjectInformationtActivity.openActivity(getContext(), "资产详情", "0", StringUtils.value(StringUtils.value(data.getAssetId())), StringUtils.value(data.getAssetName()));
                            break;
                    }
                } else {
                    ToCheckAssetActivity.openActivity(getContext(), StringUtils.value(data.getInventoryId()), StringUtils.value(data.getAssetId()));
                }
            } else {

                // For other statuses, a confirmState containing "1" opens the asset's info page;
                // any other confirmState, null included, opens the temporary asset in "detail"
                // mode.
                if (StringUtils.value(confirmState).contains("1")) {
                    ObjectInformationtActivity.openActivity(getContext(), "资产详情", "0", StringUtils.value(StringUtils.value(data.getAssetId())), StringUtils.value(data.getAssetName()));
                } else {
                    AddMoreMoncheckActivity.openActivity(getContext(), "detail", StringUtils.value(data.getInventoryId()), StringUtils.value(data.getAssetTempId()), createUserId);
                }
            }
        }
    }

    /**
     * Uses its own local map, so the list query map is not changed. The reply comes back to
     * onSuccess under code 586.
     */
    private void deleteMoreItem(String inventorySubIds) {
        HashMap map = new HashMap();
        map.put("inventorySubIds", StringUtils.value(inventorySubIds));
        ServiceRequestManager manager = ServiceRequestManager.getManager();
        manager.deleteMoreAsset(getContext(), JsonMapListUtil.mapToJson(map), this);
    }
}
