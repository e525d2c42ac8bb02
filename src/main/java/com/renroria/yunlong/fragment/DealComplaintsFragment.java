/*
 * Shows a paged list of work items fetched through ServiceRequestManager.getWorkList with kind
 * "3", 20 rows per request. Two drop-down tabs choose the job type and the status. The parent
 * WorkDeskFragment supplies a shared filter with dates, contract, text and company code.
 * Pull-to-refresh, EventBus events and filter changes all reset to page 1 and clear the adapter,
 * while load-more increments the page and appends rows. The fragment is its own HTTP callback, so
 * each request ends in onSuccess or onException, and its views can be cleared while a request is
 * still pending.
 */
package com.renroria.yunlong.fragment;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.work.ComplaintsInformationActivity;
import com.renroria.yunlong.adapter.DealComplaintsAdapter;
import com.renroria.yunlong.adapter.FilterListAdapter;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.FilterBean;
import com.renroria.yunlong.bean.UpcomingBean;
import com.renroria.yunlong.event.ClickEvent;
import com.renroria.yunlong.event.ComplainPageRefreshEvent;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.event.WorkPageFilterBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One object serves as HTTP listener, row-click listener, view-click listener, refresh/load-more
 * listener and filter-pick listener, so all callbacks share the page, filter and scroll fields
 * below.
 */
public class DealComplaintsFragment extends BaseRefreshFragment implements HttpTaskListener,
        BaseRecyclerViewAdapter.OnItemClickLitener,
        android.view.View.OnClickListener,
        OnRefreshLoadmoreListener,
        FilterListAdapter.ClickLisener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_filter_tab1)
    TextView tvFilterTab1;
    @BindView(R.id.tv_filter_tab2)
    TextView tvFilterTab2;
    @BindView(R.id.ic_filter)
    ImageView icFilter;

    private DealComplaintsAdapter adapter;
    /**
     * The shared filter read from the parent WorkDeskFragment under this class's name; it may stay
     * null until refreshData substitutes an empty WorkPageFilterBean.
     */
    private WorkPageFilterBean pageFilterBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_upcoming;
    }

    @Override
    public void onPageCheck() {
        // autoRefresh reaches onRefresh(RefreshLayout) through the registered listener, so
        // switching to this page reloads from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        // Registration is what lets the three @Subscribe methods below receive WorkDeskFreshEvent,
        // ComplainPageRefreshEvent and ClickEvent.
        EventBus.getDefault().register(this);
        // Must run before any tab click, because onClick uses filterListAdapter, typeBean and
        // statusBean, which are set there.
        initFilterView();
        tvFilterTab1.setOnClickListener(this);
        tvFilterTab2.setOnClickListener(this);
        icFilter.setOnClickListener(this);

        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Accumulates the negated scroll offset, so it grows more negative the farther the
            // list has moved down from where scrolling started.
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy -= dy;
                // Skips callbacks with no vertical movement. Any downward scroll hides the button.
                // An upward scroll shows it only while still more than 150 px down: after 200 px
                // down totalDy is -200, 30 px up gives -170 and shows it, another 40 px up gives
                // -130 and hides it.
                if (Math.abs(dy) > 0) {
                    if (dy > 0) {
                        ivTop.setVisibility(View.GONE);
                    } else if (dy < 0) {
                        if (totalDy < -150) {
                            ivTop.setVisibility(View.VISIBLE);
                        } else {
                            ivTop.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        ivTop.setOnClickListener(this);
        adapter = new DealComplaintsAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkDeskFreshEvent event) {
        // Only refresh tag 10003 triggers a reload; other tags are ignored here.
        if (event.getRefreshTag() == 10003) {
            // The reload runs on a 200 ms delay instead of immediately. Once the rows arrive,
            // onSuccess restores the scroll position of the last opened item, which is -1 if no
            // item has been opened.
            new Handler().postDelayed(() -> {
                // Repeats the steps of onRefresh(RefreshLayout) directly, without the pull-down
                // animation that autoRefresh plays.
                refreshLayout.setEnableLoadmore(true);
                page = 1;
                adapter.clean();
                refreshData();
                scrollBackPending = true;
            }, 200);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateRefresh(ComplainPageRefreshEvent event) {
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterResult(ClickEvent event) {
        // Only the "RETURN_FILTER" event name is handled; every other ClickEvent falls through.
        switch (event.getClickEventName()) {
            case "RETURN_FILTER": {
                if (getParentFragment() instanceof WorkDeskFragment) {
                    // Re-reads the shared filter so the next refreshData sends its new values.
                    pageFilterBean = ((WorkDeskFragment) getParentFragment()).getCurrentFilter(getClass().getName());
                }

                // Only the visible page reloads at once; a hidden page keeps the new filter and
                // sends it on its next refresh, such as the one from onPageCheck.
                if (getUserVisibleHint()) {
                    refreshLayout.autoRefresh();
                }
                break;
            }
            default:
                break;
        }
    }

    public void refreshData() {
        if (pageFilterBean == null) {
            pageFilterBean = new WorkPageFilterBean();
        }
        // The icon colour follows the filter's isBlueIco flag and is reset on every request.
        if (pageFilterBean.isBlueIco()) {
            icFilter.setImageResource(R.mipmap.ic_filter_blue);
        } else {
            icFilter.setImageResource(R.mipmap.ic_filter_gray);
        }
        // A raw map is used, so mixed value types are accepted; JsonMapListUtil turns it into the
        // JSON body.
        HashMap map = new HashMap<>();
        map.put("kind", "3");
        map.put("startDate", pageFilterBean.getStartDate());
        map.put("endDate", pageFilterBean.getEndDate());
        map.put("contractId", pageFilterBean.getContractId());//筛选合同
        map.put("content", StringUtils.value(pageFilterBean.getTitles()));
        map.put("page", page + "");
        // The page size of 20 must match the threshold in onSuccess, which treats a shorter page
        // as the last one.
        map.put("rows", "20");
        // The first status entry carries code "", so the default selection sends an empty nowStat.
        map.put("nowStat", statusBean != null ? statusBean.getCode() : "");//状态

        // companyType "2" sends the employee of serviceLoginBean plus ownerCode; "1" sends the
        // employee of ownerBean plus serviceProviderCode; any other value sends neither pair.
        if ("2".equals(companyType)) {
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            map.put("ownerCode", pageFilterBean.getCompanyCode());//筛选客户（仅服务商有）
        } else if ("1".equals(companyType)) {
            map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            map.put("serviceProviderCode", pageFilterBean.getCompanyCode());//筛选服务商（仅甲方（大客户，开发商）有）
        }
        String jsonDate = JsonMapListUtil.mapToJson(map);
        //我的待办
        String jobType = "1";
        if (typeBean != null) {
            jobType = typeBean.getCode();
        }
        // Passing this routes the response to onSuccess or onException.
        ServiceRequestManager.getManager().getWorkList(getContext(), jobType, jsonDate, this);
    }

    /**
     * Adapter index of the row opened last, used by the scroll-back after a desk refresh.
     */
    private int lastPosition = -1;
    /**
     * Set by a desk refresh so the list scrolls back to lastPosition once its rows arrive.
     */
    private boolean scrollBackPending = false;
    @Override
    public void onItemClick(View view, int position) {
        lastPosition = position;
        UpcomingBean.Rows rows = adapter.getData().get(position);
        // Concatenating with "" turns each id into a String; a null reference would arrive as the
        // text "null".
        ComplaintsInformationActivity.openActivity(getContext(),
                "" + rows.getRequestId(),
                "" + rows.getNewRequestId(),
                "" + rows.getServerRequestId(),
                rows.getNewServerRequestId(),
                rows.getOutsourceFlag(),
                "" + rows.getMajorkey(),
                rows.getSendUserName());

    }

    @Override
    public void onSuccess(int requestCode, String content) {
        // The views can be null when the response arrives after unbinding, so the response is
        // dropped.
        if (refreshLayout == null) {
            return;
        }
        // Both indicators are finished on every response, since the same callback serves refresh
        // and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        UpcomingBean bean = new Gson().fromJson(content, UpcomingBean.class);
        // Any other message code leaves the list, the indicators' data state and the state layout
        // unchanged.
        if (bean.getMessage().getCode() == 200) {
            adapter.addAll(bean.getRows());
            if (scrollBackPending) {
                scrollBackPending = false;
                recyclerView.scrollToPosition(lastPosition);
            }
            int rows = CollectionUtil.getCount(bean.getRows());
            // With 20 rows per request, a page of 13 rows marks the end; a page of exactly 20
            // keeps load-more on, and if the next page is empty it then reports no more data.
            if (rows < 20) {
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
            // Emptiness is judged on the whole adapter, so an empty load-more page after earlier
            // pages still shows content.
            if (adapter.getData().size() == 0 || adapter.getData() == null) {
                stateLayout.showEmptyView();
            } else {
                // This runs whenever the list is not empty. The no-more-data state is cleared
                // only after a full page, so a short page keeps it.
                if (rows >= 20) {
                    refreshLayout.resetNoMoreData();
                }
                stateLayout.showContentView();
            }

        }
    }

    @Override
    public void onException(int requestCode, String message) {
        // Guarded because the bound views may already be null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            stateLayout.showErrorView();
        }
        // Undoes the increment made by onLoadmore, so the next load-more asks for the same page
        // again.
        page--;
    }

    //筛选相关
    private FilterBean typeBean = null;
    /**
     * Current selections of the two tabs; typeBean becomes the job type and statusBean the nowStat
     * code of each request.
     */
    private FilterBean statusBean = null;

    /**
     * Option lists for the two tabs, filled once in initFilterView.
     */
    private List<FilterBean> filterList1 = new ArrayList<>();
    private List<FilterBean> filterList2 = new ArrayList<>();
    /**
     * A single adapter serves both tabs; its tag "tab1" or "tab2" tells doOnClick and dissMiss
     * which tab is open.
     */
    private FilterListAdapter filterListAdapter;

    private void initFilterView() {

        if (getParentFragment() instanceof WorkDeskFragment) {
            pageFilterBean = ((WorkDeskFragment) getParentFragment()).getCurrentFilter(getClass().getName());
        }

        filterList1.add(new FilterBean("1", "我的待办"));
        filterList1.add(new FilterBean("2", "我的经办"));

        // The third job type is added only for company type "1" when AppHelper.isOutEngineer
        // returns false for the current bean.
        if ("1".equals(YunLongApplication.getCompanyType()) && !AppHelper.isOutEngineer(getCurrentBean())) {
            filterList1.add(new FilterBean("3", "我的发起"));
        }

        // The first entry of each list is the default, and its name is shown on the tab.
        typeBean = filterList1.get(0);
        tvFilterTab1.setText(typeBean.getName());

        filterList2.add(new FilterBean("", "全部状态"));
        filterList2.add(new FilterBean("-1", "未处理"));
        filterList2.add(new FilterBean("0", "处理中"));
        filterList2.add(new FilterBean("3", "已处理"));
        filterList2.add(new FilterBean("4", "已反馈"));

        statusBean = filterList2.get(0);
        tvFilterTab2.setText(statusBean.getName());

        filterListAdapter = new FilterListAdapter(getContext());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filter_tab1: {
                // Tag, current item and listener are set before showing, because the adapter is
                // shared and must reflect the tab just tapped.
                filterListAdapter.setTag("tab1");
                filterListAdapter.setCurrentItem(typeBean);
                filterListAdapter.setClickLisener(this);
                showFilterWindow(v, filterList1);
                break;
            }
            case R.id.tv_filter_tab2: {
                filterListAdapter.setTag("tab2");
                filterListAdapter.setCurrentItem(statusBean);
                filterListAdapter.setClickLisener(this);
                showFilterWindow(v, filterList2);
                break;
            }
            case R.id.iv_top: {
                recyclerView.smoothScrollToPosition(0);
                break;
            }
            case R.id.ic_filter: {
                if (getParentFragment() instanceof WorkDeskFragment) {
                    ((WorkDeskFragment) getParentFragment()).showCommonFilterWindow(getView());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Built on first use and reused for both tabs.
     */
    private PopupWindow dropDownFilterPop;

    private void showFilterWindow(View anchor, List<FilterBean> serviceTypes) {
        // The tab whose tag is set gets an up arrow while its list is open.
        Drawable up = ResourcesCompat.getDrawable(getResources(), R.mipmap.triup_blue, null);
        if ("tab1".equals(filterListAdapter.getTag())) {
            tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, up, null);
        } else {
            tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, up, null);
        }
        if (dropDownFilterPop == null) {
            View parentView = LayoutInflater.from(getContext()).inflate(R.layout.popu_dropdown_filter, null);
            // The final true makes the popup focusable.
            dropDownFilterPop = new PopupWindow(parentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            dropDownFilterPop.setTouchable(true);
            dropDownFilterPop.setOutsideTouchable(false);
            int colorRes = 0xB0808080;
            ColorDrawable dw = new ColorDrawable(colorRes);
            dropDownFilterPop.setBackgroundDrawable(dw);
            dropDownFilterPop.setAnimationStyle(R.style.pop_animation_top);//设置动画
            RecyclerView filterRecycler = parentView.findViewById(R.id.recycler_filter);
            filterRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            filterRecycler.setAdapter(filterListAdapter);
            // Every dismissal, including a back press, goes through dissMiss so the tab arrow
            // returns to pointing down.
            dropDownFilterPop.setOnDismissListener(() -> {
                dissMiss();
            });
        }
        // The list content is replaced each time with the list of the tapped tab.
        filterListAdapter.setData(serviceTypes);
        dropDownFilterPop.showAsDropDown(anchor);
    }

    private void dissMiss() {
        if (null != dropDownFilterPop) {
            dropDownFilterPop.dismiss();
            // Restores the down arrow on the tab named by the adapter's tag.
            Drawable down = getResources().getDrawable(R.mipmap.tridown_gray);
            if ("tab1".equals(filterListAdapter.getTag())) {
                tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
            } else {
                tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
            }
        }
    }

    /**
     * One-based page index: refresh sets it to 1, load-more increments it and a failed request
     * decrements it.
     */
    private int page = 1;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is enabled again in case an earlier short page disabled it, and the adapter is
        // cleared before the request so onSuccess starts from an empty list.
        refreshLayout.setEnableLoadmore(true);
        page = 1;
        adapter.clean();
        refreshData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is incremented before the request; onException reverts it if the call fails.
        page++;
        refreshData();
    }

    @Override
    public void doOnClick(FilterBean filterBean) {
        filterListAdapter.setCurrentItem(filterBean);
        // The adapter's tag decides whether the pick updates the job type or the status tab.
        if ("tab1".equals(filterListAdapter.getTag())) {
            this.typeBean = filterBean;
            tvFilterTab1.setText(filterBean.getName());

        } else {
            this.statusBean = filterBean;
            tvFilterTab2.setText(filterBean.getName());
        }
        filterListAdapter.setCurrentItem(filterBean);
        // Reloads page 1 with the new selection, then closes the popup and resets the arrow.
        refreshLayout.autoRefresh();
        dissMiss();
    }
}
