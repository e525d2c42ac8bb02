/*
 * Shows a paged list of applications, filtered by three drop-down tabs for scope, application type
 * and status, and opens the detail screen for a tapped row. initView registers for EventBus
 * events, fills the three option lists and sets up the refresh layout. A pull-to-refresh resets
 * page to 1 and clears the adapter, while load-more increments page; both call refreshData, which
 * sends the selected codes to getWorkList with this fragment as listener. onSuccess appends rows
 * and uses the 20-row page size to decide whether more data exists, and onException rolls page
 * back. Picking an option in the shared popup stores it and triggers a fresh refresh.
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
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.activity.work.ApplyInformationActivity;
import com.renroria.yunlong.adapter.ApplyListAdapter;
import com.renroria.yunlong.adapter.FilterListAdapter;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.ApplyListBean;
import com.renroria.yunlong.bean.FilterBean;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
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

public class DealApplyFragment extends BaseRefreshFragment implements View.OnClickListener, OnRefreshLoadmoreListener, HttpTaskListener, FilterListAdapter.ClickLisener, BaseRecyclerViewAdapter.OnItemClickLitener {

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

    //下拉列表
    private PopupWindow dropDownFilterPop;
    /**
     * One adapter serves all three tabs; its tag records which tab opened the popup, and
     * showFilterWindow, dissMiss and doOnClick branch on that tag.
     */
    private FilterListAdapter filterListAdapter;

    //下拉列表的点击条目
    private FilterBean typeBean1 = null; //我的
    /**
     * Current selections for each tab; their codes go straight into the refreshData request, so
     * all three must be non-null before the first refresh.
     */
    private FilterBean typeBean2 = null; // 类型
    private FilterBean statusBean = null; // 状态

    /**
     * Option lists for the three tabs, filled once in initFilterView; the first entry of each is
     * the default selection.
     */
    private List<FilterBean> filterList1 = new ArrayList<>();
    private List<FilterBean> filterList2 = new ArrayList<>();
    private List<FilterBean> filterList3 = new ArrayList<>();


    /**
     * Holds the rows loaded so far; it is cleared on refresh and appended to on every successful
     * page.
     */
    private ApplyListAdapter adapter;
    private ServiceRequestManager manager;

    /**
     * One-based page number: reset to 1 on refresh, incremented on load-more, and decremented on
     * failure only while above 1.
     */
    private int page = 1;

    /**
     * Set only in onItemClick; stays -1 until a row has been tapped.
     */
    private int lastPosition = -1; // 修改了一项，动态刷新需要
    /**
     * Set by a desk refresh so the list scrolls back to lastPosition once its rows arrive.
     */
    private boolean scrollBackPending = false;


    /**
     * Every id that DealApplyFragment_ViewBinding looks up must exist in this layout, because each
     * lookup is required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_upcoming;
    }

    @Override
    protected void initView() {
        // Without this registration, onRefresh(WorkDeskFreshEvent) would never receive desk
        // refresh events.
        EventBus.getDefault().register(this);

        // Runs before anything can request data, because it sets typeBean1, typeBean2 and
        // statusBean, which refreshData dereferences.
        initFilterView();

        //Tab
        tvFilterTab3.setVisibility(View.VISIBLE);
        tvFilterTab1.setOnClickListener(this);
        tvFilterTab2.setOnClickListener(this);
        tvFilterTab3.setOnClickListener(this);

        //右上角
        icFilter.setVisibility(View.VISIBLE);
        icFilter.setImageResource(R.mipmap.icon_gray_search);
        icFilter.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Blocks touches on the content while a refresh or load-more is running, so a row cannot
        // be tapped as the adapter is cleared.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);

        adapter = new ApplyListAdapter(getContext());
        manager = ServiceRequestManager.getManager();

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * The "my to-do" option with code 1 is added only for admin or asset-manager users, checked
     * against ownerBean when the company type is "1" and against serviceLoginBean otherwise. For
     * anyone else the list starts with code 3, so that becomes the default.
     */
    private void initFilterView() {
        //我的XX
        if ("1".equals(YunLongApplication.getCompanyType())) {
            if (AppHelper.isAdminOrAssetMgr(ownerBean)) {
                filterList1.add(new FilterBean("1", "我的待办"));
            }
        } else {
            if (AppHelper.isAdminOrAssetMgr(serviceLoginBean)) {
                filterList1.add(new FilterBean("1", "我的待办"));
            }
        }
        filterList1.add(new FilterBean("3", "我的经办"));
        filterList1.add(new FilterBean("2", "我的发起"));

        // Example: for a non-admin, filterList1 is [3, 2], so the first request sends type "3".
        typeBean1 = filterList1.get(0);
        tvFilterTab1.setText(typeBean1.getName());
        tvFilterTab1.setOnClickListener(this);


        //类型
        filterList2.add(new FilterBean("", "处理类型"));
        filterList2.add(new FilterBean("1", "领用"));
        filterList2.add(new FilterBean("2", "维修"));
        filterList2.add(new FilterBean("3", "借用"));
        filterList2.add(new FilterBean("4", "退库"));
        filterList2.add(new FilterBean("5", "报废"));
        filterList2.add(new FilterBean("6", "信息变更"));

        filterList2.add(new FilterBean("8", "调拨"));
        // Option "9" is added only when companyType equals "1"; this reads the companyType field,
        // while the check above calls YunLongApplication.getCompanyType().
        if ("1".equals(companyType)) {
            filterList2.add(new FilterBean("9", "归还"));
        }

        typeBean2 = filterList2.get(0);
        tvFilterTab2.setText(typeBean2.getName());
        tvFilterTab2.setOnClickListener(this);


        //状态
        //申请状态，1待审核，2审核通过，3审核不通过，5完成 6 还原
        filterList3.add(new FilterBean("", "全部状态"));
        filterList3.add(new FilterBean("1", "待审核"));
        filterList3.add(new FilterBean("2", "审核通过"));
        filterList3.add(new FilterBean("3", "审核不通过"));
        filterList3.add(new FilterBean("5", "完成"));
        filterList3.add(new FilterBean("6", "还原"));
        // The status default also carries an empty code, so orderStatus starts empty.
        statusBean = filterList3.get(0);
        tvFilterTab3.setText(statusBean.getName());
        tvFilterTab3.setOnClickListener(this);


        // Created with no data; showFilterWindow hands it the matching tab's list each time the
        // popup opens.
        filterListAdapter = new FilterListAdapter(getContext());
    }

    // 动态刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkDeskFreshEvent event) {
        // Only events tagged 10008 act here; this fragment ignores other tags on the same event
        // type.
        if (event.getRefreshTag() == 10008) {
            // The refresh runs 100 ms later, and the null check covers the views having been
            // unbound by then. Once the rows arrive, onSuccess scrolls back to the last clicked
            // item, or to -1 if none was clicked.
            new Handler().postDelayed(() -> {
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                    scrollBackPending = true;
                }
            }, 100);
        }
    }

    /**
     * autoRefresh leads to onRefresh(RefreshLayout), so this reloads from page 1 with the current
     * filters.
     */
    @Override
    public void onPageCheck() {
        refreshLayout.autoRefresh();
    }

    /**
     * Each tab branch tags the shared adapter, marks that tab's current choice as selected, and
     * re-registers this fragment as the click listener before opening the popup with the tab's
     * list.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_tab1:
                filterListAdapter.setTag("tab1");
                filterListAdapter.setCurrentItem(typeBean1);
                filterListAdapter.setClickLisener(this);
                showFilterWindow(view, filterList1);
                break;
            case R.id.tv_filter_tab2:
                filterListAdapter.setTag("tab2");
                filterListAdapter.setCurrentItem(typeBean2);
                filterListAdapter.setClickLisener(this);
                showFilterWindow(view, filterList2);


                break;
            case R.id.tv_filter_tab3:
                filterListAdapter.setTag("tab3");
                filterListAdapter.setCurrentItem(statusBean);
                filterListAdapter.setClickLisener(this);
                showFilterWindow(view, filterList3);
                break;
            case R.id.iv_top:
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.ic_filter:
                // The search icon opens a separate search screen and passes this fragment's class.
                CommonSearchActivity.OpenActivityFromApply(getActivity(), view, getClass());
                break;
        }
    }

    /**
     * Flips the arrow on the tab named by the adapter tag to the up icon, builds the popup on
     * first use, and on every call loads the given list into the shared adapter before showing the
     * popup under the tapped tab.
     */
    private void showFilterWindow(View view, List<FilterBean> list) {
        Drawable arrowDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.triup_blue, null);
        if ("tab1".equals(filterListAdapter.getTag())) {
            tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        } else if ("tab2".equals(filterListAdapter.getTag())) {
            tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        } else {
            tvFilterTab3.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        }
        // The popup and its RecyclerView are created once and reused for all three tabs; only the
        // adapter data changes between openings.
        if (dropDownFilterPop == null) {
            View dropView = LayoutInflater.from(getContext()).inflate(R.layout.popu_dropdown_filter, null);
            // Passing true makes the popup focusable, so it takes input until it is dismissed.
            dropDownFilterPop = new PopupWindow(dropView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            dropDownFilterPop.setTouchable(true);
            dropDownFilterPop.setOutsideTouchable(false);
            ColorDrawable dw = new ColorDrawable(0xb0808080);
            dropDownFilterPop.setBackgroundDrawable(dw);
            dropDownFilterPop.setAnimationStyle(R.style.pop_animation_top);

            RecyclerView recyclerFilter = dropView.findViewById(R.id.recycler_filter);
            recyclerFilter.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerFilter.setAdapter(filterListAdapter);
            // Any dismissal goes through dissMiss, so the tab arrow is restored even when the user
            // closes the popup without picking an option.
            dropDownFilterPop.setOnDismissListener(() -> {
                dissMiss();
            });
        }
        filterListAdapter.setData(list);
        dropDownFilterPop.showAsDropDown(view);
    }

    /**
     * Closes the popup and resets the tab named by the adapter tag to the down arrow; the default
     * branch covers tab3. The tag must be non-null here for the string switch, which holds because
     * the popup opens only after onClick has set it.
     */
    private void dissMiss() {
        if (dropDownFilterPop != null) {
            dropDownFilterPop.dismiss();
            Drawable drawable = getResources().getDrawable(R.mipmap.tridown_gray);
            switch (filterListAdapter.getTag()) {
                case "tab1":
                    tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    break;
                case "tab2":
                    tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    break;
                default:
                    tvFilterTab3.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    break;
            }

        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is switched back on for the new first page.
        refreshLayout.setEnableLoadmore(true);
        page = 1;
        // Clearing first makes the addAll in onSuccess rebuild the list from scratch rather than
        // append to old rows.
        adapter.clean();
        refreshData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // If this page fails, onException decrements page, so the next load-more asks for the same
        // page again.
        page++;
        refreshData();
    }

    /**
     * Builds the work-list request from the three selected codes and the current page, with a
     * fixed page size of 20. The same 20 is the threshold in onSuccess. Example: the second
     * load-more after a refresh sends page "3" and rows "20".
     */
    public void refreshData() {
        Map<String, String> params = new HashMap<>();
        params.put("currentUserId", getCurrentUserId());
        params.put("type", typeBean1.getCode());   // 类型：1我的待办，2我的发起，3我的经办
        params.put("orderType", typeBean2.getCode());      //申请类型
        params.put("orderStatus", statusBean.getCode());   //申请状态，1待审核，2审核通过，3审核不通过，5完成，6 还原
        params.put("titles", "");
        params.put("page", page + "");
        params.put("rows", "20");

        // The result comes back through this fragment's HttpTaskListener callbacks, onSuccess or
        // onException.
        manager.getWorkList(getContext(), getClass().getName(), JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onSuccess(int flag, String json) {
        // Only flag 3 is handled; any other flag is ignored.
        if (flag == 3) {
            // The views may already be unbound when a late response arrives, so the fragment stops
            // here.
            if (refreshLayout == null) {
                return;
            }
            // Both finish calls run whichever gesture started the request, so neither spinner is
            // left running.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();

            ApplyListBean bean = new Gson().fromJson(json, ApplyListBean.class);
            // Only a message code of 200 updates the list; any other code leaves the adapter and
            // state views as they were.
            if (bean.getMessage().getCode() == 200) {
                adapter.addAll(bean.getRows());
                // A pending desk refresh scrolls back to the last tapped row right after the new
                // rows are added, and clears the flag so later pages do not scroll.
                if (scrollBackPending) {
                    scrollBackPending = false;
                    recyclerView.scrollToPosition(lastPosition);
                }
                // A short page marks the end, so further load-more stops. Example: 13 rows come
                // back, 13 < 20, so finishLoadmoreWithNoMoreData runs.
                if (CollectionUtil.getCount(bean.getRows()) < 20) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }

                // Checks the whole adapter, not just this page, so an empty later page still keeps
                // the loaded rows on screen.
                if (adapter.getData().size() == 0 || adapter.getData() == null) {
                    stateLayout.showEmptyView();
                } else {
                    // A non-empty list resets the no-more-data state unless this page came back
                    // short.
                    if (CollectionUtil.getCount(bean.getRows()) >= 20) {
                        refreshLayout.resetNoMoreData();
                    }
                    stateLayout.showContentView();
                }
            }
        }
    }

    @Override
    public void onException(int flag, String json) {
        // Page 1 is never decremented, so a failed refresh retries page 1.
        if (page > 1) {
            page--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            // The error view replaces the list, which onRefresh has already cleared when the
            // failure came from a refresh.
            stateLayout.showErrorView();
        }
    }

    /**
     * Stores the chosen option into the selection named by the adapter tag and updates that tab's
     * label. It then starts a refresh, which reloads from page 1 with the new code, and finally
     * closes the popup and restores the arrow through dissMiss.
     */
    @Override
    public void doOnClick(FilterBean bean) {
        filterListAdapter.setCurrentItem(bean);
        if ("tab1".equals(filterListAdapter.getTag())) {
            typeBean1 = bean;
            tvFilterTab1.setText(bean.getName());
        } else if ("tab2".equals(filterListAdapter.getTag())) {
            typeBean2 = bean;
            tvFilterTab2.setText(bean.getName());
        } else {
            statusBean = bean;
            tvFilterTab3.setText(bean.getName());
        }
        filterListAdapter.setCurrentItem(bean);

        refreshLayout.autoRefresh();
        dissMiss();
    }

    /**
     * Records the tapped position for a later desk-refresh scroll-back, then opens the detail
     * screen with the row's order id and order type converted by StringUtils.value.
     */
    @Override
    public void onItemClick(View view, int position) {
        lastPosition = position;
        ApplyListBean.RowsBean applyListBean = adapter.getItem(position);
        ApplyInformationActivity.openActivity(getContext(), StringUtils.value(applyListBean.getOrderId()), StringUtils.value(applyListBean.getOrderType()));
    }
}
