/*
 * Shows a paged list of patrol-order objects for one patrol id and result type, loaded from the
 * inspection-detail service. A pull-to-refresh resets the page to 1, clears the adapter and sends
 * a request. Load-more advances the page and sends the next request. Each response to tag 1002
 * appends its rows, marks the end of the list when a page comes back short, and switches the state
 * layout between content, empty and error. The fragment reloads on an InspectionDetailRefresh
 * event or from onPageCheck, but only while it is the visible page. The patrol id and result type
 * survive recreation through the saved state.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.PointAssetSectionAdapter;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.PatrolOrderObject;
import com.renroria.yunlong.event.InspectionDetailRefresh;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own HTTP listener and as both the refresh and load-more listener, so all paging
 * state lives in the fields below.
 */
public class InspectionObjectFragment extends BaseRefreshFragment
        implements HttpTaskListener,
        OnRefreshListener,
        OnRefreshLoadmoreListener {

    @BindView(R.id.rec_moncheck_asset)
    RecyclerView recInspectionObject;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.smt_refresh)
    SmartRefreshLayout smtRefresh;

    /**
     * 1-based page number sent with each request: onRefresh sets it to 1, onLoadmore adds one and
     * onException subtracts one.
     */
    private int page = 1;

    /**
     * Rows asked for per page, which is also the end-of-list test: if 8 are asked for and 5 come
     * back, no further page is offered.
     */
    private int maxCount = 8;

    private PointAssetSectionAdapter adapter;

    private String objectId;

    private String objectType;

    /**
     * Values are held in fields until onSaveInstanceState copies them into the bundle.
     */
    public InspectionObjectFragment(String objectId, String objectType) {
        this.objectId = objectId;
        this.objectType = objectType;
    }

    /**
     * Used by the system when it recreates the fragment; the patrol id and result type come back
     * from the saved state.
     */
    public InspectionObjectFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when no constructor value is present, which is the case when the
        // no-argument constructor was used.
        if (objectId == null && savedInstanceState != null) {
            objectId = savedInstanceState.getString("objectId");
            objectType = savedInstanceState.getString("objectType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("objectId", objectId);
        outState.putString("objectType", objectType);
    }

    /**
     * 其它界面要求刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(InspectionDetailRefresh event) {
        // Only the page the user can see reloads; the others wait for onPageCheck.
        if (getUserVisibleHint()) {
            adapter.clean();
            smtRefresh.autoRefresh();
        }
    }


    @Override
    protected void initView() {

        // Registration happens before any refresh event can be delivered to refresh.
        EventBus.getDefault().register(this);

        recInspectionObject.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PointAssetSectionAdapter(getContext(), objectType);
        smtRefresh.setOnRefreshLoadmoreListener(this);
        recInspectionObject.setAdapter(adapter);

    }


    /**
     * 选中界面开始加载数据
     */
    @Override
    public void onPageCheck() {
        // The list is cleared even when the page is hidden, so stale rows are not shown when the
        // page next appears.
        adapter.clean();
        if (getUserVisibleHint()) {
            smtRefresh.setEnableLoadmore(true);
            smtRefresh.autoRefresh();
        }
    }


    private void initData() {

        // The request parameters are sent as one JSON body, with page and rows turned into
        // strings.
        HashMap<String, String> map = new HashMap<>();

        map.put("currentUserId", getCurrentUserId());
        map.put("patrolId", StringUtils.value(objectId));
        map.put("resultType", StringUtils.value(objectType));

        map.put("page", "" + page);
        map.put("rows", "" + maxCount);

        // The reply comes back through onSuccess or onException on this fragment.
        ServiceRequestManager.getManager().queryInspectionDetailObject(getContext(),
                JsonMapListUtil.mapToJson(map), this);
    }


    @Override
    public void onSuccess(int tag, String response) {

        // Only tag 1002 is handled; a response with any other tag changes nothing.
        switch (tag) {

            case 1002:

                // A null view means the views were unbound, so a late response is dropped.
                if (smtRefresh == null) {
                    break;
                }
                // 不管什么结果都关闭刷新
                smtRefresh.finishRefresh();
                smtRefresh.finishLoadmore();

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without "rows" throws JSONException and ends in the error view.
                    String datas = jsonObject.getString("rows");

                    if (StringUtils.isNotEmpty(datas)) {

                        Gson gson = new Gson();
                        List<PatrolOrderObject> newData = gson.fromJson(datas, new TypeToken<ArrayList<PatrolOrderObject>>() {
                        }.getType());

                        // Rows are appended; onRefresh clears the adapter first, so a page-1 reply
                        // replaces the list.
                        adapter.addAll(newData);

                        if (CollectionUtil.getCount(newData) < maxCount) {
                            // 小于最大数量则没有更多数据了
                            smtRefresh.finishLoadmoreWithNoMoreData();
                        }

                        // When data is present and this page was full, an earlier no-more flag is
                        // reset; the one set just above for a short page is kept.
                        if (adapter.getData().size() != 0 && adapter.getData() != null) {
                            if (CollectionUtil.getCount(newData) >= maxCount) {
                                smtRefresh.resetNoMoreData();
                            }
                            stateLayout.showContentView();
                        } else {
                            stateLayout.showEmptyView();
                        }

                    }

                    // The final view is chosen from the whole list, so an empty later page after
                    // full earlier pages still shows content.
                    if (CollectionUtil.getCount(adapter.getData()) > 0) {
                        stateLayout.showContentView();
                    } else {
                        stateLayout.showEmptyView();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON shows the error view; the rows already loaded
                    // stay in the adapter.
                    stateLayout.showErrorView();
                }
                break;
        }

    }

    @Override
    public void onException(int tag, String response) {
        if (smtRefresh != null) {
            smtRefresh.finishRefresh();
            smtRefresh.finishLoadmore();
            stateLayout.showErrorView();
        }
        // This undoes the increment made by onLoadmore, so the next load-more asks for the same
        // page again.
        page--;
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Before initView the adapter is null, and an early refresh is ignored.
        if (adapter != null) {
            // Load-more is enabled again because an earlier short page may have turned it off.
            refreshlayout.setEnableLoadmore(true);
            page = 1;
            adapter.clean();
            initData();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspection_object;
    }

}
