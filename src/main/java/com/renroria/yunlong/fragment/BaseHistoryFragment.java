/*
 * Loads the change history of one record and lists it; tapping an entry opens a detail screen for
 * some sources. On the first lazy load the fragment subscribes to EventBus and builds an adapter
 * keyed by from. initData then maps from and the inherited companyType to a model code and
 * requests the history, with this fragment as the listener. onSuccess fills the adapter and
 * chooses the empty or content view, and once any refresh event has arrived it also scrolls to the
 * last entry. id, from and outsourceFlag are kept across recreation through the saved-instance
 * bundle.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.work.WorkInformationActivity;
import com.renroria.yunlong.activity.work.WorkTrackMapActivity;
import com.renroria.yunlong.adapter.WorkHistoryPagerAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.HistoryBean;
import com.renroria.yunlong.event.ComplainPageRefreshEvent;
import com.renroria.yunlong.event.InspectionDetailRefresh;
import com.renroria.yunlong.event.InspectionErrorRefresh;
import com.renroria.yunlong.event.InspectionPlanRefresh;
import com.renroria.yunlong.event.ProblemPageRefreshEvent;
import com.renroria.yunlong.event.SparePageRefreshEvent;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseHistoryFragment extends BaseLazyFragment implements HttpTaskListener {

    private String id;
    private String from;

    /**
     * The three-argument constructor overwrites this default with whatever it is given, null
     * included.
     */
    private String outsourceFlag = "0";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Every refresh handler sets this and nothing clears it, so after the first refresh every
     * later reply scrolls to the end.
     */
    private boolean isFirst;


    public BaseHistoryFragment(String id, String from, String outsourceFlag) {
        this.id = id;
        this.from = from;
        this.outsourceFlag = outsourceFlag;
    }

    /**
     * Used by the system when it recreates the fragment; the arguments come back from the saved
     * state.
     */
    public BaseHistoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // id is null only after the no-argument constructor, so arguments passed at construction
        // are never replaced by bundle values.
        if (id == null && savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            from = savedInstanceState.getString("from");
            outsourceFlag = savedInstanceState.getString("outsourceFlag");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", id);
        outState.putString("from", from);
        outState.putString("outsourceFlag", outsourceFlag);
    }


    @Override
    public void onLazyLoad() {
        // Subscribing here means refresh events arrive only after the first lazy load, and
        // onDestroy checks registration because of this.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    private WorkHistoryPagerAdapter workHistoryAdapter;

    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        workHistoryAdapter = new WorkHistoryPagerAdapter(getContext(), from);
        recyclerView.setAdapter(workHistoryAdapter);
        workHistoryAdapter.setOnItemClickLitener((view, position) -> {
            HistoryBean.Rows rows = workHistoryAdapter.getItem(position);
            // Only work, spare and object open a screen; problem, complain, know and any other
            // source ignore the tap. For work, the map screen gets this fragment's id rather than
            // the row's, together with the row's operation name.
            if ("work".equals(from)) {
                //界面跳转：地图界面
                WorkTrackMapActivity.openActivity(getContext(), id, StringUtils.value(outsourceFlag), rows.getOperationName());
            } else if ("spare".equals(from)) {
                // The row's request id fills both id arguments, in this branch and in the object
                // branch.
                WorkInformationActivity.openActivity(getContext(), rows.getRequestId(), rows.getRequestId(), outsourceFlag);
            } else if ("problem".equals(from)) {

            } else if ("object".equals(from)) {
                WorkInformationActivity.openActivity(getContext(), rows.getRequestId(), rows.getRequestId(), outsourceFlag);
            } else if ("complain".equals(from)) {

            } else if ("know".equals(from)) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkPageRefreshEvent event) {
        // Setting isFirst makes onSuccess scroll to the last entry once the reloaded list arrives.
        isFirst = true;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ComplainPageRefreshEvent event) {
        isFirst = true;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(SparePageRefreshEvent event) {
        isFirst = true;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ProblemPageRefreshEvent event) {
        isFirst = true;
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(InspectionPlanRefresh refresh) {
        isFirst = true;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(InspectionDetailRefresh refresh) {
        isFirst = true;
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(InspectionErrorRefresh refresh) {
        isFirst = true;
        initData();
    }

    /**
     * Apply, know, inspcetionPlan, inspectionError and unknown sources also depend on companyType,
     * and when no inner branch matches no model key is sent. For example, "apply" with companyType
     * "2" gives model "8", while "inspcetionPlan" with companyType "2" sends no model. Every check
     * here is an exact match.
     */
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        if ("work".equals(from)) {
            map.put("model", "1");
        } else if ("spare".equals(from)) {
            map.put("model", "2");
        } else if ("problem".equals(from)) {
            map.put("model", "3");
        } else if ("object".equals(from)) {
            map.put("model", "4");
        } else if ("complain".equals(from)) {
            map.put("model", "5");
        } else if ("apply".equals(from)) {
            if ("1".equals(companyType)) {
                map.put("model", "7");
            } else if ("2".equals(companyType)) {
                map.put("model", "8");
            }
        } else if ("know".equals(from)) {
            if ("1".equals(companyType)) {
                map.put("model", "6");
            } else if ("2".equals(companyType)) {
                map.put("model", "7");
            }
        } else if ("inspcetionPlan".equals(from)) {
            if ("1".equals(companyType)) {
                map.put("model", "91");
            }
        } else if("inspectionError".equals(from)){
            if ("1".equals(companyType)) {
                map.put("model", "91");
            }
        } else {
            if ("1".equals(companyType)) {
                map.put("model", "6");
            } else if ("2".equals(companyType)) {
                map.put("model", "7");
            }
        }
        // currentUserId and relatId are sent for every source.
        map.put("currentUserId", getCurrentUserId());
        map.put("relatId", id);
        // Unlike the annex request, from is not sent as its own argument; outsourceFlag is passed
        // exactly as stored.
        ServiceRequestManager.getManager().getWorkHistory(getContext(), outsourceFlag, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        HistoryBean historyBean = new Gson().fromJson(result, HistoryBean.class);
        if (historyBean.getMessage().getCode() == 200) {
            // The adapter gets the new rows before the scroll below, so getItemCount reflects this
            // reply.
            workHistoryAdapter.setData(historyBean.getRows());
            if (historyBean.getRows().size() == 0) {
                stateLayout.showEmptyView();
            } else {
                stateLayout.showContentView();
            }
            if (isFirst) {
                // With 5 rows this scrolls to position 4, the last one.
                recyclerView.scrollToPosition(workHistoryAdapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onException(int requestCode, String msg) {
        stateLayout.showErrorView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_history_pager;
    }
}
