/*
 * Shows a paged list of knowledge work items fetched from the server, filtered by two drop-down
 * tabs and by a shared filter held by the parent WorkDeskFragment. Pull-to-refresh resets page to
 * 1 and clears the adapter, load-more increments page, and both then call refreshData, which
 * builds a JSON request from the filters and passes this fragment as the HttpTaskListener.
 * onSuccess appends the returned rows, and onException steps page back. EventBus events trigger a
 * reload, fetch the parent's filter again, or patch the status of the row last tapped, whose index
 * is kept in lastPosition. One PopupWindow and one FilterListAdapter serve both tabs, and the
 * adapter's tag records which tab opened the popup.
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

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.AuditingKnowledgeActivity;
import com.renroria.yunlong.activity.me.KnowInformationActivity;
import com.renroria.yunlong.adapter.DealKnowledgeAdapter;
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
 * 已办知识
 */
public class DealKnowledgeFragment extends BaseRefreshFragment implements HttpTaskListener, BaseRecyclerViewAdapter.OnItemClickLitener, View.OnClickListener, OnRefreshLoadmoreListener, FilterListAdapter.ClickLisener {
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
    private DealKnowledgeAdapter adapter;
    private PopupWindow dropDownFilterPop;
    /**
     * Selected tab-one entry, whose code becomes bizKind in refreshData; the selected tab-two
     * entry below supplies the nowStat value.
     */
    private FilterBean typeBean = null;
    private FilterBean statusBean = null;
    private List<FilterBean> filterList1 = new ArrayList<>();
    private List<FilterBean> filterList2 = new ArrayList<>();
    private FilterListAdapter filterListAdapter;
    /**
     * Filter copied from the parent WorkDeskFragment; it stays null when that parent is absent,
     * and refreshData then substitutes an empty WorkPageFilterBean.
     */
    private WorkPageFilterBean pageFilterBean;
    /**
     * One-based page number sent with each request; it moves with refresh, load-more and failures.
     */
    private int page = 1;
    /**
     * Adapter index of the row last tapped, or -1 when none; onResume resets it.
     */
    private int lastPosition = -1;


    @Override
    public void onPageCheck() {
        // autoRefresh fires the onRefresh(RefreshLayout) callback, so the page reloads from page
        // 1.
        refreshLayout.autoRefresh();
    }


    @Override
    protected void initView() {
        // Registering lets the three @Subscribe methods receive events; initFilterView must run
        // before the tab listeners fire, since it fills both lists and creates filterListAdapter.
        EventBus.getDefault().register(this);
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
            int totalDy = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // totalDy grows more negative as content scrolls toward later items: scrolling
                // down 400 px gives -400, then up 100 gives -300 (button shown), then up another
                // 200 gives -100 (button hidden).
                totalDy = totalDy - dy;

                boolean visiable = Math.abs(dy) > 0;
                if (visiable) {
                    // Scrolling toward later items always hides the button; it appears only while
                    // scrolling back up and still more than 150 px from the top.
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

        adapter = new DealKnowledgeAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkDeskFreshEvent event) {
        if (event.getRefreshTag() == WorkDeskFreshEvent.KNOWLEDGE) {
            // After a 200 ms delay, repeats the pull-to-refresh reset and then scrolls to the row
            // last tapped.
            new Handler().postDelayed(() -> {
                refreshLayout.setEnableLoadmore(true);
                page = 1;
                adapter.clean();
                refreshData();
                recyclerView.scrollToPosition(lastPosition);
            }, 200);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterResult(ClickEvent event) {
        String tag = event.getClickEventName();
        switch (tag) {
            case "RETURN_FILTER":
                // Takes the parent's current filter; the reload runs only when this page is
                // visible, so a hidden page just keeps the filter until its next refresh.
                if (getParentFragment() instanceof WorkDeskFragment) {
                    pageFilterBean = ((WorkDeskFragment) getParentFragment()).getCurrentFilter(getClass().getName());
                }
                if (getUserVisibleHint()) {
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }

    private void initFilterView() {
        if (getParentFragment() instanceof WorkDeskFragment) {
            pageFilterBean = ((WorkDeskFragment) getParentFragment()).getCurrentFilter(getClass().getName());
        }

        // The first entry is the default, and its code is what refreshData sends as bizKind.
        filterList1.add(new FilterBean("1", "我的待办"));
        filterList1.add(new FilterBean("3", "我的发起"));

        typeBean = filterList1.get(0);
        tvFilterTab1.setText(typeBean.getName());

        // The first entry has an empty code, and that empty string is sent as nowStat.
        filterList2.add(new FilterBean("", "全部状态"));
        filterList2.add(new FilterBean("0", "审核通过"));
        filterList2.add(new FilterBean("1", "待审核"));
        filterList2.add(new FilterBean("2", "审核不通过"));
        filterList2.add(new FilterBean("3", "废止"));

        statusBean = filterList2.get(0);
        tvFilterTab2.setText(statusBean.getName());

        // This adapter is shared by both tabs; its tag is set on each open to tell them apart.
        filterListAdapter = new FilterListAdapter(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateRefresh(SparePageStateRefreshEvent event) {
        // Only the row at lastPosition is patched with event.nowState; this needs the adapter to
        // still hold that index.
        if (lastPosition != -1) {
            boolean isRefresh = event.isRefresh;
            ((UpcomingBean.Rows) adapter.getData().get(lastPosition)).setNowStat(event.nowState);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lastPosition = -1;
        // Reloads from page 1 every time the fragment returns to the foreground.
        refreshLayout.autoRefresh();
    }

    public void refreshData() {
        if (pageFilterBean == null) {
            pageFilterBean = new WorkPageFilterBean();
        }

        // The filter icon turns blue or gray according to the shared filter's isBlueIco flag.
        if (pageFilterBean.isBlueIco()) {
            icFilter.setImageResource(R.mipmap.ic_filter_blue);
        } else {
            icFilter.setImageResource(R.mipmap.ic_filter_gray);
        }

        Map<String, String> map = new HashMap<>();
        map.put("kind", "5");
        map.put("startDate", pageFilterBean.getStartDate());
        map.put("endDate", pageFilterBean.getEndDate());
        map.put("contractId", pageFilterBean.getContractId());
        map.put("content", StringUtils.value(pageFilterBean.getTitles()));
        map.put("page", page + "");
        // The page size of 20 must match the threshold in onSuccess; for example, page 3 is sent
        // as "3" with rows "20".
        map.put("rows", 20 + "");
        map.put("nowStat", statusBean != null ? statusBean.getCode() : "");
        // companyType, serviceLoginBean and ownerBean are inherited fields; for any other
        // companyType value, neither currentUserId nor a company code is sent.
        if ("2".equals(companyType)) {
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            map.put("ownerCode", pageFilterBean.getCompanyCode());
        } else if ("1".equals(companyType)) {
            map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            map.put("serviceProviderCode", pageFilterBean.getCompanyCode());
        }
        // Defaults to "1" when no type is selected, the same code as the first tab-one entry.
        String bizKind = "1";
        if (typeBean != null) {
            bizKind = typeBean.getCode();
        }
        // Passing this routes the response to onSuccess or onException.
        ServiceRequestManager.getManager().getWorkList(getContext(), bizKind, JsonMapListUtil.mapToJson(map), this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_upcoming;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Kept so onStateRefresh and the delayed reload can find this row again.
        lastPosition = position;
        UpcomingBean.Rows bean = (UpcomingBean.Rows) adapter.getData().get(position);

        // A nowStat of "1" opens AuditingKnowledgeActivity; every other value opens
        // KnowInformationActivity, both with the row's key.
        if ("1".equals(bean.getNowStat())) {
            AuditingKnowledgeActivity.openActivity(getContext(), StringUtils.value(bean.getMajorkey()));
        } else {
            KnowInformationActivity.openActivity(getContext(), StringUtils.value(bean.getMajorkey()));
        }

    }

    @Override
    public void onSuccess(int what, String result) {
        // refreshLayout is null once the view bindings are cleared, so a response that arrives
        // late is dropped.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        UpcomingBean upcomingBean = new Gson().fromJson(result, UpcomingBean.class);
        // A non-200 code or null rows shows the empty view, even if earlier pages are already
        // loaded.
        if (upcomingBean.getMessage().getCode() == 200 && upcomingBean.getRows() != null) {
            adapter.addAll(upcomingBean.getRows());
            // A short page marks the end of the list; for example, 7 rows stops load-more.
            if (CollectionUtil.getCount(upcomingBean.getRows()) < 20) {
                refreshLayout.finishLoadmoreWithNoMoreData();
            }

            // Counts everything in the adapter, not just this page, so an empty later page still
            // shows content.
            if (CollectionUtil.getCount(adapter.getData()) == 0) {
                stateLayout.showEmptyView();
            } else {
                // A full page clears any earlier no-more-data state; a short page keeps it.
                if (CollectionUtil.getCount(upcomingBean.getRows()) >= 20) {
                    refreshLayout.resetNoMoreData();
                }
                stateLayout.showContentView();
            }
        } else {
            stateLayout.showEmptyView();
        }
    }

    @Override
    public void onException(int what, String error) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            stateLayout.showErrorView();
        }

        // Steps back so the next load-more asks for the failed page again: a load-more from 2 to 3
        // that fails returns page to 2, and the next load-more requests 3 again.
        page--;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_filter:
                // Opens the parent's common filter window; its result comes back as a
                // RETURN_FILTER event.
                if (getParentFragment() instanceof WorkDeskFragment) {
                    ((WorkDeskFragment) getParentFragment()).showCommonFilterWindow(getView());
                }
                break;

            case R.id.tv_filter_tab1:
                // The tag must be set before showFilterWindow, because it, doOnClick and dissMiss
                // all read it to pick the tab.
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
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadmore(true);
        page = 1;
        // Clearing before the request makes onSuccess's append start from an empty list.
        adapter.clean();
        refreshData();
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        // The page number is incremented before the request, and onException undoes it on failure.
        page++;
        refreshData();
    }

    private void showFilterWindow(View anchorView, List<FilterBean> filterList) {
        // An up arrow marks the open tab; dissMiss puts the down arrow back.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.triup_blue, null);
        if ("tab1".equals(filterListAdapter.getTag())) {
            tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        // The popup is built lazily once; later calls only swap the adapter's list and show it
        // again.
        if (dropDownFilterPop == null) {
            View mPopView = LayoutInflater.from(getContext()).inflate(R.layout.popu_dropdown_filter, null);
            // The focusable flag lets the popup take touches and key events while it is shown.
            dropDownFilterPop = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            dropDownFilterPop.setTouchable(true);
            dropDownFilterPop.setOutsideTouchable(false);
            ColorDrawable cd = new ColorDrawable(0xb0808080);
            dropDownFilterPop.setBackgroundDrawable(cd);
            dropDownFilterPop.setAnimationStyle(R.style.pop_animation_top);

            RecyclerView recyclerFilter = mPopView.findViewById(R.id.recycler_filter);
            recyclerFilter.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerFilter.setAdapter(filterListAdapter);
            // Any dismissal, including by the back key, restores the arrow of the tab named by the
            // adapter's tag.
            dropDownFilterPop.setOnDismissListener(() -> dissMiss());
        }
        filterListAdapter.setData(filterList);
        dropDownFilterPop.showAsDropDown(anchorView);
    }

    private void dissMiss() {
        if (dropDownFilterPop != null) {
            dropDownFilterPop.dismiss();
            Drawable drawable = getResources().getDrawable(R.mipmap.tridown_gray);
            if ("tab1".equals(filterListAdapter.getTag())) {
                tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        }
    }

    @Override
    public void doOnClick(FilterBean filterBean) {
        filterListAdapter.setCurrentItem(filterBean);
        if ("tab1".equals(filterListAdapter.getTag())) {
            typeBean = filterBean;
            tvFilterTab1.setText(filterBean.getName());
        } else {
            statusBean = filterBean;
            tvFilterTab2.setText(filterBean.getName());
        }
        filterListAdapter.setCurrentItem(filterBean);
        refreshLayout.autoRefresh();
        dissMiss();
    }
}
