/*
 * Shows a paged list of inventory-check records with a status filter, pull-down refresh and
 * load-more, and sends row taps to detail, edit or delete. Pull-downs, load-mores, filter picks
 * and a desk-refresh event all set page and call refreshData; its response is appended to the
 * adapter in onSuccess, and onException rolls page back. clickItem stores the tapped row in
 * lastPosition, which the delete response reads to remove that row and a desk refresh reads to
 * scroll back to it. A popup, built on first use, lists the status options and writes the chosen
 * one into typeBean.
 */
package com.renroria.yunlong.fragment;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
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
import com.renroria.yunlong.activity.MoncheckSearchActivity;
import com.renroria.yunlong.activity.me.MoncheckDetailActivity;
import com.renroria.yunlong.activity.me.MoncheckEditActivity;
import com.renroria.yunlong.adapter.FilterListAdapter;
import com.renroria.yunlong.adapter.MonCheckListAdapter;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.FilterBean;
import com.renroria.yunlong.bean.MoncheckListBean;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealInventoryFragment extends BaseRefreshFragment
        implements HttpTaskListener, OnRefreshLoadmoreListener,
        MonCheckListAdapter.ItemClickListener, View.OnClickListener, FilterListAdapter.ClickLisener {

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

    private MonCheckListAdapter adapter;
    /**
     * Holds the number of the most recently requested page, starting at 1.
     */
    private int page = 1;
    private ServiceRequestManager manager;
    private PopupWindow dropDownFilterPop;
    /**
     * The chosen status option; its code is sent as the status of every list request.
     */
    private FilterBean typeBean = null;
    private List<FilterBean> filterList1 = new ArrayList<>();
    /**
     * Adapter index of the last tapped row, or -1 after a pull-down refresh; the delete response
     * and the desk-refresh scroll-back both read it.
     */
    private int lastPosition = -1;
    /**
     * Set by a desk refresh so the list scrolls back to lastPosition once its rows arrive.
     */
    private boolean scrollBackPending = false;
    private FilterListAdapter filterListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deal_inventory;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // initFilterView creates filterListAdapter and the default typeBean, which onClick and
        // refreshData dereference, so it has to run before any click or request.
        initFilterView();
        tvFilterTab1.setOnClickListener(this);
        // Only the status tab and the icon are used here: the second tab is hidden, and the icon
        // becomes a search glyph that opens the search screen.
        tvFilterTab2.setVisibility(View.GONE);
        icFilter.setVisibility(View.VISIBLE);
        icFilter.setImageResource(R.mipmap.icon_gray_search);
        icFilter.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        adapter = new MonCheckListAdapter(getContext(), getCurrentUserId());
        manager = ServiceRequestManager.getManager();
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkDeskFreshEvent event) {
        // Only tag 10007 triggers this reload; the 200 ms delay runs it after the event has been
        // delivered, and onSuccess returns the list to the last clicked row once the rows arrive.
        if (event.getRefreshTag() == 10007) {
            new Handler().postDelayed(() -> {
                // Unlike a pull-down refresh, this path leaves lastPosition as it is, so the
                // scroll-back still has a row to return to.
                refreshLayout.setEnableLoadmore(true);
                page = 1;
                adapter.clean();
                refreshData();
                scrollBackPending = true;
            }, 200);
        }
    }

    private void initFilterView() {
        filterList1.add(new FilterBean("", "全部状态"));
        filterList1.add(new FilterBean("0", "未完成"));
        filterList1.add(new FilterBean("1", "已完成"));
        // The first option is the default selection, and its label is shown on tab 1 until another
        // option is picked.
        typeBean = filterList1.get(0);
        tvFilterTab1.setText(typeBean.getName());

        filterListAdapter = new FilterListAdapter(getContext());
    }

    private void showFilterWindow(View v, List<FilterBean> filterBeanList) {
        // 向上的箭头
        Drawable typeTriUpDrawable = ResourcesCompat.getDrawable(
                getResources(), R.mipmap.triup_blue, null);
        // The adapter's tag, set in onClick before this call, decides which tab's arrow turns
        // upward; any tag other than tab1 turns tab 2's arrow.
        if ("tab1".equals(filterListAdapter.getTag())) {
            tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, typeTriUpDrawable, null);
        } else {
            tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, typeTriUpDrawable, null);
        }
        // The popup and its list are built on first use and reused after that; later calls only
        // replace the option data.
        if (dropDownFilterPop == null) {
            View popupWindow_view = LayoutInflater.from(getContext()).inflate(
                    R.layout.popu_dropdown_filter, null);
            dropDownFilterPop = new PopupWindow(popupWindow_view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            //      设置弹窗可触摸
            dropDownFilterPop.setTouchable(true);
            //      设置点击外面不消失
            dropDownFilterPop.setOutsideTouchable(false);
            ColorDrawable colorDrawable = new ColorDrawable(0xb0808080);
            dropDownFilterPop.setBackgroundDrawable(colorDrawable);
            dropDownFilterPop.setAnimationStyle(R.style.pop_animation_top);
            RecyclerView recyclerView1 = popupWindow_view.findViewById(R.id.recycler_filter);
            recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView1.setAdapter(filterListAdapter);

            //      设置popwindow取消监听
            dropDownFilterPop.setOnDismissListener(() -> dissMiss());
        }
        // Data is set on every show, so the list reflects the options passed for this tab;
        // showAsDropDown anchors the popup below the tapped view.
        filterListAdapter.setData(filterBeanList);
        dropDownFilterPop.showAsDropDown(v);
    }

    /**
     * Runs from both the popup's dismiss listener and doOnClick, and restores the downward arrow
     * on the tab that the tag chose when the popup opened.
     */
    private void dissMiss() {
        if (dropDownFilterPop != null) {
            dropDownFilterPop.dismiss();
            // 向下的箭头
            Drawable typeTriDownDrawable =
                    getResources().getDrawable(R.mipmap.tridown_gray);
            if ("tab1".equals(filterListAdapter.getTag())) {
                tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, typeTriDownDrawable, null);
            } else {
                tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, typeTriDownDrawable, null);
            }
        }
    }

    private void refreshData() {
        Map<String, Object> params = new HashMap<>();
        // createUserId comes from the owner login when companyType is "1" and from the service
        // login when it is "2"; any other type, or a login with no rows, sends no createUserId.
        if ("1".equals(companyType)) {
            if (ownerBean.getRows() != null)
                params.put("createUserId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            if (serviceLoginBean.getRows() != null)
                params.put("createUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        params.put("page", page);
        params.put("rows", 20);
        params.put("inventoryName", "");
        params.put("status", StringUtils.value(typeBean.getCode()));
        manager.queryMoncheckList(getContext(), JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onPageCheck() {
        // autoRefresh starts the pull-down animation and calls onRefresh(RefreshLayout), which
        // reloads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int tag, String successInfo) {
        switch (tag) {
            case 5981: // 删除
                CommonStrBean delResponse = new Gson().fromJson(successInfo, CommonStrBean.class);
                // lastPosition still holds the row that clickItem recorded before deleteItem, so
                // only that row is removed and the list is not reloaded.
                if (delResponse.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("删除成功");
                    adapter.removeData(lastPosition);
                } else
                    showCenterInfoMsg(delResponse.getMessage().getMessage());

                break;
            case 598:  // 列表
                // Both indicators are finished whichever one started the request, because
                // pull-down and load-more both go through refreshData.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                MoncheckListBean response = new Gson().fromJson(successInfo, MoncheckListBean.class);
                // With a code other than 200 or null rows, nothing is added and the state view
                // keeps what it showed before.
                if (response.getMessage().getCode() == 200 && response.getRows() != null) {
                    if (response.getMessage().getCode() == 200) {
                        adapter.addAll(response.getRows());
                        if (scrollBackPending) {
                            scrollBackPending = false;
                            recyclerView.scrollToPosition(lastPosition);
                        }
                        //判断是否还有下一页,禁止上拉更多功能
                        if (response.getRows().size() < 20) {
                            // A short page ends paging: 7 rows on page 3 stop load-more, while
                            // exactly 20 rows keep it on, so the next request may return no rows.
                            refreshLayout.finishLoadmoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                        // An empty list after adding the rows shows the empty view; otherwise the
                        // content is shown.
                        if (adapter.getData().size() == 0) {
                            stateLayout.showEmptyView();
                        } else {
                            stateLayout.showContentView();
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onException(int tag, String errorInfo) {
        // Only list failures are handled. page-- undoes the increment from onLoadmore, so the next
        // load-more asks for the same page again; after a failed pull-down, page drops from 1 to 0
        // and the next load-more requests page 1.
        if (tag == 598) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            page--;
        }

    }

    /**
     * 上拉
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        refreshData();
    }

    /**
     * 下拉
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the adapter first means onSuccess appends the new page 1 to an empty list;
        // resetting lastPosition forgets the tapped row.
        lastPosition = -1;
        page = 1;
        adapter.clean();
        refreshData();
    }

    @Override
    public void clickItem(MoncheckListBean.RowsBean bean, int position, View view) {
        // Recorded before any branch, so that a later delete response or a desk-refresh
        // scroll-back finds this row.
        lastPosition = position;
        // Only status "0" offers row actions. A tapped TextView is routed by its text, a tap
        // anywhere else opens the record in check mode, and any other status opens it in detail
        // mode; text that matches no case does nothing.
        if ("0".equals(bean.getStatus())) {  // 未完成
            if (view instanceof TextView) {
                switch (StringUtils.value(((TextView) view).getText())) {
                    case "盘点": // 盘点(仅—未盘点)
                        MoncheckDetailActivity.openActivity(getContext(), StringUtils.value(bean.getInventoryId()), "check");
                        break;
                    case "编辑": // 编辑(仅-未盘点)
                        MoncheckEditActivity.openActivity(getContext(), StringUtils.value(bean.getInventoryId()));
                        break;
                    case "删除": // 删除(仅—未盘点)
                        deleteItem(bean);
                        break;
                    case "详情":
                        MoncheckDetailActivity.openActivity(getContext(), StringUtils.value(bean.getInventoryId()), "detail");
                        break;
                    default:
                        break;
                }
            } else {
                MoncheckDetailActivity.openActivity(getContext(), StringUtils.value(bean.getInventoryId()), "check");
            }
        } else { // 已完成
            MoncheckDetailActivity.openActivity(getContext(), StringUtils.value(bean.getInventoryId()), "detail");
        }
    }

    /**
     * 删除数据
     */
    public void deleteItem(MoncheckListBean.RowsBean item) {
        // createUserId is built the same way as in refreshData, and this record's inventory id is
        // sent as inventoryIds.
        Map<String, Object> params = new HashMap<>();
        if ("1".equals(companyType)) {
            if (ownerBean.getRows() != null)
                params.put("createUserId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            if (serviceLoginBean.getRows() != null)
                params.put("createUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        params.put("inventoryIds", StringUtils.value(item.getInventoryId()));
        Log.e("", JsonMapListUtil.mapToJson(params));
        // The result returns to onSuccess. On code 200 the delete case removes the row at
        // lastPosition; otherwise it shows the server's message.
        manager.deleteMoncheckItem(getContext(), JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_filter:
                MoncheckSearchActivity.openActivity(getContext());
                break;
            case R.id.tv_filter_tab1:
                // Tag, current item and listener are set before the popup is shown, because
                // showFilterWindow reads the tag to pick the arrow and doOnClick reads it to pick
                // the filter to update.
                filterListAdapter.setTag("tab1");
                filterListAdapter.setCurrentItem(typeBean);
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

    @Override
    public void doOnClick(FilterBean filterBean) {
        // Only the tab1 tag updates typeBean and its label. autoRefresh then reloads page 1 with
        // the new status before the popup is closed.
        filterListAdapter.setCurrentItem(filterBean);
        if ("tab1".equals(filterListAdapter.getTag())) {
            typeBean = filterBean;
            tvFilterTab1.setText(typeBean.getName());
        }

        filterListAdapter.setCurrentItem(filterBean);
        refreshLayout.autoRefresh();
        dissMiss();
    }
}
