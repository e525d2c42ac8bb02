/*
 * Shows a pageable list of work orders, narrowed by a role tab, a status tab and a shared filter
 * read from a parent WorkDeskFragment. Pull-to-refresh, a tab choice, a filter event and a desk
 * refresh event each set page to 1, clear the adapter and call refreshData. refreshData builds a
 * JSON parameter map and asks ServiceRequestManager for the list, with this fragment as the
 * listener. onSuccess appends the rows, decides whether more pages can load and switches the state
 * layout, while onException stops the spinners and steps page back. initView registers the
 * fragment on EventBus, so the subscriber methods run only after the views are bound.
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
import com.renroria.yunlong.activity.work.WorkInformationActivity;
import com.renroria.yunlong.adapter.DealWorkAdapter;
import com.renroria.yunlong.adapter.FilterListAdapter;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.FilterBean;
import com.renroria.yunlong.bean.UpcomingBean;
import com.renroria.yunlong.event.ClickEvent;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.event.WorkPageFilterBean;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves as the HTTP callback, the row click listener, the view click listener, the
 * refresh and load-more listener, and the popup choice listener, so these callbacks all share the
 * page, filter and position fields below.
 */
public class DealWorkFragment extends BaseRefreshFragment implements HttpTaskListener
        , BaseRecyclerViewAdapter.OnItemClickLitener
        , View.OnClickListener, OnRefreshLoadmoreListener, FilterListAdapter.ClickLisener {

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

    // 我的待办、经办、发起
    private FilterBean typeBean = null;

    // 状态
    private FilterBean statusBean = null;

    /**
     * Options for the role tab, filled in initFilterView; which codes appear depends on the
     * current user's role.
     */
    private List<FilterBean> filterList1 = new ArrayList<>();
    /**
     * Options for the status tab; each code is sent as nowStat.
     */
    private List<FilterBean> filterList2 = new ArrayList<>();

    private DealWorkAdapter adapter;
    private PopupWindow dropDownFilterPop;
    /**
     * One adapter serves both tab popups; its tag, "tab1" or "tab2", tells showFilterWindow,
     * dissMiss and doOnClick which tab is open.
     */
    private FilterListAdapter filterListAdapter;

    /**
     * Shared filter from the parent WorkDeskFragment, looked up by this class's name; refreshData
     * creates an empty one if none was found.
     */
    private WorkPageFilterBean pageFilterBean;

    /**
     * One-based page number sent with each request; onLoadmore raises it before the call and
     * onException lowers it after a failure.
     */
    private int page = 1;

    /**
     * Row last tapped in onItemClick, used to scroll back after an event-driven reload.
     */
    private int lastPosition = -1;

    /**
     * Set by an event-driven reload so the list scrolls back to lastPosition once its rows arrive.
     */
    private boolean scrollBackPending = false;

    /**
     * autoRefresh shows the refresh header and fires onRefresh(RefreshLayout), which reloads from
     * page 1.
     */
    @Override
    public void onPageCheck() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_upcoming;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initFilterView();

        tvFilterTab1.setOnClickListener(this);
        tvFilterTab2.setOnClickListener(this);
        icFilter.setOnClickListener(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Blocks touches on the list while a refresh or load is running, so rows that are about to
        // be cleared can't be tapped.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);

        // 添加滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 累计的纵向滑动距离（向下滑动为负）
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when the list moves toward later rows. For example, scrolling
                // down 200 px gives totalDy -200; then scrolling up 20 px gives -180, which is
                // below -150, so the button shows. Once totalDy climbs to -150 or above, the
                // button hides.
                totalDy = totalDy - dy;
                // A dy of 0 leaves the button's visibility unchanged.
                boolean isVisBottom = Math.abs(dy) > 0 ? true : false;
                if (isVisBottom) {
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
        adapter = new DealWorkAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);
    }

    private void initFilterView() {

        // Reads the shared filter before the first load so refreshData uses the parent's current
        // choices.
        if (getParentFragment() instanceof WorkDeskFragment) {
            pageFilterBean = ((WorkDeskFragment) getParentFragment()).getCurrentFilter(getClass().getName());
        }

        // Only admins get the "0" option, and outside engineers don't get "3". The default is the
        // first entry, so admins start on "0" and other users start on "1".
        if (AppHelper.isAdmin(getCurrentBean())) {
            filterList1.add(new FilterBean("0", "全部工单"));
        }
        filterList1.add(new FilterBean("1", "我的待办"));
        filterList1.add(new FilterBean("2", "我的经办"));
        if (!AppHelper.isOutEngineer(getCurrentBean())) {
            filterList1.add(new FilterBean("3", "我的发起"));
        }
        typeBean = filterList1.get(0);
        tvFilterTab1.setText(typeBean.getName());

        // The first status has an empty code, so nowStat is sent empty and the list is not limited
        // by status.
        filterList2.add(new FilterBean("", "全部状态"));
        filterList2.add(new FilterBean("0", "未指派"));
        filterList2.add(new FilterBean("3", "已指派"));
        filterList2.add(new FilterBean("4", "处理中"));
        filterList2.add(new FilterBean("5", "已关闭"));
        filterList2.add(new FilterBean("7", "挂起"));
        filterList2.add(new FilterBean("9", "待确认"));
        filterList2.add(new FilterBean("10", "已解决"));
        filterList2.add(new FilterBean("11", "已取消"));
        filterList2.add(new FilterBean("16", "出发中"));
        filterList2.add(new FilterBean("17", "已到达"));
        statusBean = filterList2.get(0);
        tvFilterTab2.setText(statusBean.getName());

        filterListAdapter = new FilterListAdapter(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkDeskFreshEvent event) {
        // Only WORK-tagged desk refreshes reload this list; other tags are ignored.
        if (event.getRefreshTag() == WorkDeskFreshEvent.WORK) {
            // The reload runs 200 ms later on the main thread. Load-more is switched back on
            // because an earlier short page may have called finishLoadmoreWithNoMoreData.
            new Handler().postDelayed(() -> {
                // 开启加载更多
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(true);
                }
                page = 1;
                adapter.clean();
                refreshData();
                // The scroll back to lastPosition waits for the reloaded rows in onSuccess. With
                // lastPosition still -1, it is called with -1, meaning no row has been tapped yet.
                scrollBackPending = true;
            }, 200);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkPageRefreshEvent event) {
        new Handler().postDelayed(() -> {
            // 开启加载更多
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadmore(true);
            }
            page = 1;
            adapter.clean();
            refreshData();
            // Same reset-and-reload as the desk event, for any page refresh event, with no tag
            // check.
            scrollBackPending = true;
        }, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterResult(ClickEvent event) {
        switch (event.getClickEventName()) {
            // 选择过滤条件返回
            case "RETURN_FILTER":
                // Picks up the filter the parent now holds for this page.
                if (getParentFragment() instanceof WorkDeskFragment) {
                    pageFilterBean = ((WorkDeskFragment) getParentFragment()).getCurrentFilter(getClass().getName());
                }
                // 首先判断当前页是否可见
                if (getUserVisibleHint()) {
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
                break;
        }
    }

    /**
     * 获取工单列表
     */
    public void refreshData() {

        if (pageFilterBean == null) {
            pageFilterBean = new WorkPageFilterBean();
        }

        // The filter icon turns blue or gray according to isBlueIco on the shared filter.
        if (pageFilterBean.isBlueIco()) {
            icFilter.setImageResource(R.mipmap.ic_filter_blue);
        } else {
            icFilter.setImageResource(R.mipmap.ic_filter_gray);
        }

        Map<String, String> maps = new HashMap<>();
        maps.put("kind", "1");
        maps.put("startDate", pageFilterBean.getStartDate());
        maps.put("endDate", pageFilterBean.getEndDate());
        maps.put("contractId", pageFilterBean.getContractId());
        maps.put("content", StringUtils.value(pageFilterBean.getTitles()));
        maps.put("page", page + "");
        // Page size 20; onSuccess compares each response against this same count to detect the
        // last page.
        maps.put("rows", "20");
        maps.put("nowStat", statusBean != null ? statusBean.getCode() : "");

        // The user id source and the key for the company code depend on companyType. With "2", the
        // id comes from serviceLoginBean and the code is sent as ownerCode. With "1", the id comes
        // from ownerBean and the code is sent as serviceProviderCode. Any other value sends
        // neither key.
        if ("2".equals(companyType)) {
            maps.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            maps.put("ownerCode", pageFilterBean.getCompanyCode());
        } else if ("1".equals(companyType)) {
            maps.put("currentUserId", ownerBean.getRows().getEmployeeId());
            maps.put("serviceProviderCode", pageFilterBean.getCompanyCode());
        }

        // The role code goes as its own argument, not in the map, and defaults to "1" when no role
        // is selected.
        String filterType = "1";
        if (typeBean != null) {
            filterType = typeBean.getCode();
        }

        ServiceRequestManager.getManager().getWorkList(getContext(),
                filterType, JsonMapListUtil.mapToJson(maps), this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Remembered so an event-driven reload can scroll back to this row.
        this.lastPosition = position;
        UpcomingBean.Rows bean = (UpcomingBean.Rows)
                adapter.getData().get(position);
        // The request id is passed through StringUtils.value; the last argument is always true
        // from this list.
        WorkInformationActivity.openActivity(getContext()
                , StringUtils.value(bean.getRequestId())
                , bean.getServerRequestId()
                , bean.getOutsourceFlag(), true);
    }

    @Override
    public void onSuccess(int taskId, String result) {
        // A null refreshLayout means the views were unbound, so the response is dropped without
        // parsing.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        UpcomingBean bean = new Gson().fromJson(result, UpcomingBean.class);
        // Only code 200 changes the list; any other code ends the spinners but keeps the rows and
        // the current state view.
        if (bean.getMessage().getCode() == 200) {
            // Rows are appended. Each full reload has already cleared the adapter, so page 1
            // starts an empty list and later pages extend it.
            adapter.addAll(bean.getRows());
            if (scrollBackPending) {
                scrollBackPending = false;
                recyclerView.scrollToPosition(lastPosition);
            }
            // A short page is the last page. For example, 7 rows on page 3 means no more data,
            // while a full 20 keeps load-more open.
            if (CollectionUtil.getCount(bean.getRows()) < 20) {
                refreshLayout.finishLoadmoreWithNoMoreData();//将不会再次触发加载更多事件
            }
            // The empty view shows only when the whole list, not just this page, has no rows.
            if (adapter.getData().size() == 0 || adapter.getData() == null) {
                stateLayout.showEmptyView();
            } else {
                // Clears the no-more-data flag when the list is not empty and the page was full.
                if (CollectionUtil.getCount(bean.getRows()) >= 20) {
                    refreshLayout.resetNoMoreData();
                }
                stateLayout.showContentView();
            }
        }
    }

    @Override
    public void onException(int taskId, String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            stateLayout.showErrorView();
        }
        // Undoes onLoadmore's increment so the next load asks for the same page again. A failed
        // refresh leaves 0, but the next refresh sets page back to 1.
        page--;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // 筛选
            case R.id.ic_filter:
                // The common filter window belongs to the parent WorkDeskFragment; outside that
                // parent the icon does nothing.
                if (getParentFragment() instanceof WorkDeskFragment) {
                    ((WorkDeskFragment) getParentFragment()).showCommonFilterWindow(getView());
                }
                break;

            case R.id.iv_top:
                // Returns to the first row; the scroll listener then hides the button as the list
                // moves.
                recyclerView.smoothScrollToPosition(0);
                break;

            // 我的待办、经办、发起
            case R.id.tv_filter_tab1:
                // The tag must be set before showFilterWindow, because that method, dissMiss and
                // doOnClick all use it to choose the tab. The current choice is also marked in the
                // list.
                filterListAdapter.setTag("tab1");
                filterListAdapter.setCurrentItem(typeBean);
                filterListAdapter.setClickLisener(this);
                showFilterWindow(v, filterList1);
                break;

            // 状态
            case R.id.tv_filter_tab2:
                filterListAdapter.setTag("tab2");
                filterListAdapter.setCurrentItem(statusBean);
                filterListAdapter.setClickLisener(this);
                showFilterWindow(v, filterList2);
                break;
        }
    }

    // 展示下啦filter
    private void showFilterWindow(View v, List<FilterBean> filterList) {
        // The open tab's arrow turns to blue-up while its popup is shown; dissMiss switches it
        // back.
        Drawable drawAble = ResourcesCompat.getDrawable(getResources(), R.mipmap.triup_blue, null);
        if ("tab1".equals(filterListAdapter.getTag())) {
            tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawAble, null);
        } else {
            tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawAble, null);
        }
        // The popup is built once and reused by both tabs; only its data changes between openings.
        if (dropDownFilterPop == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.popu_dropdown_filter, null);
            // The popup is focusable and ignores touches outside it.
            dropDownFilterPop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            dropDownFilterPop.setTouchable(true);
            dropDownFilterPop.setOutsideTouchable(false);
            ColorDrawable dw = new ColorDrawable(0xB0808080);
            dropDownFilterPop.setBackgroundDrawable(dw);
            dropDownFilterPop.setAnimationStyle(R.style.pop_animation_top);
            RecyclerView recycler_filter = view.findViewById(R.id.recycler_filter);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            recycler_filter.setLayoutManager(layoutManager);
            recycler_filter.setAdapter(filterListAdapter);
            // However the popup closes, dissMiss runs so the arrow icon is restored.
            dropDownFilterPop.setOnDismissListener(() -> {
                dissMiss();
            });
        }
        // Loads the list for the tab being opened before the popup is shown under the tab view.
        filterListAdapter.setData(filterList);
        dropDownFilterPop.showAsDropDown(v);
    }

    /**
     * Runs both from doOnClick and from the popup's dismiss listener. It closes the popup and puts
     * the gray down arrow back on the tab named by the adapter tag.
     */
    private void dissMiss() {
        if (dropDownFilterPop != null) {
            dropDownFilterPop.dismiss();
            Drawable drawAble = getResources().getDrawable(R.mipmap.tridown_gray);
            if ("tab1".equals(filterListAdapter.getTag())) {
                tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawAble, null);
            } else {
                tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawAble, null);
            }
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is switched back on because a previous short page may have disabled it.
        if (this.refreshLayout != null) {
            this.refreshLayout.setEnableLoadmore(true);
        }
        page = 1;
        adapter.clean();
        refreshData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The next page's rows are appended in onSuccess; on failure, onException takes the step
        // back.
        page++;
        refreshData();
    }

    // 选择了筛选项
    @Override
    public void doOnClick(FilterBean bean) {
        // Marks the chosen item in the shared adapter.
        filterListAdapter.setCurrentItem(bean);

        // The tag decides whether the choice replaces the role type or the status.
        if ("tab1".equals(filterListAdapter.getTag())) {
            typeBean = bean;
            tvFilterTab1.setText(typeBean.getName());
        } else {
            statusBean = bean;
            tvFilterTab2.setText(statusBean.getName());
        }
        filterListAdapter.setCurrentItem(bean);
        // autoRefresh fires onRefresh(RefreshLayout), which reloads page 1 with the new choice;
        // then the popup closes.
        refreshLayout.autoRefresh();
        dissMiss();
    }
}
