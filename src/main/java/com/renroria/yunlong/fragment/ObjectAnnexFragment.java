/*
 * Shows a paged list of attachments for one item, loading them only when the fragment is first
 * lazily shown. onLazyLoad runs initView and then initData. initView wires up the list, the
 * refresh and retry listeners and the adapter. initData sends one page request with this fragment
 * as the listener. onSuccess parses the reply and appends the rows, and onException shows the
 * error view. The page counter is shared between the listeners and these callbacks. The two ids
 * are kept in the saved state so a recreated fragment can still build the request.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.work.PhotoDisplayActivity;
import com.renroria.yunlong.adapter.NewDetailsAnnexAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.WorkAnnexBean;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 附件信息fragment
 */
public class ObjectAnnexFragment extends BaseLazyFragment implements View.OnClickListener, HttpTaskListener {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private NewDetailsAnnexAdapter adapter;

    /**
     * Page numbers start at 1. Load-more increments the page, refresh and retry reset it to 1, and
     * a failed request steps it back by one.
     */
    private int page = 1;

    private String hardwareId;
    private String outSourceFlag;

    /**
     * The id is sent as correlationId, and the outsourcing value is passed to getObjectAnnex along
     * with the request body.
     */
    public ObjectAnnexFragment(String outsourcing, String id) {
        this.hardwareId = id;
        this.outSourceFlag = outsourcing;
    }

    /**
     * Used by the system when it recreates the fragment; the ids come back from the saved state.
     */
    public ObjectAnnexFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when no id was set by the constructor and a saved state exists, so ids
        // passed in directly are never overwritten.
        if (hardwareId == null && savedInstanceState != null) {
            hardwareId = savedInstanceState.getString("hardwareId");
            outSourceFlag = savedInstanceState.getString("outSourceFlag");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("hardwareId", hardwareId);
        outState.putString("outSourceFlag", outSourceFlag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_details_annex;
    }


    @Override
    public void onLazyLoad() {
        // initView must run first because it creates the adapter that the reply handler appends
        // to.
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {

    }

    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Turns load-more back on on refresh and clears the old rows before reloading page 1.
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                adapter.clean();
                initData();
            }

            @Override
            public void onLoadMore() {
                page++;
                initData();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the error view repeats the refresh reset, so the list is rebuilt from
                // page 1.
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                adapter.clean();
                initData();
            }

            @Override
            public void loginClick() {

            }
        });
        adapter = new NewDetailsAnnexAdapter(getContext());
        adapter.setOnItemClickLitener(new BaseRecyclerViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every loaded row becomes one URL, so with 3 rows loaded, tapping the second
                // opens the viewer at position 1. Rows are added only when companyType is "1" or
                // "2", and both cases use the same file prefix.
                ArrayList<String> list = new ArrayList<>();
                for (WorkAnnexBean.Rows rows : adapter.getData()) {
                    if ("1".equals(companyType)) {
                        list.add(Api.$().OSS_FILE_URL + rows.getAttachPath());
                    } else if ("2".equals(companyType)) {
                        list.add(Api.$().OSS_FILE_URL + rows.getAttachPath());
                    }
                }
                PhotoDisplayActivity.openActivity(getContext(), list, position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("correlationId", hardwareId);
        map.put("type", "3");
        map.put("page", page + "");
        // The 20 rows asked for here match the short-page check in setDataList.
        map.put("rows", "20");
        ServiceRequestManager.getManager().getObjectAnnex(getContext(), outSourceFlag, JsonMapListUtil.mapToJson(map), this);
    }

    private void setDataList(List<WorkAnnexBean.Rows> rows) {
        adapter.addAll(rows);
        // A page with fewer than 20 rows is taken as the last one. For example, with 45
        // attachments the pages hold 20, 20 and 5 rows, and the third page turns load-more off.
        if (rows.size() < 20) {
            recyclerView.setLoadingMoreEnabled(false);
        }
        // This is checked after appending, so the empty view appears only when nothing has been
        // loaded at all.
        if (adapter.getData().size() == 0) {
            stateLayout.showEmptyView();
        } else {
            stateLayout.showContentView();
        }
    }


    @Override
    public void onSuccess(int id, String result) {
        // Both indicators are stopped on every reply because the same callback serves refresh and
        // load-more.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        WorkAnnexBean workAnnexBean = new Gson().fromJson(result, WorkAnnexBean.class);
        // A reply whose code is not 200 leaves the list and the state view as they were.
        if (workAnnexBean.getMessage().getCode() == 200) {
            setDataList(workAnnexBean.getRows());
        }
    }

    @Override
    public void onException(int id, String result) {
        // This undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again.
        page--;
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        stateLayout.showErrorView();
    }
}
