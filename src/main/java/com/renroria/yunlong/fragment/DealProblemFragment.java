/*
 * Shows a paged list of work problems on the work desk. It has two drop-down filters, task type
 * and problem status, plus a shared filter held by the parent WorkDeskFragment. Pull-to-refresh,
 * filter picks, desk refresh events and (when visible) RETURN_FILTER events all reach refreshData
 * with page reset to 1 and the adapter cleared. Each request's reply arrives in onSuccess or
 * onException. Load-more advances the page and appends rows, and a reply shorter than 20 rows
 * stops further loading. One popup window is reused for both filters, and the adapter's tag
 * decides which tab a pick applies to.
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

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.news.ProblemInformationActivity;
import com.renroria.yunlong.adapter.DealProblemAdapter;
import com.renroria.yunlong.adapter.FilterListAdapter;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.FilterBean;
import com.renroria.yunlong.bean.UpcomingBean;
import com.renroria.yunlong.event.ClickEvent;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.event.WorkPageFilterBean;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作台-问题处理
 */
public class DealProblemFragment extends BaseRefreshFragment implements HttpTaskListener, BaseRecyclerViewAdapter.OnItemClickLitener, View.OnClickListener, OnRefreshLoadmoreListener, FilterListAdapter.ClickLisener {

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

    private DealProblemAdapter adapter;
    private PopupWindow dropDownFilterPop;
    private FilterListAdapter filterListAdapter;
    /**
     * Current type selection; its code becomes the tabCode argument of the request.
     */
    private FilterBean typeBean = null;
    /**
     * Current status selection; its code is sent as nowStat, and the first entry's empty code
     * stands for all statuses.
     */
    private FilterBean statusBean = null;
    private List<FilterBean> filterList1 = new ArrayList<>();
    private List<FilterBean> filterList2 = new ArrayList<>();
    /**
     * Shared date, contract, keyword and company filter taken from the parent desk fragment;
     * refreshData creates an empty one when none was provided.
     */
    private WorkPageFilterBean pageFilterBean;


    /**
     * One-based page number sent with each request; onLoadmore advances it and both refresh paths
     * reset it to 1.
     */
    private int page = 1;
    /**
     * Set by onItemClick and reused after a desk refresh; stays -1 until a row has been opened.
     */
    private int lastPosition = -1;//用户进入点击的位置
    /**
     * Set by a desk refresh so the list scrolls back to lastPosition once its rows arrive.
     */
    private boolean scrollBackPending = false;

    @Override
    public void onPageCheck() {
        // autoRefresh plays the refresh animation and calls onRefresh(RefreshLayout) below, which
        // reloads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_upcoming;
    }


    @Override
    protected void initView() {
        // Needed for the WorkDeskFreshEvent and ClickEvent subscribers below to receive events.
        EventBus.getDefault().register(this);
        // Must run before the first request so typeBean, statusBean and pageFilterBean hold their
        // defaults.
        initFilterView();
        tvFilterTab1.setOnClickListener(this);
        tvFilterTab2.setOnClickListener(this);
        icFilter.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Blocks touches on the list while a refresh or load-more is in flight.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of the negated scroll deltas: scrolling down makes it more negative, so
            // it tracks how far the list sits below where this listener started.
            int totolDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totolDy = totolDy - dy;
                // True for any nonzero dy.
                boolean isSignificantDelta = Math.abs(dy) > 0;
                if (isSignificantDelta) {
                    if (dy > 0) {
                        ivTop.setVisibility(View.GONE);
                    } else if (dy < 0) {
                        // Example: scroll down 200 px (total -200), then up 10 px (total -190),
                        // and the button appears; scrolling on up to total -100 hides it again.
                        // Any downward scroll hides it.
                        if (totolDy < -150) {
                            ivTop.setVisibility(View.VISIBLE);
                        } else {
                            ivTop.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        ivTop.setOnClickListener(this);

        adapter = new DealProblemAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);
    }

    private void initFilterView() {
        // Reads the filter the parent stores under this class's name; outside a WorkDeskFragment
        // the field stays null until refreshData fills it.
        if (getParentFragment() instanceof WorkDeskFragment) {
            pageFilterBean = ((WorkDeskFragment) getParentFragment()).getCurrentFilter(getClass().getName());
        }
        // Type codes 1 to 3 are passed as tabCode to getWorkList; the first is selected by
        // default.
        filterList1.add(new FilterBean("1", "我的待办"));
        filterList1.add(new FilterBean("2", "我的经办"));
        filterList1.add(new FilterBean("3", "我的发起"));
        typeBean = filterList1.get(0);
        tvFilterTab1.setText(typeBean.getName());

        // The empty code means no status restriction and is the default selection.
        filterList2.add(new FilterBean("", "全部状态"));

        filterList2.add(new FilterBean("1", "处理中"));
        filterList2.add(new FilterBean("2", "待确认"));
        filterList2.add(new FilterBean("3", "未解决"));
        filterList2.add(new FilterBean("4", "待申领"));
        filterList2.add(new FilterBean("6", "已处理"));
        filterList2.add(new FilterBean("-6", "审核未通过"));
        filterList2.add(new FilterBean("7", "已关闭"));

        statusBean = filterList2.get(0);
        tvFilterTab2.setText(statusBean.getName());

        filterListAdapter = new FilterListAdapter(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkDeskFreshEvent event) {
        // Only events tagged for the problem tab are handled; events for other desk tabs are
        // ignored.
        if (event.getRefreshTag() == WorkDeskFreshEvent.PROBLEM) {
            //延迟200毫秒进行刷新

            new Handler().postDelayed(() -> {
                //刷新
                refreshLayout.setEnableLoadmore(true);
                // Same steps as the pull-to-refresh path but without the animation, so the list
                // clears and reloads page 1 directly.
                page = 1;
                adapter.clean();
                refreshData();
                // The scroll back to lastPosition waits for the reloaded rows in onSuccess.
                scrollBackPending = true;
            }, 200);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterResult(ClickEvent event) {
        switch (event.getClickEventName()) {
            // Re-reads the shared filter from the parent; a page that is not visible keeps the new
            // filter and applies it on its next refresh.
            case "RETURN_FILTER":
                if (getParentFragment() instanceof WorkDeskFragment) {
                    pageFilterBean = ((WorkDeskFragment) getParentFragment()).getCurrentFilter(getClass().getName());
                }
                //收到结果，刷新列表
                if (getUserVisibleHint()) {
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }

    /**
     * Builds the request from the shared filter, the selected type and status, and the page. It
     * then calls getWorkList with this fragment as listener, so the reply comes back through
     * onSuccess or onException. It also recolors the filter icon to show whether the shared filter
     * is active.
     */
    public void refreshData() {
        if (pageFilterBean == null) {
            pageFilterBean = new WorkPageFilterBean();
        }

        if (pageFilterBean.isBlueIco()) {
            icFilter.setImageResource(R.mipmap.ic_filter_blue);
        } else {
            icFilter.setImageResource(R.mipmap.ic_filter_gray);
        }

        Map<String, String> paramsMap = new HashMap<>();
        // kind, rows=20 and the page number go out with every request; the 20 must match the
        // page-size check in onSuccess.
        paramsMap.put("kind", "2");

        paramsMap.put("startDate", pageFilterBean.getStartDate());
        paramsMap.put("endDate", pageFilterBean.getEndDate());
        paramsMap.put("contractId", pageFilterBean.getContractId());
        paramsMap.put("content", StringUtils.value(pageFilterBean.getTitles()));

        paramsMap.put("page", page + "");
        paramsMap.put("rows", "20");
        paramsMap.put("nowStat", statusBean != null ? statusBean.getCode() : "");
        // companyType decides whose employee id is sent and whether the company filter goes out as
        // ownerCode (type "2") or serviceProviderCode (type "1"); any other value sends neither
        // field.
        if("2".equals(companyType)){
            paramsMap.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            paramsMap.put("ownerCode", pageFilterBean.getCompanyCode());
        }else  if("1".equals(companyType)){
            paramsMap.put("currentUserId", ownerBean.getRows().getEmployeeId());
            paramsMap.put("serviceProviderCode", pageFilterBean.getCompanyCode());
        }
        // Falls back to the first type code when no type has been picked.
        String tabCode = typeBean != null ? typeBean.getCode() : "1";
        ServiceRequestManager.getManager().getWorkList(getContext(), tabCode, JsonMapListUtil.mapToJson(paramsMap), this);

    }

    @Override
    public void onItemClick(View view, int position) {
        // Stored so a later desk refresh can scroll back to this row after reloading.
        lastPosition = position;
        // position indexes the adapter's current data list, so the row must still be loaded.
        UpcomingBean.Rows rows = adapter.getData().get(position);
        //启动详情页
        ProblemInformationActivity.openActivity(getContext(),
                StringUtils.value(rows.getRequestId()), StringUtils.value(rows.getMajorkey()),
                StringUtils.value(rows.getOutsourceFlag()), true);

    }

    @Override
    public void onSuccess(int what, String result) {
        // The views may already be unbound when a reply arrives, in which case the reply is
        // dropped.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        UpcomingBean bean = new Gson().fromJson(result, UpcomingBean.class);
        // Rows are appended only for message code 200; any other code just ends the refresh and
        // load-more animations and leaves the list as it was.
        if (bean.getMessage().getCode() == 200) {
            adapter.addAll(bean.getRows());
            // Consumes the flag set by a desk refresh, so the scroll back happens once, on the
            // first successful reply after it.
            if (scrollBackPending) {
                scrollBackPending = false;
                recyclerView.scrollToPosition(lastPosition);
            }
            // Example: a reply of 20 rows leaves load-more on; a reply of 7 rows ends it.
            if (CollectionUtil.getCount(bean.getRows()) < 20) {
                refreshLayout.finishLoadmoreWithNoMoreData();
            } else {
                refreshLayout.resetNoMoreData();
            }
            // A full page resets the no-more-data flag, while a short page leaves it set, so
            // load-more stops after the last page.
            if (adapter.getData().size() == 0 || adapter.getData() == null) {
                // The empty view appears only when the accumulated list, not just this page, has
                // no rows.
                stateLayout.showEmptyView();
            } else {
                stateLayout.showContentView();
            }
        }
    }

    @Override
    public void onException(int what, String exception) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            stateLayout.showErrorView();
        }
        // Undoes the increment from onLoadmore so the next load-more asks for the same page again.
        page--;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filter_tab1:
                //展开类型筛选器
                filterListAdapter.setTag("tab1");
                filterListAdapter.setCurrentItem(typeBean);
                filterListAdapter.setClickLisener(this);
                showFilterWindow(v, filterList1);
                break;
            case R.id.tv_filter_tab2:
                //展开状态筛选器
                filterListAdapter.setTag("tab2");
                filterListAdapter.setCurrentItem(statusBean);
                filterListAdapter.setClickLisener(this);
                showFilterWindow(v, filterList2);
                break;
            case R.id.iv_top:
                // Scrolling upward raises the listener's running total, which hides the button
                // once it rises above -150.
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.ic_filter:
                if (getParentFragment() instanceof WorkDeskFragment) {
                    ((WorkDeskFragment) (getParentFragment())).showCommonFilterWindow(getView());
                }
                break;
        }
    }


    /**
     * Turns the opening tab's arrow upward, builds the popup on first use, loads the given list
     * into the shared adapter and drops the popup below the tapped tab.
     */
    private void showFilterWindow(View view, List<FilterBean> beans) {
        Drawable drawableUp = ResourcesCompat.getDrawable(getResources(), R.mipmap.triup_blue, null);
        if ("tab1".equals(filterListAdapter.getTag())) {
            tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
        } else {
            tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
        }
        if (dropDownFilterPop == null) {
            View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popu_dropdown_filter, null);
            // The last argument makes the popup focusable, so back presses and taps reach it
            // rather than the page beneath.
            dropDownFilterPop = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            dropDownFilterPop.setTouchable(true);

            dropDownFilterPop.setOutsideTouchable(false);

            // Semi-transparent gray backdrop drawn behind the filter rows.
            ColorDrawable dw = new ColorDrawable(0xb0808080);
            dropDownFilterPop.setBackgroundDrawable(dw);
            dropDownFilterPop.setAnimationStyle(R.style.pop_animation_top);

            RecyclerView recyclerView = popupView.findViewById(R.id.recycler_filter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(filterListAdapter);

            // Every dismissal, including one the user causes, restores the down arrow on the tab
            // named by the adapter's tag.
            dropDownFilterPop.setOnDismissListener(() -> {
                dissMiss();
            });
        }
        filterListAdapter.setData(beans);
        dropDownFilterPop.showAsDropDown(view);
    }

    /**
     * Closes the popup and turns the arrow of the tab that opened it back down.
     */
    private void dissMiss() {
        if (dropDownFilterPop != null) {
            dropDownFilterPop.dismiss();
            Drawable drawableDown = getResources().getDrawable(R.mipmap.tridown_gray);
            if ("tab1".equals(filterListAdapter.getTag())) {
                tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
            } else {
                tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
            }
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables load-more in case it was turned off before this reload.
        refreshLayout.setEnableLoadmore(true);
        page = 1;
        adapter.clean();
        refreshData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advances before requesting; onException undoes it when the request fails.
        page++;
        refreshData();
    }

    @Override
    public void doOnClick(FilterBean filterBean) {
        filterListAdapter.setCurrentItem(filterBean);
        if ("tab1".equals(filterListAdapter.getTag())) {
            typeBean = filterBean;
            tvFilterTab1.setText(typeBean.getName());
        } else {
            statusBean = filterBean;
            tvFilterTab2.setText(statusBean.getName());
        }
        filterListAdapter.setCurrentItem(filterBean);
        refreshLayout.autoRefresh();
        dissMiss();
    }
}
