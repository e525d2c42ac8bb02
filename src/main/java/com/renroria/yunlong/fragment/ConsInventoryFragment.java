/*
 * Lists the consumable items of one inventory plan filtered by an item state, 10 rows per page,
 * and opens an operate or detail screen when an item is tapped. initView() registers with
 * EventBus, reads permission "B" and starts an auto-refresh. That refresh calls onRefresh, which
 * resets to page 1 and calls refreshData(), while load-more advances the page. Replies with work
 * id 6003 append rows and update the empty or content view and the no-more-data footer. Change
 * events for this title and filter events reload the list, and onDestroy unregisters from
 * EventBus.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.ConsInventorySearchAct;
import com.renroria.yunlong.activity.consume.DetailConsInventoryAct;
import com.renroria.yunlong.activity.consume.DetailConsInventoryObjectAct;
import com.renroria.yunlong.activity.consume.DetailMoreConsInventoryObjectAct;
import com.renroria.yunlong.adapter.InventoryConsAdapter;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.CommonListObjBean;
import com.renroria.yunlong.bean.consume.ConsInventoryDetailItem;
import com.renroria.yunlong.event.ConsInventoryChange;
import com.renroria.yunlong.event.ConsInventoryEvent;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsInventoryFragment extends BaseFragment implements HttpTaskListener, OnRefreshLoadmoreListener, BaseRecyclerViewAdapter.OnItemClickLitener {

    @BindView(R.id.smt_refresh)
    SmartRefreshLayout smtRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private InventoryConsAdapter adapter;
    /**
     * The first value is never sent: the auto-refresh in initView sets page to 1 before the first
     * request.
     */
    private int page = -1;
    private String inventoryState; // 盘点状态
    /**
     * Sent to the server as the item state filter, and used in onItemClick to choose which screen
     * opens.
     */
    private String state;
    boolean showButton = false;
    /**
     * The tab title. It selects which ConsInventoryChange events this fragment reacts to and is
     * passed on to the screens it opens.
     */
    private String current;
    private String inventoryId;
    private String participantUserId;
    /**
     * Filled in by refreshData() according to the host activity. With any other host it keeps its
     * last value, and a null value sends an empty title.
     */
    private ConsInventoryEvent fileterEvent;

    public ConsInventoryFragment(String inventoryState, String state, String title, String inventoryId, String participantUserId){
        this.inventoryState = inventoryState;
        this.state = state;
        this.current = title;
        this.inventoryId = inventoryId;
        this.participantUserId = participantUserId;
    }

    /**
     * Changing the state switches which branch onItemClick takes on later taps.
     */
    public void setInventoryState(String inventoryState){
        this.inventoryState = inventoryState;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ConsInventoryChange event){
        // Only the fragment whose title matches reloads, so events meant for another tab are
        // ignored.
        if (current.equals(event.getCurrent())){
            smtRefresh.autoRefresh();
        }
    }

    /**
     *  筛选/搜索数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConsInventoryEvent event){
        // Clears the list and re-enables load-more, then reloads through onRefresh, which picks up
        // the host's current filter in refreshData().
        adapter.clean();
        smtRefresh.setEnableLoadmore(true);
        smtRefresh.autoRefresh();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        showButton = ModuleUtil.showButton("B", false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        smtRefresh.setDisableContentWhenLoading(true);
        smtRefresh.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smtRefresh.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        smtRefresh.setOnRefreshLoadmoreListener(this);
        adapter = new InventoryConsAdapter(getContext());
        adapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(adapter);
        smtRefresh.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cons_inventory;
    }

    private void refreshData(){
        // Under this host the title filter comes from a new ConsInventoryEvent, not from any
        // filter the user entered.
        if (getActivity() instanceof DetailConsInventoryAct) {
            fileterEvent = new ConsInventoryEvent();
        }
        if (getActivity() instanceof ConsInventorySearchAct){
            // Under the search activity, the remark of that activity's current filter is sent as
            // title.
            fileterEvent = ((ConsInventorySearchAct)getActivity()).getFilterEvent();
        }
        ServiceRequestManager manager = ServiceRequestManager.getManager();
        HashMap hashMap = new HashMap();
        hashMap.put("inventoryId", StringUtils.value(inventoryId)); // 盘点计划ID
        hashMap.put("materialValuation", StringUtils.value(YunLongApplication.getModuleInfo().getMaterialValuation()));
        hashMap.put("state", StringUtils.value(state));
        hashMap.put("page", StringUtils.value(page));
        hashMap.put("title", fileterEvent != null ? StringUtils.value(fileterEvent.getRemark()) : "");
        // The request asks for 10 rows; a page shorter than that ends load-more.
        hashMap.put("rows", "10");
        manager.queryConsumeInventoryDetailList(getContext(), JsonMapListUtil.mapToJson(hashMap), this);
    }

    @Override
    public void onSuccess(int nWorkId, String response) {
        if (nWorkId == 6003) {
            // ButterKnife nulls the bound views on unbind, so a reply that arrives after the view
            // is gone returns here without touching them.
            if (smtRefresh == null) {
                return;
            }
            smtRefresh.finishRefresh();
            smtRefresh.finishLoadmore();
            CommonListObjBean bean = new Gson().fromJson(response, CommonListObjBean.class);
            if (bean.getMessage().getCode() == 200) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The rows are parsed from the raw JSON with a TypeToken, because
                    // CommonListObjBean is used only to read the message code.
                    List<ConsInventoryDetailItem> items = new Gson().fromJson(jsonObject.getString("rows"), new TypeToken<ArrayList<ConsInventoryDetailItem>>() {}.getType());
                    adapter.addAll(items);
                    if (adapter.getData().size() == 0 || adapter.getData() == null) {
                        stateLayout.showEmptyView();
                    } else {
                        // Clears any earlier no-more-data state, so the footer can load again
                        // after a refresh.
                        smtRefresh.resetNoMoreData();
                        stateLayout.showContentView();
                    }
                    // Checked after the empty-list branch, so its reset does not undo it.
                    if (CollectionUtil.getCount(items) < 10) {
                        smtRefresh.finishLoadmoreWithNoMoreData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onException(int nWorkId, String response) {
        // The same guard as in onSuccess keeps a late failure from touching views that are already
        // released.
        if (smtRefresh != null) {
            smtRefresh.finishRefresh();
            smtRefresh.finishLoadmore();
            stateLayout.showErrorView();
        }
        // Rolls back the page. After a failed first refresh it becomes 0, and the next load-more
        // asks for page 1.
        page--;
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Undoes a no-more-data or disabled state left over from the previous list before
        // reloading.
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

    @Override
    public void onItemClick(View view, int position) {
        // The operate branch needs an open plan ("0"), the current user listed as a participant,
        // and permission "B". participantUserId is a comma-joined id list, matched by whole id, and
        // must not be null.
        if ("0".equals(inventoryState) && Arrays.asList(participantUserId.split(",")).contains(getCurrentUserId()) && showButton){
            // In the operate branch, states "0" and "1" open the operate screen and "2" opens the
            // multi-item screen. Any other state does nothing.
            switch (state) {
                // 跳转盘点操作页面
                case "0":
                case "1":
                    DetailConsInventoryObjectAct.openActivity(this, 0, current, inventoryState, adapter.getItem(position));
                    break;
                // 跳转详情页面
                case "2":
                    DetailMoreConsInventoryObjectAct.openActivity(this, 0, current, inventoryState, adapter.getItem(position));
                    break;
            }
        } else {
            // In the read-only branch, state "2" picks a screen by quantity. For example, an empty
            // quantity opens DetailMoreConsInventoryObjectAct, and a filled one opens
            // DetailConsInventoryObjectAct. States other than "0" to "3" do nothing.
            switch (state) {
                // 跳转盘点操作页面
                case "0":  //未盘点
                case "1": //账外盘点
                    DetailConsInventoryObjectAct.openActivity(this, 0, current, inventoryState, adapter.getItem(position));
                    break;
                // 跳转详情页面
                case "2": //数量盘亏
                    if (StringUtils.isEmpty(adapter.getItem(position).getQuantity())){
                        DetailMoreConsInventoryObjectAct.openActivity(this, 0, current, inventoryState, adapter.getItem(position));
                    }else {
                        DetailConsInventoryObjectAct.openActivity(this, 0, current, inventoryState, adapter.getItem(position));
                    }
                    break;
                case "3": //已盘点
                    DetailConsInventoryObjectAct.openActivity(this, 0, current, inventoryState, adapter.getItem(position));
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
