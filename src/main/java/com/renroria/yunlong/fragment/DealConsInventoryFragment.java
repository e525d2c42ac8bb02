/*
 * Shows a paged, pull-to-refresh list of consume inventory records, filtered by a state picked
 * from a drop-down popup, and lets a row be opened, edited or deleted. A pull calls onRefresh
 * directly. A filter change, a page switch, a RESULT_OK return or a WorkDeskFreshEvent tagged
 * 10012 reach it through autoRefresh. onRefresh and onLoadmore both call refreshData, whose
 * answers come back to onSuccess or onException. onSuccess tells the list reply (6001) from the
 * delete reply (6005) and drives the no-more-data and empty/content states. lastPosition, set on
 * each row tap, is shared by the delete notification and the scroll-back after a desk refresh.
 */
package com.renroria.yunlong.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.google.gson.reflect.TypeToken;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.activity.consume.CreateConsInventoryAct;
import com.renroria.yunlong.activity.consume.DetailConsInventoryAct;
import com.renroria.yunlong.adapter.DealConsInventoryAdapter;
import com.renroria.yunlong.adapter.FilterListAdapter;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.CommonListObjBean;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.FilterBean;
import com.renroria.yunlong.bean.consume.ConsInventoryItem;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class DealConsInventoryFragment extends BaseRefreshFragment implements View.OnClickListener, OnRefreshLoadmoreListener, HttpTaskListener, FilterListAdapter.ClickLisener, BaseRecyclerViewAdapter.OnItemClickLitener {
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

    private DealConsInventoryAdapter adapter;

    /**
     * One-based page sent with each list request: reset to 1 by onRefresh, raised by onLoadmore,
     * and lowered again when a list request fails past page 1.
     */
    private int page = 1;
    /**
     * Position of the most recently tapped row, or -1 before any tap; used by the delete reply and
     * the scroll-back.
     */
    private int lastPosition = -1;
    /**
     * Set by a desk refresh so the list scrolls back to lastPosition once its rows arrive.
     */
    private boolean scrollBackPending = false;

    /**
     * The three state options shown in the tab1 popup; each code is sent as the request's state
     * value.
     */
    private List<FilterBean> filterList1 = new ArrayList<>();
    /**
     * Currently selected state option; starts as the first entry and is replaced in doOnClick.
     */
    private FilterBean typeBean1 = null;

    boolean showButton = false;
    boolean isAdmin = false;
    private ServiceRequestManager manager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_upcoming;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        initFilterView();

        tvFilterTab3.setVisibility(View.VISIBLE);

        tvFilterTab1.setOnClickListener(this);
        tvFilterTab2.setVisibility(View.GONE);
        tvFilterTab3.setVisibility(View.GONE);

        icFilter.setVisibility(View.VISIBLE);
        icFilter.setImageResource(R.mipmap.icon_gray_search);
        icFilter.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);

        // Both flags are read once here and passed to the adapter's constructor, so later changes
        // are not seen by it.
        showButton = ModuleUtil.showButton("B", false);
        isAdmin = AppHelper.isAdmin(getCurrentBean());
        adapter = new DealConsInventoryAdapter(getContext(), getCurrentUserId(), showButton, isAdmin);
        manager = ServiceRequestManager.getManager();

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    private void initFilterView() {
        //状态 0-未完成 1-完成 空查所有
        filterList1.add(new FilterBean("", "全部状态"));
        filterList1.add(new FilterBean("0", "未完成"));
        filterList1.add(new FilterBean("1", "已完成"));
        typeBean1 = filterList1.get(0);
        tvFilterTab1.setText(typeBean1.getName());
        tvFilterTab1.setOnClickListener(this);

        // The popup adapter must exist before any tab click, because onClick and showFilterWindow
        // use it without a null check.
        filterListAdapter = new FilterListAdapter(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkDeskFreshEvent event) {
        // Only tag 10012 is handled; the delete reply in onSuccess posts this same tag, so a
        // delete here also reloads this fragment.
        if (event.getRefreshTag()== 10012){
            // The 200 ms delay pushes the refresh to a later main-thread pass; the scroll waits
            // for the reloaded rows in onSuccess. If no row was ever tapped, lastPosition is still
            // -1 when it scrolls.
            new Handler().postDelayed(() -> {
                refreshLayout.setEnableLoadmore(true);
                refreshLayout.autoRefresh();
                scrollBackPending = true;
            }, 200);
        }
    }

    /**
     * 页面切换时刷新
     */
    @Override
    public void onPageCheck() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_filter:
                CommonSearchActivity.OpenActivityFromApply(getActivity(), v, getClass());
                break;
            case R.id.tv_filter_tab1:
                // The tag tells showFilterWindow, dissMiss and doOnClick which tab the shared
                // popup belongs to; tab1 is the only one handled.
                filterListAdapter.setTag("tab1");
                filterListAdapter.setCurrentItem(typeBean1);
                filterListAdapter.setClickLisener(this);
                showFilterWindow(v, filterList1);
                break;
            case R.id.iv_top:
                recyclerView.smoothScrollToPosition(0);
                break;
            default:
                break;
        }

    }

    /**
     * 展开筛选条件
     */
    private PopupWindow dropDownFilterPop;
    private FilterListAdapter filterListAdapter;

    /**
     * Turns the tab arrow up, builds the popup once and reuses it on later calls, and reloads its
     * rows from the given list each time it is shown.
     */
    private void showFilterWindow(View anchor, List<FilterBean> list) {
        Drawable upDrawable;
        upDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.triup_blue, null);
        if ("tab1".equals(filterListAdapter.getTag())) {
            tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
        }

        if (dropDownFilterPop == null) {
            View pop = LayoutInflater.from(getContext()).inflate(R.layout.popu_dropdown_filter, null);
            // The final true makes the popup focusable, so it takes key and touch input while
            // open.
            dropDownFilterPop = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

            dropDownFilterPop.setTouchable(true);
            dropDownFilterPop.setOutsideTouchable(false);

            ColorDrawable dw = new ColorDrawable(0xb0808080);
            dropDownFilterPop.setBackgroundDrawable(dw);
            dropDownFilterPop.setAnimationStyle(R.style.pop_animation_top);

            RecyclerView filterRecyclerView = pop.findViewById(R.id.recycler_filter);
            filterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            filterRecyclerView.setAdapter(filterListAdapter);
            // Routing every dismissal through dissMiss restores the down arrow however the popup
            // closes.
            dropDownFilterPop.setOnDismissListener(() -> dissMiss());
        }
        filterListAdapter.setData(list);
        dropDownFilterPop.showAsDropDown(anchor);
    }

    /**
     * Closes the popup and puts the down arrow back on the tab named by the popup adapter's tag.
     */
    private void dissMiss() {
        if (dropDownFilterPop != null) {
            dropDownFilterPop.dismiss();
            Drawable downDrawable = getResources().getDrawable(R.mipmap.tridown_gray);
            // The tag is set in onClick before the popup can be shown, so it is set by the time
            // this runs.
            switch (filterListAdapter.getTag()) {
                case "tab1":
                    tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadmore(true);
        page = 1;
        adapter.clean();

        refreshData();
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        // If this page fails, onException lowers page again, so the next load more asks for the
        // same page.
        page++;
        refreshData();
    }

    /**
     * Builds the list query from the current page and the selected state code; the 20 rows per
     * page must match the 20 used in onSuccess to detect the last page.
     */
    public void refreshData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("currentUserId", getCurrentUserId());
        param.put("state", typeBean1.getCode());
        param.put("title", "");
        param.put("page", "" + page);
        param.put("rows", "20");
        // The reply is delivered to this fragment's onSuccess or onException.
        manager.queryConsumeInventoryList(getContext(), JsonMapListUtil.mapToJson(param), this);
    }

    @Override
    public void onSuccess(int requestType, String jsonStr) {
        switch (requestType) {
            case 6001:
                // The view binding sets refreshLayout to null on unbind, so a reply that arrives
                // after the view is gone is dropped here.
                if (refreshLayout == null) break;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                CommonListObjBean commonListObjBean = new Gson().fromJson(jsonStr, CommonListObjBean.class);
                // When the code is not 200, the spinners are stopped but the rows and the state
                // view are left as they were.
                if (commonListObjBean.getMessage().getCode() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        // The rows value is read back as a JSON string and parsed a second time
                        // into typed items.
                        String rows = jsonObject.getString("rows");
                        List<ConsInventoryItem> tmpList = new Gson().fromJson(rows, new TypeToken<ArrayList<ConsInventoryItem>>() {
                        }.getType());
                        adapter.addAll(tmpList);
                        if (scrollBackPending) {
                            scrollBackPending = false;
                            recyclerView.scrollToPosition(lastPosition);
                        }
                        // A page shorter than 20 marks the end: with 35 records, page 1 gives 20
                        // and page 2 gives 15, which stops further loading; with exactly 40, page
                        // 3 returns 0 and stops it.
                        if (CollectionUtil.getCount(tmpList) < 20) {
                            refreshLayout.finishLoadmoreWithNoMoreData();
                        }
                        if (adapter.getData().size() == 0 || adapter.getData() == null) {
                            stateLayout.showEmptyView();
                        } else {
                            // When the list is non-empty and this page was full, any no-more state
                            // left from an earlier load is cleared.
                            if (CollectionUtil.getCount(tmpList) >= 20) refreshLayout.resetNoMoreData();
                            stateLayout.showContentView();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 6005:
                CommonStrBean rsp = new Gson().fromJson(jsonStr, CommonStrBean.class);
                if (rsp.getMessage().getCode() == 200) {
                    EventBus.getDefault().post(new WorkDeskFreshEvent(10012));
                    showCenterSuccessMsg("删除成功");
                    // Notifies removal at the row tapped for delete; the 10012 event posted above
                    // then reloads the whole list.
                    adapter.notifyItemRemoved(lastPosition);
                } else {
                    showCenterInfoMsg(StringUtils.value(rsp.getMessage().getMessage()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onException(int requestType, String errorMsg) {
        // Only a failed list request past page 1 rolls the page back; a failed delete leaves it
        // alone.
        if (requestType == 6001 && page > 1) {
            page--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            // The error view is shown for any failed request, including a delete.
            stateLayout.showErrorView();
        }
    }

    @Override
    public void doOnClick(FilterBean typeBean) {
        filterListAdapter.setCurrentItem(typeBean);
        if ("tab1".equals(filterListAdapter.getTag())) {
            this.typeBean1 = typeBean;
            tvFilterTab1.setText(typeBean.getName());
        }
        filterListAdapter.setCurrentItem(typeBean);
        refreshLayout.autoRefresh();
        dissMiss();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        lastPosition = position;
        ConsInventoryItem bean = adapter.getItem(position);
        switch (itemView.getId()) {
            case R.id.btn_edit:
                // Started from the fragment with request code 0, so the result returns to
                // onActivityResult here.
                CreateConsInventoryAct.openActivity(this, 0, bean);
                break;
            case R.id.btn_delete:
                new AlertDialog.Builder(getContext())
                        .setTitle("删除盘点单")
                        .setMessage("确定要删除“盘点单" + StringUtils.valueWithEnd(bean.getInventoryName()) + "”吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            // The delete reply is handled in onSuccess under request type 6005.
                            ServiceRequestManager.getManager().deleteConInventoryItem(getContext(), StringUtils.value(bean.getInventoryId()), this);
                        }).show();
                break;
            default:
                DetailConsInventoryAct.openActivity(getContext(), StringUtils.value(bean.getInventoryId()));
                break;
        }
    }

    /**
     * 跳转页面后回调刷新数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Any returning activity that reports RESULT_OK triggers a reload, whatever its
            // request code.
            if (resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }
}
