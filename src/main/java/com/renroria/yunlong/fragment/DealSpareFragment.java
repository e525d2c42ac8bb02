/*
 * Shows a paged list of spare-part work items and reloads it whenever its filters change. Each
 * request is built in refreshData from three sources: the parent WorkDeskFragment's shared filter,
 * the type tab (typeBean) and the status tab (statusBean). Pull-to-refresh resets page to 1 and
 * clears the adapter, while load-more increments page. The HTTP callbacks append the returned
 * rows, or roll back page when a request fails. EventBus events can force a reload, pick up a new
 * parent filter or patch the state of the last opened row, and lastPosition ties these to
 * onItemClick.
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
import com.renroria.yunlong.activity.work.SpareInformationActivity;
import com.renroria.yunlong.adapter.DealSpareAdapter;
import com.renroria.yunlong.adapter.FilterListAdapter;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.FilterBean;
import com.renroria.yunlong.bean.UpcomingBean;
import com.renroria.yunlong.event.ClickEvent;
import com.renroria.yunlong.event.SparePageStateRefreshEvent;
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
 * 工作-备件列表
 */
public class DealSpareFragment extends BaseRefreshFragment implements HttpTaskListener,
        BaseRecyclerViewAdapter.OnItemClickLitener, View.OnClickListener, OnRefreshLoadmoreListener,
        FilterListAdapter.ClickLisener {


    /**
     * Uses autoRefresh rather than calling refreshData directly, so the reload passes through
     * onRefresh(RefreshLayout), which resets the page and clears old rows first.
     */
    @Override
    public void onPageCheck() {
        refreshLayout.autoRefresh();
    }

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
    private DealSpareAdapter adapter;
    private WorkPageFilterBean pageFilterBean;
    private PopupWindow dropDownFilterPop;
    /**
     * Selected type tab; its code becomes the work-type argument of getWorkList.
     */
    private FilterBean typeBean = null;
    /**
     * Selected status tab; its code is sent as nowStat, where an empty code means all states.
     */
    private FilterBean statusBean = null;
    private FilterListAdapter filterListAdapter;
    private List<FilterBean> filterList1 = new ArrayList<>();
    private List<FilterBean> filterList2 = new ArrayList<>();
    /**
     * 1-based page number, incremented by load-more and rolled back by onException.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_upcoming;
    }

    @Override
    protected void initView() {
        // Registration is what lets the three @Subscribe methods below receive WorkDeskFreshEvent,
        // ClickEvent and SparePageStateRefreshEvent.
        EventBus.getDefault().register(this);
        initFilterView();

        tvFilterTab1.setOnClickListener(this);
        tvFilterTab2.setOnClickListener(this);
        icFilter.setOnClickListener(this);

        // Blocks touches on the list while a request is running, so a row cannot be clicked while
        // the adapter is being cleared or filled.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running offset with the sign flipped: scrolling toward the end makes it negative.
            int totalDy = 0;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolling 400px down leaves totalDy at -400; scrolling back 50px leaves
                // -350, which is below -150, so the back-to-top button shows.
                totalDy -= dy;
                if (Math.abs(dy) > 0) {
                    if (dy > 0) {
                        ivTop.setVisibility(View.GONE);
                    } else if (dy < 0) {
                        // 向上滚动超过一定距离才显示回到顶部按钮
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

        adapter = new DealSpareAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickLitener(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkDeskFreshEvent sEvent) {
        // Only events tagged SPARE reload this list, so desk refreshes meant for other pages are
        // ignored.
        if (sEvent.getRefreshTag() == WorkDeskFreshEvent.SPARE) {
            // The reload runs 200 ms later on the main thread and repeats the steps of
            // onRefresh(RefreshLayout) without the pull animation.
            new Handler().postDelayed(() -> {
                refreshLayout.setEnableLoadmore(true);
                page = 1;
                adapter.clean();
                refreshData();

                // The scroll back to lastPosition waits for the reloaded rows in onSuccess;
                // lastPosition is -1 after onResume.
                scrollBackPending = true;
            }, 200);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterResult(ClickEvent sEvent) {
        switch (sEvent.getClickEventName()) {
            case "RETURN_FILTER":
                 // 筛选列表返回结果
                if (getParentFragment() instanceof WorkDeskFragment) {
                    // Re-reads the shared filter so that the next refreshData call sends the new
                    // values.
                    pageFilterBean = ((WorkDeskFragment) getParentFragment()).getCurrentFilter(getClass().getName());
                }
                // A hidden page only stores the new filter; it reaches the server with the next
                // request this page makes.
                if (getUserVisibleHint()) {
                    refreshLayout.autoRefresh();
                }
                break;

        }
    }

    /**
     * Fills both tab lists and selects the first entry of each, so by default the type code is "1"
     * and the status code is "" (all states).
     */
    private void initFilterView() {
        if (getParentFragment() instanceof WorkDeskFragment) {
            pageFilterBean = ((WorkDeskFragment) getParentFragment()).getCurrentFilter(getClass().getName());
        }

        filterList1.add(new FilterBean("1", "我的待办"));
        filterList1.add(new FilterBean("2", "我的经办"));
        filterList1.add(new FilterBean("3", "我的发起"));

        typeBean = filterList1.get(0);
        tvFilterTab1.setText(typeBean.getName());

        filterList2.add(new FilterBean("", "全部状态"));
        filterList2.add(new FilterBean("1", "待审核"));
        filterList2.add(new FilterBean("2", "审核通过"));
        filterList2.add(new FilterBean("3", "审核不通过"));

        statusBean = filterList2.get(0);
        tvFilterTab2.setText(statusBean.getName());

        filterListAdapter = new FilterListAdapter(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateRefresh(SparePageStateRefreshEvent sEvent) {
        // lastPosition is reset to -1 in onResume, so this patch applies only while this fragment
        // is paused, for example while the detail screen opened by onItemClick is in front.
        if (lastPosition != -1) {
            boolean isRefresh = sEvent.isRefresh;
            ((UpcomingBean.Rows) adapter.getData().get(lastPosition)).setNowStat(sEvent.nowState);
            // Only the nowStat of that row is changed in memory; nothing is reloaded from the
            // server.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lastPosition = -1;
    }

    public void refreshData() {
        // Falls back to an empty filter when the parent supplied none, so the getters below have
        // an object to read.
        if (pageFilterBean == null) {
            pageFilterBean = new WorkPageFilterBean();
        }
        // The filter icon turns blue or gray according to the shared filter, so the icon is
        // updated on every request.
        if (pageFilterBean.isBlueIco()) {
            icFilter.setImageResource(R.mipmap.ic_filter_blue);
        } else {
            icFilter.setImageResource(R.mipmap.ic_filter_gray);
        }

        Map<String, String> map = new HashMap<>();
        //4：备件
        map.put("kind", "4");
        map.put("startDate", pageFilterBean.getStartDate());
        map.put("endDate", pageFilterBean.getEndDate());
        map.put("contractId", pageFilterBean.getContractId());
        map.put("content", StringUtils.value(pageFilterBean.getTitles()));

        // page and rows are sent as strings; the page size of 20 must match the "< 20" end-of-data
        // check in onSuccess.
        map.put("page", page + "");
        map.put("rows", "20");

        map.put("nowStat", statusBean != null ? statusBean.getCode() : "");

        // companyType, serviceLoginBean and ownerBean come from the base class. Type "2" sends the
        // owner code and type "1" sends the service provider code, both taken from the filter; any
        // other type sends neither user id nor company code.
        if ("2".equals(companyType)) {
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            map.put("ownerCode", pageFilterBean.getCompanyCode());
        } else if ("1".equals(companyType)) {
            map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            map.put("serviceProviderCode", pageFilterBean.getCompanyCode());
        }

        String type = "1";
        if (typeBean != null) {
            type = typeBean.getCode();
        }
        ServiceRequestManager.getManager().getWorkList(getContext(), type, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Index of the last clicked row, used by onStateRefresh and the scroll-back; -1 means none.
     */
    private int lastPosition = -1;
    /**
     * Set by a desk refresh so the list scrolls back to lastPosition once its rows arrive.
     */
    private boolean scrollBackPending = false;

    @Override
    public void onItemClick(View view, int position) {
        // The position is kept so a later state event or desk refresh can find this row again.
        lastPosition = position;
        UpcomingBean.Rows rows = (UpcomingBean.Rows) adapter.getData().get(position);

        SpareInformationActivity.openActivity(getContext(), rows.getRequestId() + "", rows.getOutsourceFlag(), rows.getMajorkey());
    }

    @Override
    public void onSuccess(int taskCode, String result) {
        // A null refreshLayout means the views were unbound before the response arrived, so
        // nothing is updated.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        UpcomingBean bean = new Gson().fromJson(result, UpcomingBean.class);
        if (bean.getMessage().getCode() == 200) {
            // Rows are appended; a refresh cleared the adapter beforehand, so page 1 replaces the
            // list and later pages extend it.
            adapter.addData(bean.getRows());
            if (scrollBackPending) {
                scrollBackPending = false;
                // Runs only after a desk refresh, once the reloaded rows exist to scroll to.
                recyclerView.scrollToPosition(lastPosition);
            }

            // The no-more flag is cleared first, then set again when this page is short, e.g. 13
            // rows out of 20 ends load-more.
            refreshLayout.resetNoMoreData();
            if (CollectionUtil.getCount(bean.getRows()) < 20) {
                refreshLayout.finishLoadmoreWithNoMoreData();
            }

            // An empty adapter after a successful response shows the empty view instead of the
            // list.
            if (adapter.getData().size() == 0 || adapter.getData() == null) {
                stateLayout.showEmptyView();
            } else {
                stateLayout.showContentView();
            }
        }
    }

    @Override
    public void onException(int code, String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            stateLayout.showErrorView();
        }
        // Undoes the increment from onLoadmore so that the next load-more asks for the same page
        // again.
        page--;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // One FilterListAdapter serves both tabs; its tag records which tab opened the popup,
            // and doOnClick and dissMiss read that tag.
            case R.id.tv_filter_tab1:
                filterListAdapter.setTag("tab1");
                filterListAdapter.setCurrentItem(typeBean);
                filterListAdapter.setClickLisener(this);
                showFilterWindow(v, filterList1);
                break;
            case R.id.tv_filter_tab2:
                filterListAdapter.setTag("tab2");
                filterListAdapter.setCurrentItem(statusBean);
                filterListAdapter.setClickLisener(this);
                showFilterWindow(v, filterList2);
                break;
            case R.id.iv_top:
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.ic_filter:
                // The date, contract and company filter belongs to the parent page; its result
                // comes back as a RETURN_FILTER ClickEvent.
                if (getParentFragment() instanceof WorkDeskFragment) {
                    ((WorkDeskFragment) getParentFragment()).showCommonFilterWindow(getView());
                }
                break;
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
        page++;
        refreshData();
    }

    private void showFilterWindow(View view, List<FilterBean> list) {
        Drawable drawable_down = ResourcesCompat.getDrawable(getResources(), R.mipmap.triup_blue, null);
        // The arrow on the tab that opened the popup flips up; dissMiss sets it back down.
        if ("tab1".equals(filterListAdapter.getTag())) {
            tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_down, null);
        } else {
            tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_down, null);
        }

        // The popup is built once and reused, and the tab's list is swapped in each time before it
        // is shown.
        if (dropDownFilterPop == null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popu_dropdown_filter, null);
            dropDownFilterPop = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            dropDownFilterPop.setTouchable(true);
            dropDownFilterPop.setOutsideTouchable(false);
            ColorDrawable dw = new ColorDrawable(0xb0808080);
            dropDownFilterPop.setBackgroundDrawable(dw);
            dropDownFilterPop.setAnimationStyle(R.style.pop_animation_top);

            RecyclerView recycler_filter = contentView.findViewById(R.id.recycler_filter);
            recycler_filter.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_filter.setAdapter(filterListAdapter);

            // A dismissal from outside the list still resets the tab arrow through dissMiss.
            dropDownFilterPop.setOnDismissListener(() -> dissMiss());
        }

        filterListAdapter.setData(list);

        dropDownFilterPop.showAsDropDown(view);
    }

    /**
     * Called both by the dismiss listener and after a selection, so either way the active tab's
     * arrow returns to gray and down.
     */
    private void dissMiss() {
        if (dropDownFilterPop != null) {
            dropDownFilterPop.dismiss();

            Drawable drawable_down = getResources().getDrawable(R.mipmap.tridown_gray);
            if ("tab1".equals(filterListAdapter.getTag())) {
                tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_down, null);
            } else {
                tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_down, null);
            }
        }
    }

    @Override
    public void doOnClick(FilterBean bean) {
        filterListAdapter.setCurrentItem(bean);
        if ("tab1".equals(filterListAdapter.getTag())) {
            // The tag decides whether the choice sets the work type or the status filter.
            typeBean = bean;
            tvFilterTab1.setText(bean.getName());
        } else {
            statusBean = bean;
            tvFilterTab2.setText(bean.getName());
        }
        filterListAdapter.setCurrentItem(bean);

        // autoRefresh reloads from page 1 with the new selection before the popup closes.
        refreshLayout.autoRefresh();

        dissMiss();
    }
}
