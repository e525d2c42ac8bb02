/*
 * Shows the current user's pending inspection sheets as a paged list, filtered by a status
 * drop-down and by a filter held in the parent work-desk fragment. Pull-to-refresh and load-more
 * set the page, refreshData sends the query, and onSuccess appends rows when the list reply (tag
 * 1000) comes back. Tapping a row opens its detail; its buttons either claim the sheet or open the
 * scanner. The scan result comes back in onActivityResult and is posted with the latest location
 * fix, and the reply (tag 1003) may lead to switchPlan and a sheet-switch dialog (tag 10001). The
 * fields lastPosition, location and objectId carry state between these steps, so onItemClick must
 * set lastPosition before any claim or scan.
 */
package com.renroria.yunlong.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.InspectionDetailActivity;
import com.renroria.yunlong.activity.StartInspectionActivity;
import com.renroria.yunlong.adapter.DealInspectionAdapter;
import com.renroria.yunlong.adapter.FilterListAdapter;
import com.renroria.yunlong.adapter.InspectionListAdapter;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.FilterBean;
import com.renroria.yunlong.bean.InspectionItem;
import com.renroria.yunlong.bean.InspectionListBean;
import com.renroria.yunlong.bean.InspectiopParam;
import com.renroria.yunlong.event.ClickEvent;
import com.renroria.yunlong.event.InspectionDetailRefresh;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.event.WorkPageFilterBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.qrcode.SimpleCaptureActivity;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待办巡检页面
 */
public class DealInspectionFragment extends BaseRefreshFragment implements View.OnClickListener, OnRefreshLoadmoreListener, HttpTaskListener, FilterListAdapter.ClickLisener, BaseRecyclerViewAdapter.OnItemClickLitener {

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.ic_filter)
    ImageView icFilter;
    /**
     * The status drop-down trigger and the only filter tab in use; tabs 2 and 3 are hidden in
     * initView, but showFilterWindow and dissMiss still branch on them.
     */
    @BindView(R.id.tv_filter_tab1)
    TextView tvFilterTab1;
    @BindView(R.id.tv_filter_tab2)
    TextView tvFilterTab2;
    @BindView(R.id.tv_filter_tab3)
    TextView tvFilterTab3;


    /**
     * Built on the first showFilterWindow call and reused after that; dissMiss does nothing while
     * it is still null.
     */
    private PopupWindow dropDownFilterPop;
    /**
     * One adapter is shared by every drop-down, and its tag records which tab opened it, so the
     * arrow icons are updated on the right tab.
     */
    private FilterListAdapter filterListAdapter;
    private DealInspectionAdapter adapter;
    private ServiceRequestManager manager;
    /**
     * Filter taken from the parent WorkDeskFragment; it is replaced on a RETURN_FILTER event, and
     * refreshData recreates an empty one if it is null.
     */
    private WorkPageFilterBean pageFilterBean;

    /**
     * Latest accepted fix from MyLocationListenner; it stays null until the first good fix, and
     * onItemClick will not open the scanner while it is null.
     */
    private BDLocation location;
    private LocationClient locationClient;
    /**
     * Built as "longitude,latitude" from location when a scan result is posted.
     */
    private String actLonlat;
    /**
     * Set from the rows of the scan reply, then reused by switchPlan and by the sheet-switch
     * dialog.
     */
    private String objectId;
    private InspectiopParam param;

    /**
     * Registered on every client that initLocation creates, so it keeps updating the same location
     * field across restarts.
     */
    public MyLocationListenner myListener = new MyLocationListenner();

    /**
     * One-based page index sent with each list query; onRefresh sets it to 1, onLoadmore advances
     * it and onException rolls it back.
     */
    private int page = 1;
    /**
     * Starts at -1. The claim dialog, the scan request, the scan success path and the scroll-back
     * all call adapter.getItem(lastPosition), so each of them depends on an earlier onItemClick.
     */
    private int lastPosition = -1;//点击列表index
    /**
     * Set by a desk refresh so the list scrolls back to lastPosition once its rows arrive.
     */
    private boolean scrollBackPending = false;

    /**
     * Current status choice; refreshData reads its code, so initFilterView must set it before the
     * first load.
     */
    private FilterBean typeBean1 = null;
    private List<FilterBean> filterList1 = new ArrayList<>();


    @Override
    protected void initView() {
        //事件
        EventBus.getDefault().register(this);

        // Runs before any refresh can happen, because refreshData calls typeBean1.getCode() and
        // would fail while typeBean1 is still null.
        initFilterView();

        pageFilterBean = new WorkPageFilterBean();

        // Only the first filter tab is shown on this page.
        tvFilterTab3.setVisibility(View.GONE);

        tvFilterTab2.setVisibility(View.GONE);

        tvFilterTab1.setOnClickListener(this);

        icFilter.setOnClickListener(this);

        //列表
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setDisableContentWhenLoading(true);// 是否在加载的时候禁止列表的滚动操作
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容

        refreshLayout.setOnRefreshLoadmoreListener(this);

        adapter = new DealInspectionAdapter(getContext());
        // The adapter receives the current user bean before any rows are added.
        adapter.setUserBean(getCurrentBean());
        manager = ServiceRequestManager.getManager();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);

        refreshLayout.setOnRefreshLoadmoreListener(this);

        // Row action buttons are shown only when ModuleUtil.isInspectionExpire() returns false.
        adapter.setShowButton(!ModuleUtil.isInspectionExpire());

        // Location updates start as soon as the view is set up, so a fix is likely to exist by the
        // time the user taps a start button.
        initLocation();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterResult(ClickEvent event) {
        switch (event.getClickEventName()) {
            case "RETURN_FILTER":
                if (getParentFragment() instanceof WorkDeskFragment) {
                    pageFilterBean = ((WorkDeskFragment) getParentFragment()).getCurrentFilter(this.getClass().getName());
                }
                if (getUserVisibleHint()) {
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }

    private void initFilterView() {
        //待办巡检
        filterList1.add(new FilterBean("0", "全部"));
        filterList1.add(new FilterBean("1", "待申领"));
        filterList1.add(new FilterBean("2", "未开始"));
        filterList1.add(new FilterBean("3", "执行中"));
        filterList1.add(new FilterBean("4", "已结束"));
        // The first entry, code "0" (全部), is the default selection and becomes an empty status in
        // the query.
        typeBean1 = filterList1.get(0);
        tvFilterTab1.setText(typeBean1.getName());
        tvFilterTab1.setOnClickListener(this);
        //筛选弹框列表
        filterListAdapter = new FilterListAdapter(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkDeskFreshEvent event) {
        // Tag 10009 is posted after a claim attempt; the short delay lets the claim dialog close
        // before refreshing, and the list is scrolled back to the row last clicked once the
        // reloaded rows arrive in onSuccess.
        if (event.getRefreshTag() == 10009) {
            new Handler().postDelayed(() -> {
                // The refresh is skipped if the bound view is null when the delayed task runs.
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                    // The flag is read in onSuccess when the reloaded first page arrives, which is
                    // after this task has finished.
                    scrollBackPending = true;
                }
            }, 100);
        }
    }


    /**
     * 页面检测
     */
    @Override
    public void onPageCheck() {
        // autoRefresh triggers the onRefresh(RefreshLayout) callback, so the page check reloads
        // from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The general filter lives in the parent work-desk fragment; this page only asks it to
            // show the window anchored to its own view.
            case R.id.ic_filter:
                if (getParentFragment() instanceof WorkDeskFragment) {
                    ((WorkDeskFragment) getParentFragment()).showCommonFilterWindow(getView());
                }
                break;
            case R.id.iv_top:
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.tv_filter_tab1:
                // The shared adapter gets its tag, highlighted item and click callback here,
                // before the popup shows, because doOnClick and dissMiss read them.
                filterListAdapter.setTag("tab1");
                filterListAdapter.setCurrentItem(typeBean1);
                filterListAdapter.setClickLisener(this);
                showFilterWindow(v, filterList1);
                break;
        }
    }

    /**
     * 筛选
     */
    private void showFilterWindow(View v, List<FilterBean> data) {
        Drawable daw = ResourcesCompat.getDrawable(getResources(), R.mipmap.triup_blue, null);
        if ("tab1".equals(filterListAdapter.getTag())) {
            tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, daw, null);
        } else if ("tab2".equals(filterListAdapter.getTag())) {
            tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, daw, null);
        } else {
            tvFilterTab3.setCompoundDrawablesWithIntrinsicBounds(null, null, daw, null);
        }

        if (dropDownFilterPop == null) {
            View viewFilter = LayoutInflater.from(getContext()).inflate(R.layout.popu_dropdown_filter, null);
            // The last argument makes the popup focusable; it spans the full width and wraps its
            // height to the list.
            dropDownFilterPop = new PopupWindow(viewFilter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            dropDownFilterPop.setTouchable(true);
            dropDownFilterPop.setOutsideTouchable(false);
            ColorDrawable dw = new ColorDrawable(0xb0808080);
            dropDownFilterPop.setBackgroundDrawable(dw);
            // 设置弹出窗体动画效果
            dropDownFilterPop.setAnimationStyle(R.style.pop_animation_top);
            RecyclerView rvFilter = viewFilter.findViewById(R.id.recycler_filter);
            rvFilter.setLayoutManager(new LinearLayoutManager(getContext()));
            rvFilter.setAdapter(filterListAdapter);

            // Every way of closing the popup runs dissMiss, so the arrow goes back to grey down
            // whether or not an item was picked.
            dropDownFilterPop.setOnDismissListener(() -> {
                dissMiss();
            });
        }
        //设置数据
        filterListAdapter.setData(data);

        dropDownFilterPop.showAsDropDown(v);
    }

    /**
     * Closes the popup and resets the arrow icon on the tab named by the adapter's tag; an
     * unmatched tag keeps index -1 and lands in the default branch, which sets tab3.
     */
    private void dissMiss() {
        if (null != dropDownFilterPop) {
            dropDownFilterPop.dismiss();

            Drawable daw1 = getResources().getDrawable(R.mipmap.tridown_gray);
            int index = -1;
            switch (filterListAdapter.getTag()) {
                case "tab1":
                    index = 0;
                    break;
                case "tab2":
                    index = 1;
                    break;
                case "tab3":
                    index = 2;
                    break;
            }
            switch (index) {
                case 0:
                    tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, daw1, null);
                    break;
                case 1:
                    tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, daw1, null);
                    break;
                default:
                    tvFilterTab3.setCompoundDrawablesWithIntrinsicBounds(null, null, daw1, null);
                    break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadmore(true);
        page = 1;
        adapter.clean();
        refreshData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page counter is advanced before the request and rolled back in onException on
        // failure, so a failed load-more asks for that page again on the next attempt.
        page += 1;
        refreshData();
    }

    /**
     * 加载数据
     */
    public void refreshData() {
        if (pageFilterBean == null) {
            pageFilterBean = new WorkPageFilterBean();
        }
        // A blue icon tells the user that the parent filter has active conditions.
        if (pageFilterBean.isBlueIco()) {
            icFilter.setImageResource(R.mipmap.ic_filter_blue);
        } else {
            icFilter.setImageResource(R.mipmap.ic_filter_gray);
        }

        Map mapIn = new HashMap<>();
        mapIn.put("currentUserId", getCurrentUserId());

        // Choosing 全部 sends an empty status; choosing 执行中 sends "3".
        String status = "0".equals(typeBean1.getCode()) ? "" : typeBean1.getCode();

        mapIn.put("currentUserId", getCurrentUserId());//当前登录用户id
        mapIn.put("serverId", StringUtils.value(pageFilterBean.getServerId()));//单位id（集团级别传空字符串）
        mapIn.put("patrolUserId", StringUtils.value(pageFilterBean.getUserId()));//检索巡检单的执行人id
        mapIn.put("titles", StringUtils.value(pageFilterBean.getTitles()));//检查单名称
        mapIn.put("status", StringUtils.value(status)); //1:申领，2未开始、3进行中、4已结束 空:所有
        mapIn.put("startDate", StringUtils.value(pageFilterBean.getStartDate()));//巡检日期开始日期
        mapIn.put("endDate", StringUtils.value(pageFilterBean.getEndDate()));//巡检日期结束日期
        mapIn.put("page", page + "");
        // The page size of 20 matches the threshold in onSuccess that decides whether more pages
        // exist.
        mapIn.put("rows", 20 + "");

        manager.queryInspectionList(getContext(), JsonMapListUtil.mapToJson(mapIn), this);
    }

    @Override
    public void onSuccess(int tag, String data) {
        switch (tag) {
            case 1000:
                //巡检任务列表
                if (refreshLayout == null) {
                    break;
                }
                // Both finish calls are made because this reply may answer either a refresh or a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                InspectionListBean inspectionListBean = new Gson().fromJson(data, InspectionListBean.class);
                // Any other code stops the spinners and leaves the list as it was.
                if (inspectionListBean.getMessage().getCode().longValue() == 200) {
                    // Rows are appended; onRefresh has already cleared the adapter for page 1.
                    adapter.addAll(inspectionListBean.getRows());
                    if (scrollBackPending) {
                        scrollBackPending = false;
                        // Returns to the row the user last acted on after a claim-triggered
                        // reload; with lastPosition still -1 this is a scroll to -1.
                        recyclerView.scrollToPosition(lastPosition);
                    }
                    adapter.setCurrentUserId(getCurrentUserId());
                    // A short page means this was the last one; for example, 45 sheets load as 20,
                    // 20 and 5, and the third page switches load-more off.
                    if (CollectionUtil.getCount(inspectionListBean.getRows()) < 20) {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    if (adapter.getData().size() == 0 || adapter.getData() == null) {
                        stateLayout.showEmptyView();
                    } else {
                        // The no-more-data flag is reset only after a full page, so the short-page
                        // call above is kept.
                        if (CollectionUtil.getCount(inspectionListBean.getRows()) >= 20) {
                            refreshLayout.resetNoMoreData();
                        }
                        stateLayout.showContentView();
                    }
                }
                break;
            case 1003:
                //扫码
                CommonStrBean commonStrBean = new Gson().fromJson(data, CommonStrBean.class);
                // objectId is saved before the code is checked, so switchPlan and the switch
                // dialog can use it.
                objectId = commonStrBean.getRows();
                switch (commonStrBean.getMessage().getCode()) {
                    case 1004:
                        showCenterInfoMsg("数据不存在");
                        break;
                    case 200:
                        // Opens the start screen with request code 200 for the sheet at
                        // lastPosition and the scanned object.
                        StartInspectionActivity.openActivity(this, 200, StringUtils.value(adapter.getItem(lastPosition).getPatrolId()), StringUtils.value(objectId));
                        break;
                    case 202:
                        showCenterInfoMsg("数据传输错误");
                        break;
                    case 1008://无权访问
                        showCenterInfoMsg("你无权访问");
                        break;
                    case 1068:
                        showCenterInfoMsg("请在指定地点进行巡检！");
                        break;
                    case 1069:
                        showTopWrongMsg("此对象不在当前巡检单，请切换对应的巡检单！");
                        // Code 1069 means the object belongs to another sheet, so the server is
                        // asked which sheets contain it; other codes only show a message, and
                        // unlisted codes show nothing.
                        switchPlan();
                        break;
                    case 1070:
                        showCenterInfoMsg("巡检单中未查找到当前对象！");
                        break;
                    case 1074:
                        showCenterInfoMsg("巡检单巡检时间已到期！");
                        break;
                    case 1075:
                        showCenterInfoMsg("请按照顺序依次巡检！");
                        break;
                }
                break;
            case 10001:
                //切换巡检单
                InspectionListBean listBean = new Gson().fromJson(data, InspectionListBean.class);
                // The dialog appears only when the server returns at least one sheet; picking one
                // opens the start screen for that sheet with the same scanned object.
                if (CollectionUtil.isNotEmpty(listBean.getRows())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("切换巡检单");
                    InspectionListAdapter inspectionListAdapter = new InspectionListAdapter(getContext());
                    inspectionListAdapter.setData(listBean.getRows());

                    builder.setAdapter(inspectionListAdapter, (dialog, which) -> {
                        //切换巡检单后重新绑定
                        dialog.dismiss();
                        StartInspectionActivity.openActivity(DealInspectionFragment.this, 200, StringUtils.value(((InspectionItem) inspectionListAdapter.getData().get(which)).getPatrolId()), objectId);
                    });
                    builder.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks which sheets contain the last scanned object; the reply is handled as tag 10001 in
     * onSuccess.
     */
    public void switchPlan() {
        Map mapIn = new HashMap<>();
        mapIn.put("currentUserId", getCurrentUserId());
        mapIn.put("objectId", StringUtils.value(objectId));
        ServiceRequestManager.getManager().switchInspectionList(getContext(), JsonMapListUtil.mapToJson(mapIn), this);
    }

    @Override
    public void onException(int tag, String data) {
        // Only a list request rolls the page back; for example, a failed load of page 3 returns
        // the counter to 2, and page 1 is never decremented.
        if (tag == 1000 && page > 1) {
            page--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            // The error view is shown for every failed request that reaches this listener, not
            // only for list queries.
            stateLayout.showErrorView();
        }
    }

    //筛选的点击事件
    @Override
    public void doOnClick(FilterBean filterBean) {
        // Records the new status for tab1, relabels the tab, reloads from page 1 through
        // autoRefresh, then closes the popup.
        filterListAdapter.setCurrentItem(filterBean);
        if ("tab1".equals(filterListAdapter.getTag())) {
            typeBean1 = filterBean;
            tvFilterTab1.setText(filterBean.getName());
        }
        filterListAdapter.setCurrentItem(filterBean);
        refreshLayout.autoRefresh();
        dissMiss();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Saved first, because the claim dialog, the scan result and the scroll-back all read it
        // later.
        lastPosition = position;

        String patrolId = adapter.getItem(position).getPatrolId();
        String patrolName = adapter.getItem(position).getPatrolName();

        // The adapter reports button taps with the button TextView as the view and row taps with
        // any other view; the button text must match these labels exactly.
        if (view instanceof TextView) {
            String btnValue = ((TextView) view).getText().toString();
            switch (btnValue) {
                case "申领":
                    showShenLing();
                    break;
                case "继续巡检":
                case "开始巡检":
                    // Without a fix there would be no coordinates for the scan request, so the
                    // client is restarted and the scanner is not opened.
                    if (location == null) {
                        showCenterInfoMsg("当前GPS信号差");
                        initLocation();
                        return;
                    }
                    // The scanner result returns to onActivityResult under request code 100.
                    SimpleCaptureActivity.openSannerActivity(this, 100);
                    break;
            }
        } else {
            InspectionDetailActivity.openActivity(getContext(), patrolId, patrolName);
        }
    }


    private void initLocation() {
        // Each call stops the previous client before creating and starting a new one with the same
        // listener, so only one client updates the field.
        if (locationClient != null) {
            locationClient.stop();
        }
        // The application context is used so the client does not hold the hosting activity.
        locationClient = new LocationClient(getActivity().getApplicationContext());  //声明LocationClient类
        locationClient.registerLocationListener(myListener);    //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); //使用GPS
        // The bd09ll coordinates returned here are the values later sent as actLonlat.
        option.setCoorType("bd09ll");  //可选，默认gcj02，设置返回的定位结果坐标系
        int span = 1000;
        // A repeating scan keeps the fix current until onDestroy stops the client.
        option.setScanSpan(span);  //可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);  //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);  //可选，默认false，设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true);  //可选，默认false，设置是否需要POI结果
        locationClient.setLocOption(option);
        locationClient.start(); //开始定位
    }

    /**
     * 实现实时回调
     *
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only the latest good fix is kept; it is read later when a scan result is sent.
            int locType = location.getLocType();
            // Only GPS, network, offline and cache results are accepted; any other type, such as a
            // failure, is ignored, so the previous fix (or null) stays in place.
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {
                return;
            }
            DealInspectionFragment.this.location = location;
        }
    }

    /**
     * 申领
     */
    private void showShenLing() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示")
                .setMessage("确定申领当前巡检单？")
                .setCancelable(true)
                .setPositiveButton("确认", (dialog, which) -> {
                    Map mapIn = new HashMap<>();
                    mapIn.put("currentUserId", StringUtils.value(getCurrentUserId()));
                    mapIn.put("patrolId", StringUtils.value(adapter.getItem(lastPosition).getPatrolId()));

                    ServiceRequestManager.getManager().applyInspectionPlan(getContext(), JsonMapListUtil.mapToJson(mapIn), new HttpTaskListener() {
                        @Override
                        public void onSuccess(int tag, String data) {
                            CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
                            switch (StringUtils.value(bean.getMessage().getCode())) {
                                case "201":
                                    showCenterInfoMsg("巡检单不存在");
                                    // Codes 201 and 200 post refresh tag 10009, which
                                    // onRefresh(WorkDeskFreshEvent) turns into a delayed reload
                                    // and a scroll back to the clicked row; 200 also tells any
                                    // open detail page to refresh.
                                    EventBus.getDefault().post(new WorkDeskFreshEvent(10009));
                                    break;
                                case "200":
                                    showCenterSuccessMsg("申领成功");
                                    EventBus.getDefault().post(new WorkDeskFreshEvent(10009));
                                    EventBus.getDefault().post(new InspectionDetailRefresh());
                                    break;
                                case "1022":
                                    showCenterInfoMsg("巡检单已结束，不能申领！");
                                    break;
                                case "1004":
                                    showCenterInfoMsg("数据不存在");
                                    break;
                                case "1066":
                                    showCenterInfoMsg("巡检单已经被申领，不能重复申领！");
                                    break;
                                case "202":
                                    showCenterSuccessMsg("数据传输错误");
                                    break;
                                default:
                                    // An unlisted code shows the server's own message text.
                                    showCenterInfoMsg(StringUtils.value(bean.getMessage().getMessage()));
                                    break;
                            }
                        }

                        @Override
                        public void onException(int tag, String data) {

                        }
                    });
                }).setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An intent with no data or no "result" extra, such as a cancelled scan, ends here without
        // a request.
        if (data == null) {
            return;
        }
        if (data.getStringExtra("result") == null) {
            return;
        }

        String result = StringUtils.value(data.getStringExtra("result"));

        // Only scanner results (request code 100) are handled; results from the start screen,
        // opened with code 200, are ignored here.
        switch (requestCode) {
            case 100:
                Map mapIn = new HashMap<>();

                // A result containing "{" is parsed as JSON parameters, and malformed JSON leaves
                // param null; any other text is wrapped with "a" and the company code as the first
                // two parameters.
                if (result.contains("{")) {
                    try {
                        param = new Gson().fromJson(result, InspectiopParam.class);
                    } catch (JsonSyntaxException e) {
                        param = null;
                    }
                } else {
                    param = new InspectiopParam("a", getCompanyCode(), result);
                }

                if (param != null) {
                    // Longitude comes before latitude, so a fix at longitude 116.4 and latitude
                    // 39.9 gives "116.4,39.9"; location was checked to be non-null before the
                    // scanner opened.
                    actLonlat = String.format("%s,%s", StringUtils.value(location.getLongitude()), StringUtils.value(location.getLatitude()));

                    mapIn.put("currentUserId", getCurrentUserId());
                    mapIn.put("patrolId", StringUtils.value(adapter.getItem(lastPosition).getPatrolId()));
                    mapIn.put("actLonlat", StringUtils.value(actLonlat));
                    mapIn.put("param1", StringUtils.value(param.getParam1()));
                    mapIn.put("param2", StringUtils.value(param.getParam2()));
                    mapIn.put("param3", StringUtils.value(param.getParam3()));
                }

                // The reply is handled in onSuccess under tag 1003.
                ServiceRequestManager.getManager().scanInspectionObject(getContext(), JsonMapListUtil.mapToJson(mapIn), this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the repeating location scan started by initLocation before the fragment is
        // destroyed.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_upcoming;
    }

}
