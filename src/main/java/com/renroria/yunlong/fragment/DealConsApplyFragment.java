/*
 * Shows a paged list of pending consumable apply requests and filters it in two ways: by two
 * dropdown tabs, and by a shared filter owned by the parent WorkDeskFragment. A pull-to-refresh or
 * load-more calls refreshData, which merges pageFilterBean, typeBean1, typeBean2 and page into one
 * request; the result with tag 5001 is appended to the adapter. Picking a specific type in tab1
 * calls switchTab2, and the tag 1006 result rebuilds filterList2, resets typeBean2 and starts a
 * refresh. Both tabs share one PopupWindow and one FilterListAdapter, whose tag records which tab
 * is open. EventBus events re-read the parent filter or refresh after returning from a detail
 * screen.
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
import com.google.gson.reflect.TypeToken;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.consume.DetailConsApplyAct;
import com.renroria.yunlong.adapter.DealConsApplyAdapter;
import com.renroria.yunlong.adapter.FilterListAdapter;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.CommonListObjBean;
import com.renroria.yunlong.bean.ConsApplyItem;
import com.renroria.yunlong.bean.DataDictionary;
import com.renroria.yunlong.bean.FilterBean;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 耗材申请单：待处理
 */
public class DealConsApplyFragment extends BaseRefreshFragment implements View.OnClickListener, OnRefreshLoadmoreListener, HttpTaskListener,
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
     * Shared filter fetched from the parent under this class's name; refreshData replaces a null
     * value with an empty WorkPageFilterBean.
     */
    private WorkPageFilterBean pageFilterBean;
    /**
     * Built on the first showFilterWindow call and reused for both tabs afterwards.
     */
    private PopupWindow dropDownFilterPop;
    private ServiceRequestManager manager;
    /**
     * Created in initFilterView, so initView must run before any tab click; its tag ("tab1" or
     * "tab2") tells doOnClick and dissMiss which tab is being edited.
     */
    private FilterListAdapter filterListAdapter;

    /**
     * One-based page number sent with every list request; onRefresh resets it to 1 and onLoadmore
     * increments it.
     */
    private int page = 1;
    private DealConsApplyAdapter adapter;
    /**
     * Position the list scrolls to when a 10011 refresh event arrives.
     */
    private int lastPosition = -1;

    /**
     * 出入库类型
     */
    private FilterBean typeBean1 = null;
    /**
     * 单据类型
     */
    private FilterBean typeBean2 = null;
    /**
     * Fixed options built in initFilterView; an empty code here means no type filter.
     */
    private List<FilterBean> filterList1 = new ArrayList<>();
    /**
     * Rebuilt from each tag 1006 response, with an empty-code placeholder at index 0.
     */
    private List<FilterBean> filterList2 = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_upcoming;
    }


    /**
     * Re-reads the parent filter on every RETURN_FILTER but refreshes only while visible; a hidden
     * page picks up the new filter on its next refresh, because refreshData reads pageFilterBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterResult(ClickEvent event) {
        switch (event.getClickEventName()) {
            case "RETURN_FILTER":
                if (getParentFragment() instanceof WorkDeskFragment) {
                    pageFilterBean = ((WorkDeskFragment) getParentFragment()).getCurrentFilter(getClass().getName());
                }
                //筛选数据刷新数据
                if (getUserVisibleHint()) {
                    refreshLayout.autoRefresh();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void initView() {
        // Registration lets the two @Subscribe methods receive events; initFilterView follows
        // because onClick and refreshData rely on filterListAdapter and typeBean1.
        EventBus.getDefault().register(this);
        initFilterView();
        // Only two dropdown tabs are used on this page.
        tvFilterTab3.setVisibility(View.GONE);
        tvFilterTab1.setOnClickListener(this);
        tvFilterTab2.setOnClickListener(this);
        icFilter.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        adapter = new DealConsApplyAdapter(getContext());
        manager = ServiceRequestManager.getManager();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickLitener(this);
        refreshLayout.setOnRefreshLoadmoreListener(this);

    }

    @Override
    public void onPageCheck() {
        // autoRefresh goes through onRefresh(RefreshLayout), so the list reloads from page 1.
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkDeskFreshEvent event) {
        switch (event.getRefreshTag()) {
            case 10011:
                //返回时定位选中的条目
                new Handler().postDelayed(() -> {
                    refreshLayout.setEnableLoadmore(true);
                    refreshLayout.autoRefresh();
                    recyclerView.scrollToPosition(lastPosition);
                }, 200);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // A tab click sets the adapter tag, preselects that tab's current choice and sets the
        // click listener before the popup opens; the filter icon defers to the parent's common
        // filter window.
        switch (view.getId()) {
            case R.id.iv_top:
                recyclerView.smoothScrollToPosition(0);
                break;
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
            case R.id.ic_filter:
                if (getParentFragment() instanceof WorkDeskFragment) {
                    ((WorkDeskFragment) getParentFragment()).showCommonFilterWindow(getView());
                }
                break;
            default:
                break;
        }
    }

    private void showFilterWindow(View view, List<FilterBean> listData) {
        // The tab named by the adapter tag gets a blue up-arrow while its popup is open; any tag
        // other than tab1 or tab2 falls to tab3.
        Drawable drawUp = ResourcesCompat.getDrawable(getResources(), R.mipmap.triup_blue, null);
        if ("tab1".equals(filterListAdapter.getTag())) {
            tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawUp, null);
        } else if ("tab2".equals(filterListAdapter.getTag())) {
            tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawUp, null);
        } else {
            tvFilterTab3.setCompoundDrawablesWithIntrinsicBounds(null, null, drawUp, null);
        }
        // Popup setup runs once: full width, wrap height, and focusable (true), so a tap outside
        // or the back key closes it and fires the dismiss listener.
        if (dropDownFilterPop == null) {
            final View windowView = LayoutInflater.from(getContext()).inflate(R.layout.popu_dropdown_filter, null);
            dropDownFilterPop = new PopupWindow(windowView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            dropDownFilterPop.setTouchable(true);
            dropDownFilterPop.setOutsideTouchable(false);

            // ARGB colour with partial alpha drawn behind the option list.
            ColorDrawable colorDrawable = new ColorDrawable(0xb0808080);
            dropDownFilterPop.setBackgroundDrawable(colorDrawable);

            dropDownFilterPop.setAnimationStyle(R.style.pop_animation_top);
            RecyclerView recyclerFilter = windowView.findViewById(R.id.recycler_filter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerFilter.setLayoutManager(layoutManager);
            recyclerFilter.setAdapter(filterListAdapter);
            // Any dismissal restores the tab arrow through dissMiss.
            dropDownFilterPop.setOnDismissListener(() -> {
                dissMiss();
            });
        }

        // Data is set on every call, so the same popup can show either tab's list.
        filterListAdapter.setData(listData);
        dropDownFilterPop.showAsDropDown(view);
    }

    /**
     * Called after an option is picked and from the dismiss listener; it closes the popup and
     * turns the active tab's arrow back to grey.
     */
    private void dissMiss() {
        if (dropDownFilterPop != null) {
            dropDownFilterPop.dismiss();
            Drawable drawGray = getResources().getDrawable(R.mipmap.tridown_gray);
            switch (filterListAdapter.getTag()) {
                case "tab1":
                    tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawGray, null);
                    break;
                case "tab2":
                    tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawGray, null);
                    break;
                default:
                    tvFilterTab3.setCompoundDrawablesWithIntrinsicBounds(null, null, drawGray, null);
                    break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is re-enabled and the adapter cleared before the request, so the first-page
        // response is appended to an empty list.
        refreshLayout.setEnableLoadmore(true);
        page = 1;
        adapter.clean();
        refreshData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request and rolled back in onException if it fails.
        page++;
        refreshData();
    }

    /**
     * 刷新与加载数据
     */
    public void refreshData() {
        // Builds the list request from all three filter sources. Example: tab1 set to code "2"
        // with tab2 hidden (typeBean2 null) sends type "2" and dataId "". The filter icon turns
        // blue when the shared filter reports isBlueIco.
        if (pageFilterBean == null) {
            pageFilterBean = new WorkPageFilterBean();
        }
        if (pageFilterBean.isBlueIco()) {
            icFilter.setImageResource(R.mipmap.ic_filter_blue);
        } else {
            icFilter.setImageResource(R.mipmap.ic_filter_gray);
        }
        Map<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("title", StringUtils.value(pageFilterBean.getTitles()));
        map.put("houseId", StringUtils.value(pageFilterBean.getConsRepoId()));

        // typeBean1 is set in initFilterView and after that only ever takes an option from
        // filterList1, so it is not null here.
        map.put("type", StringUtils.value(typeBean1.getCode()));
        map.put("dataId", StringUtils.value(typeBean2 == null ? "" : typeBean2.getCode()));

        map.put("createUserId", StringUtils.value(pageFilterBean.getConsUserId()));
        map.put("startDate", StringUtils.value(pageFilterBean.getStartDate()));
        map.put("endDate", StringUtils.value(pageFilterBean.getEndDate()));
        map.put("realStartDate", StringUtils.value(pageFilterBean.getRealStartDate()));
        map.put("realEndDate", StringUtils.value(pageFilterBean.getRealEndDate()));
        map.put("startMoney", StringUtils.value(pageFilterBean.getStartMoney()));
        map.put("endMoney", StringUtils.value(pageFilterBean.getEndMoney()));

        map.put("page", "" + page);
        // Page size 20; onSuccess uses the same 20 to decide whether more pages exist.
        map.put("rows", "20");
        manager.queryConsumeApplyList(getContext(), JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int tag, String result) {
        // Tag 5001 is handled as the apply list and tag 1006 as the dictionary for the second tab;
        // other tags are ignored.
        switch (tag) {
            case 5001:
                // refreshLayout is null once the view bindings are cleared, so a late response is
                // dropped.
                if (refreshLayout == null) {
                    break;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                CommonListObjBean afUndoneListBean = new Gson().fromJson(result, CommonListObjBean.class);
                // Rows are added only on message code 200; any other code leaves the list
                // unchanged, though both spinners have already been stopped.
                if (afUndoneListBean.getMessage().getCode() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rows = jsonObject.getString("rows");
                        List<ConsApplyItem> rowsList = new Gson().fromJson(rows,
                                new TypeToken<ArrayList<ConsApplyItem>>() {
                                }.getType());
                        adapter.addAll(rowsList);
                        // Example: a page of 20 rows leaves load-more on, while 7 rows marks the
                        // end of the data.
                        if (CollectionUtil.getCount(rowsList) < 20) {
                            refreshLayout.finishLoadmoreWithNoMoreData();
                        }
                        // An empty adapter after appending, such as a first page with 0 rows,
                        // shows the empty view.
                        if (adapter.getData().size() == 0 || adapter.getData() == null) {
                            stateLayout.showEmptyView();
                        } else {
                            // Clears an earlier no-more-data state only when this page was full,
                            // so a short page still ends load-more.
                            if (CollectionUtil.getCount(rowsList) >= 20) {
                                refreshLayout.resetNoMoreData();
                            }
                            stateLayout.showContentView();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1006:
                // Example: two dictionary entries A and B give filterList2 = [placeholder "单据类型",
                // A, B]; typeBean2 becomes the placeholder, so the refresh sends dataId "".
                CommonListObjBean objBean = new Gson().fromJson(result, CommonListObjBean.class);
                if (objBean.getMessage().getCode() == 200) {
                    if (CollectionUtil.isNotEmpty(objBean.getRows())) {
                        //刷新第二个Tab
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String rows = jsonObject.getString("rows");
                            if (StringUtils.isNotEmpty(rows)) {
                                tvFilterTab2.setVisibility(View.VISIBLE);
                                List<DataDictionary> tabDicList = new Gson().fromJson(rows,
                                        new TypeToken<ArrayList<DataDictionary>>() {
                                        }.getType());
                                filterList2.clear();
                                for (int i = 0; i < CollectionUtil.getCount(tabDicList); i++) {
                                    DataDictionary dataDictionary = tabDicList.get(i);
                                    filterList2.add(new FilterBean(dataDictionary.getDataId(), dataDictionary.getDataName()));
                                }
                                // The placeholder is inserted after the loop so that it ends up
                                // first and acts as the default choice.
                                filterList2.add(0, new FilterBean("", "单据类型"));

                                typeBean2 = filterList2.get(0);
                                tvFilterTab2.setText(typeBean2.getName());
                                refreshLayout.autoRefresh();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    } else {
                        // With no entries the second tab is hidden, and no refresh is started from
                        // this branch.
                        tvFilterTab2.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onException(int tag, String result) {
        // Example: a load-more for page 3 that fails sets page back to 2, so the next load-more
        // asks for page 3 again. The error view is shown for a failure of any tag.
        if (tag == 5001 && page > 1) {
            page--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            stateLayout.showErrorView();
        }
    }

    /**
     * 初始化下拉筛选
     */
    private void initFilterView() {
        // Reads the parent's filter, then fills tab1 with "全部类型" (empty code) plus three types and
        // selects "全部类型". Tab2 stays hidden until a specific type is chosen.
        if (getParentFragment() instanceof WorkDeskFragment) {
            pageFilterBean = ((WorkDeskFragment) getParentFragment()).getCurrentFilter(getClass().getName());
        }

        filterList1.add(new FilterBean("", "全部类型"));
        filterList1.add(new FilterBean("1", "入库"));
        filterList1.add(new FilterBean("2", "出库"));
        filterList1.add(new FilterBean("3", "调拨"));
        typeBean1 = filterList1.get(0);
        tvFilterTab1.setText(typeBean1.getName());
        tvFilterTab2.setVisibility(View.GONE);

        filterListAdapter = new FilterListAdapter(getContext());
    }

    @Override
    public void doOnClick(FilterBean filterBean) {
        // An empty tab1 code hides tab2, clears typeBean2 and refreshes. A non-empty tab1 code
        // loads tab2's dictionary, and the refresh waits for that response. A tab2 pick refreshes
        // at once. Every path ends by closing the popup.
        filterListAdapter.setCurrentItem(filterBean);
        if ("tab1".equals(filterListAdapter.getTag())) {
            //第一排筛选点击
            typeBean1 = filterBean;
            tvFilterTab1.setText(filterBean.getName());
            if (StringUtils.isEmpty(filterBean.getCode())) {
                tvFilterTab2.setVisibility(View.GONE);
                typeBean2 = null;
            } else {
                switchTab2();
            }
        } else if ("tab2".equals(filterListAdapter.getTag())) {
            //第二排筛选点击
            typeBean2 = filterBean;
            tvFilterTab2.setText(filterBean.getName());
            refreshLayout.autoRefresh();
        }

        // Only the "all types" choice refreshes here; a specific type is refreshed from the tag
        // 1006 branch of onSuccess.
        if ("tab1".equals(filterListAdapter.getTag())) {
            if (StringUtils.isEmpty(filterBean.getCode())) {
                refreshLayout.autoRefresh();
            }
        }

        filterListAdapter.setCurrentItem(filterBean);
        dissMiss();
    }

    private void switchTab2() {
        ServiceRequestManager manager = ServiceRequestManager.getManager();
        Map<String, String> map = new HashMap<>();
        String dataTypeCode = "";
        // Maps the tab1 code to a dictionary type: "1" to IN_STOCK_TYPE, "2" to OUT_STOCK_TYPE,
        // "3" to ALLOT_TYPE; any other code sends an empty dataTypeCode.
        switch (typeBean1.getCode()) {
            case "1":
                dataTypeCode = "IN_STOCK_TYPE";
                break;
            case "2":
                dataTypeCode = "OUT_STOCK_TYPE";
                break;
            case "3":
                dataTypeCode = "ALLOT_TYPE";
                break;
            default:
                break;
        }
        map.put("currentUserId", getCurrentUserId());
        map.put("dataTypeCode", StringUtils.value(dataTypeCode));
        map.put("enableFlag", "0");
        map.put("isBusiness", "");
        // The fragment itself is the listener, so the reply arrives in onSuccess or onException.
        manager.queryRepositoryTypeList(getContext(),
                JsonMapListUtil.mapToJson(map),
                this);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Opens the detail screen with the clicked row's request id and type.
        ConsApplyItem consApplyItem = adapter.getItem(position);
        String requestId = consApplyItem.getRequestId();
        DetailConsApplyAct.openActivity(getContext(), requestId, StringUtils.value(consApplyItem.getType()));
    }
}
