/*
 * Shows a paged list of inspection error records, filtered by a status tab, an object-type tab and
 * a shared filter taken from the parent WorkDeskFragment. Pull-to-refresh resets page to 1 and
 * clears the adapter, while load-more raises page. Both call refreshData, which sends a 20-row
 * request with this fragment as listener, so onSuccess and onException append rows and set the
 * refresh, no-more-data and state views. Tapping a row's TextView offers the other statuses and
 * sends an update. On success the update posts a WorkDeskFreshEvent that this same fragment
 * receives, reloading and scrolling back to the clicked row. initView must run first, since it
 * registers with EventBus and creates pageFilterBean, adapter and manager.
 */
package com.renroria.yunlong.fragment;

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

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.InspectionErrorDetailActivity;
import com.renroria.yunlong.adapter.DealInspectionErrorAdapter;
import com.renroria.yunlong.adapter.FilterListAdapter;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.FilterBean;
import com.renroria.yunlong.bean.InspectionError;
import com.renroria.yunlong.bean.InspectionErrorListBean;
import com.renroria.yunlong.event.ClickEvent;
import com.renroria.yunlong.event.InspectionErrorRefresh;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.event.WorkPageFilterBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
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
 * One instance serves as the click, refresh/load-more, HTTP, filter-choice and row-click listener,
 * so every callback shares the fields below.
 */
public class DealInspectionErrorFragment extends BaseRefreshFragment implements View.OnClickListener,
        OnRefreshLoadmoreListener,HttpTaskListener ,
        FilterListAdapter.ClickLisener, BaseRecyclerViewAdapter.OnItemClickLitener {
    @BindView(R.id.tv_filter_tab1)
    TextView tvFilterTab1;
    @BindView(R.id.tv_filter_tab2)
    TextView tvFilterTab2;
    @BindView(R.id.tv_filter_tab3)
    TextView tvFilterTab3;
    @BindView(R.id.ic_filter)
    ImageView icFilter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page sent as "page": reset to 1 by a refresh, raised by load-more, and lowered
     * again when a 1000 response fails while above 1.
     */
    private int page = 1;
    /**
     * Adapter position of the most recently clicked row, used for the scroll-back after a desk
     * refresh.
     */
    private int lastPosition = -1;
    /**
     * Set by a desk refresh so the list scrolls back to lastPosition once its rows arrive.
     */
    private boolean scrollBackPending = false;
    /**
     * Chosen status filter, whose code is sent as "status"; it starts at the first option, whose
     * code is empty.
     */
    private FilterBean typeBean1 = null;
    /**
     * Chosen object-type filter, whose code is sent as "objectType"; it starts at the first
     * option, whose code is empty.
     */
    private FilterBean typeBean2 = null;
    private List<FilterBean> filterList1 = new ArrayList<>();
    private List<FilterBean> filterList2 = new ArrayList<>();
    /**
     * Status labels offered by the change dialog; they are rebuilt on each status tap and read by
     * index in the dialog callback, so they must stay unchanged while the dialog is open.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Shared filter from the parent, replaced on RETURN_FILTER; refreshData recreates it if it is
     * null.
     */
    private WorkPageFilterBean pageFilterBean;
    private DealInspectionErrorAdapter adapter;
    /**
     * Built lazily once and reused for both tabs; filterListAdapter's tag says which tab it
     * currently serves.
     */
    private PopupWindow dropDownFilterPop;
    private FilterListAdapter filterListAdapter;
    private ServiceRequestManager manager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_upcoming;
    }


    @Override
    protected void initView() {
        // Registration comes first so that RETURN_FILTER and desk refresh events reach this
        // instance; the handlers run on the main thread.
        EventBus.getDefault().register(this);
        initFilterView();
        pageFilterBean = new WorkPageFilterBean();

        // Only two filter tabs are used here, so the third one is hidden.
        tvFilterTab3.setVisibility(View.GONE);
        tvFilterTab1.setOnClickListener(this);
        tvFilterTab2.setOnClickListener(this);
        icFilter.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止内容的操作（默认 false）
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容 默认：false
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容 默认：false
        refreshLayout.setOnRefreshLoadmoreListener(this);
        adapter = new DealInspectionErrorAdapter(getContext());
        manager = ServiceRequestManager.getManager();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        // The row buttons are shown only to admin or server-desk users, and only when
        // ModuleUtil.isInspectionExpire() returns false.
        if (AppHelper.isAdminOrServerDesk(getCurrentBean())){
            //确定有无编辑权限
            adapter.setShowButton(!ModuleUtil.isInspectionExpire());
        }
    }

    /**
     * Fills both option lists and selects their first entries; it must run before refreshData,
     * which dereferences typeBean1 and typeBean2.
     */
    private void initFilterView() {
        filterList1.add(new FilterBean("", "全部状态"));
        filterList1.add(new FilterBean("0", "待修复"));
        filterList1.add(new FilterBean("1", "修复中"));
        filterList1.add(new FilterBean("2", "已修复"));
        filterList1.add(new FilterBean("3", "已关闭"));
        typeBean1 = filterList1.get(0);

        filterList2.add(new FilterBean("", "全部对象"));
        filterList2.add(new FilterBean("0", "点位"));
        filterList2.add(new FilterBean("2", "资产"));
        typeBean2 = filterList2.get(0);

        tvFilterTab1.setText(typeBean1.getName());
        tvFilterTab2.setText(typeBean2.getName());
        filterListAdapter = new FilterListAdapter(getContext());
    }


    /**
     * Handles only RETURN_FILTER: it takes the parent's filter keyed by this class name and
     * reloads only if the page is visible; otherwise the new filter waits for the next refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterResult(ClickEvent event){
        switch (event.getClickEventName()){
            case "RETURN_FILTER":
                if(getParentFragment() instanceof WorkDeskFragment){
                    pageFilterBean = ((WorkDeskFragment)getParentFragment()).getCurrentFilter(getClass().getName());
                }
                // 刷新列表
                if (getUserVisibleHint()){
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkDeskFreshEvent event){
        if (event.getRefreshTag() == 10010){
            // The 100 ms delay lets the event settle before reloading; the null check covers a
            // view that has been unbound in the meantime. The scroll waits for the reloaded rows
            // in onSuccess, and lastPosition may still be -1 if no item was ever clicked.
            new Handler().postDelayed(() -> {
                if(refreshLayout !=null ){
                    refreshLayout.autoRefresh();
                    scrollBackPending = true;
                }
            },100);
        }
    }
    /**
     * autoRefresh triggers onRefresh(RefreshLayout), so the page reloads from page 1.
     */
    @Override
    public void onPageCheck() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_top:
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.tv_filter_tab1:
                // The tag is set before showing so that showFilterWindow, dissMiss and doOnClick
                // act on this tab; setCurrentItem marks its current choice.
                filterListAdapter.setTag("tab1");
                filterListAdapter.setCurrentItem(typeBean1);
                filterListAdapter.setClickLisener(this);
                showFilterWindow(v,filterList1);
                break;
            case R.id.tv_filter_tab2:
                filterListAdapter.setTag("tab2");
                filterListAdapter.setCurrentItem(typeBean2);
                filterListAdapter.setClickLisener(this);
                showFilterWindow(v,filterList2);
                break;
            case R.id.ic_filter:
                // Opens the parent's common filter window only when this fragment is hosted in a
                // WorkDeskFragment; otherwise nothing happens.
                if(getParentFragment() instanceof WorkDeskFragment){
                    ((WorkDeskFragment)getParentFragment()).showCommonFilterWindow(getView());
                }
                break;
        }
    }
    /**
     * Turns the active tab's arrow to the blue up arrow, builds the popup on first use, loads the
     * given options and shows them below the tapped tab.
     */
    private void showFilterWindow(View view, List<FilterBean> filterList){
        Drawable drawable= ResourcesCompat.getDrawable(getResources(), R.mipmap.triup_blue, null);
        if("tab1".equals(filterListAdapter.getTag())){
            tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        }else if("tab2".equals(filterListAdapter.getTag())){
            tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        }else{
            tvFilterTab3.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        }
        if(dropDownFilterPop==null){
            View contentView= LayoutInflater.from(getContext()).inflate(R.layout.popu_dropdown_filter,null);
            dropDownFilterPop=new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
            dropDownFilterPop.setTouchable(true);
            dropDownFilterPop.setOutsideTouchable(false);
            // Grey with 0xb0 alpha, so the content below stays partly visible.
            ColorDrawable dw = new ColorDrawable(0xb0808080);
            dropDownFilterPop.setBackgroundDrawable(dw);
            dropDownFilterPop.setAnimationStyle(R.style.pop_animation_top);
            RecyclerView recyclerView = contentView.findViewById(R.id.recycler_filter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(filterListAdapter);
            // Every dismissal path goes through dissMiss, so the tab arrow is always restored.
            dropDownFilterPop.setOnDismissListener(() -> dissMiss());
        }
        filterListAdapter.setData(filterList);
        dropDownFilterPop.showAsDropDown(view);
    }
    /**
     * Closes the popup and puts the gray down arrow back on the tab named by the tag. The tag must
     * not be null here, because a switch on a null String throws NullPointerException.
     */
    private void dissMiss(){
        if(dropDownFilterPop!=null){
            dropDownFilterPop.dismiss();
            Drawable drawable= getResources().getDrawable(R.mipmap.tridown_gray);
            switch (filterListAdapter.getTag()){
                case "tab1":
                    tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                    break;
                case "tab2":
                    tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                    break;
                default:
                    tvFilterTab3.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                    break;
            }
        }
    }
    /**
     * Re-enables load-more in case an earlier short page disabled it, and clears the adapter
     * before the request so the response replaces the list instead of extending it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadmore(true);
        page = 1;
        adapter.clean();
        refreshData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page goes up before the request and is rolled back in onException if it fails.
        page++;
        refreshData();
    }
    /**
     * Updates the filter icon colour and builds the request. Every value passes through
     * StringUtils.value, and rows is fixed at 20 to match the short-page test in onSuccess; for
     * example, page 3 asks for rows 41 to 60.
     */
    public void refreshData(){
        if(pageFilterBean == null){
            pageFilterBean = new WorkPageFilterBean();
        }
        if(pageFilterBean.isBlueIco()){
            icFilter.setImageResource(R.mipmap.ic_filter_blue);
        }else{
            icFilter.setImageResource(R.mipmap.ic_filter_gray);
        }
        Map<String, Object> iMap = new HashMap<String, Object>();
        iMap.put("currentUserId", getCurrentUserId());
        iMap.put("status",StringUtils.value(StringUtils.value(typeBean1.getCode())));
        iMap.put("titles",StringUtils.value(pageFilterBean.getTitles()));//搜索内容
        iMap.put("startDate",StringUtils.value(pageFilterBean.getStartDate()));//开始时间
        iMap.put("endDate", StringUtils.value(pageFilterBean.getEndDate()));//结束时间
        iMap.put("serverId", StringUtils.value(pageFilterBean.getServerId()));
        iMap.put("patrolUserId", StringUtils.value(pageFilterBean.getUserId()));//人员id
        iMap.put("objectType",StringUtils.value(StringUtils.value(typeBean2.getCode())));
        iMap.put("page", ""+page);
        iMap.put("rows", "20");
        manager.queryInspectionErrorList(getContext(), JsonMapListUtil.
                mapToJson(iMap), this);
    }

    /**
     * Dispatches on the response type: 1000 carries the list payload and 1002 the status update
     * result.
     */
    @Override
    public void onSuccess(int type, String info) {
        switch (type) {
            case 1000:
                // If the response arrives after the views are unbound, it is ignored rather than
                // touching null views.
                if (refreshLayout == null) {
                    break;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                InspectionErrorListBean errorListBean =
                        new Gson().fromJson(info, InspectionErrorListBean.class);
                // Only code 200 appends rows; any other code stops the spinners but leaves the
                // list and state view as they were.
                if (errorListBean.getMessage().getCode() == 200) {
                    adapter.addAll(errorListBean.getRows());
                    // The scroll runs only after addAll, so the target row exists again.
                    if (scrollBackPending) {
                        scrollBackPending = false;
                        recyclerView.scrollToPosition(lastPosition);
                    }
                    // For example, 20 rows means more may exist, while 7 or 0 rows marks the end,
                    // so load-more stops.
                    if (CollectionUtil.getCount(errorListBean.getRows()) < 20) {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    // The null check runs after size() has already been called, so it never guards
                    // anything; an empty result shows the empty view, anything else shows content.
                    if (adapter.getData().size() == 0 || adapter.getData() == null) {
                        stateLayout.showEmptyView();
                    } else {
                        // The no-more-data state is cleared only when a full page arrived, so the
                        // state set just above for a last short page is kept.
                        if (CollectionUtil.getCount(errorListBean.getRows()) >= 20) {
                            refreshLayout.resetNoMoreData();
                        }
                        stateLayout.showContentView();
                    }
                }
                break;
            // On success this shows the message and posts two events; the
            // WorkDeskFreshEvent(10010) returns to onRefresh(WorkDeskFreshEvent) here, reloading
            // the list and scrolling back. Any other code shows the message as info.
            case 1002:
                CommonStrBean commonStrBean2 = new Gson().fromJson(info, CommonStrBean.class);
                if (commonStrBean2.getMessage().getCode() == 200) {
                    showCenterSuccessMsg(commonStrBean2.getMessage().getMessage());
                    //刷新巡检异常
                    EventBus.getDefault().post(new InspectionErrorRefresh());
                    //刷新首页列表
                    EventBus.getDefault().post(new WorkDeskFreshEvent(10010));
                } else {
                    showCenterInfoMsg(commonStrBean2.getMessage().getMessage());
                }
                break;
        }
    }

    /**
     * The rollback keeps page in step with the data: if page 3 fails it goes back to 2, so the
     * next load-more asks for 3 again. A failed refresh stays at 1. The error view is shown for
     * any type, including a failed status update.
     */
    @Override
    public void onException(int type, String info) {
        if (type == 1000 && page > 1) {
            page--;
        }
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            stateLayout.showErrorView();
        }
    }

    @Override
    public void doOnClick(FilterBean bean) {
        filterListAdapter.setCurrentItem(bean);
        if("tab1".equals(filterListAdapter.getTag())) {
            typeBean1 = bean;
            tvFilterTab1.setText(bean.getName());
        }else if("tab2".equals(filterListAdapter.getTag())) {
            typeBean2 = bean;
            tvFilterTab2.setText(bean.getName());
        }
        filterListAdapter.setCurrentItem(bean);
        refreshLayout.autoRefresh();
        dissMiss();
    }

    /**
     * Lists typeList in a dialog and maps the chosen label back to its status code "0" to "3". The
     * update is sent with this fragment as listener, so the result arrives in onSuccess as type
     * 1002 or in onException.
     */
    private void changeErrorType(String id){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(typeList.toArray(new String[typeList.size()]), (dialog, which) -> {
            String target = typeList.get(which);
            switch (target){
                case "已修复":
                    target = "2";
                    break;
                case "修复中":
                    target = "1";
                    break;
                case "已关闭":
                    target = "3";
                    break;
                case "待修复":
                    target = "0";
                    break;
            }
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("currentUserId", getCurrentUserId());
            map.put("id", StringUtils.value(id));
            map.put("status", target);
            ServiceRequestManager.getManager().updateInspectionErrorStatus(getContext(),
                    JsonMapListUtil.mapToJson(map), DealInspectionErrorFragment.this);
        });
        builder.show();
    }

    /**
     * Records the position for a later scroll-back. A TextView click starts a status change; a
     * click on any other view opens the detail screen with request code 100.
     */
    @Override
    public void onItemClick(View view, int position) {
        lastPosition = position;
        //判断点击的是不是状态ITEM
        if(view instanceof TextView){
            //铺入数据
            typeList.clear();
            typeList.add("待修复");
            typeList.add("修复中");
            typeList.add("已修复");
            typeList.add("已关闭");
            InspectionError inspectionError = adapter.getItem(position);
            // Status "0" keeps the first label; "1", "2" and "3" map to their labels; any other
            // status yields "", which matches nothing, so all four labels stay. For example,
            // status "2" removes the third label, leaving three choices.
            String existedType = "待修复";
            if(!"0".equals(adapter.getItem(position).getStatus())) {
                existedType = "1".equals(inspectionError.getStatus())?("修复中"):("2".equals(inspectionError.getStatus())?"已修复":("3".equals(inspectionError.getStatus())?"已关闭":""));
            }
            for (int i = 0 ;i < CollectionUtil.getCount(typeList);i++){
                if (typeList.get(i).equals(existedType)){
                    typeList.remove(i);
                    break;
                }
            }
            changeErrorType(StringUtils.value(inspectionError.getId()));
            return;
        }else{
            InspectionErrorDetailActivity.openActivity(this,100,
                    StringUtils.value(adapter.getItem(position).getId()));
        }
    }
}
