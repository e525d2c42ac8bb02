/*
 * Lazily loads and lists the processing history of one work order, chosen by the requestId passed
 * to the constructor. On the lazy load it registers for WorkPageRefreshEvent, sets up the list and
 * sends a request; each refresh event sends the request again. Responses come back through the
 * HttpTaskListener callbacks, which fill WorkHistoryPagerAdapter and switch the StateLayout
 * between the content, empty and error views.
 */
package com.renroria.yunlong.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.WorkHistoryPagerAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.HistoryBean;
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

/**
 * 描述: 工单处理情况
 */
public class WorkRecordingFragment extends BaseLazyFragment implements HttpTaskListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private WorkHistoryPagerAdapter workHistoryAdapter;
    /**
     * requestId selects the order. outsourceFlag stays null unless the two-argument constructor is
     * used, and it is passed through StringUtils.value before it is sent.
     */
    private String requestId,outsourceFlag;

    public WorkRecordingFragment(String requestId) {
        this.requestId = requestId;
    }
    public WorkRecordingFragment(String requestId,String outsourceFlag) {
        this.requestId = requestId;
        this.outsourceFlag = outsourceFlag;
    }
    public WorkRecordingFragment() {
    }

    @Override
    public void onLazyLoad() {
        // Registration happens on the lazy load, and a second lazy load keeps the existing
        // registration. The subscriber is unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_process_pager;
    }

    /**
     * Must run before initData, because onSuccess writes into the workHistoryAdapter created here.
     */
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        workHistoryAdapter = new WorkHistoryPagerAdapter(getContext());
        recyclerView.setAdapter(workHistoryAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkPageRefreshEvent event){
        initData();
    }

    public void initData() {

        Map<String, String> map = new HashMap<>();
        // Both branches send the same relatId and differ only in where the current employee id
        // comes from: ownerBean when companyType is "1", serviceLoginBean for any other value.
        if ("1".equals(companyType)) {
            map.put("relatId", requestId);
            map.put("currentUserId", ownerBean.getRows().getEmployeeId());
        } else {
            map.put("relatId", requestId);
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        // The map is serialized to JSON as the request body, and this fragment is the callback, so
        // the result arrives in onSuccess or onException.
        ServiceRequestManager.getManager().getWorkRecording(getContext(), StringUtils.value(outsourceFlag),JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        HistoryBean dataArrayBean = new Gson().fromJson(json, HistoryBean.class);
        // Codes other than 200 change nothing on screen, and whichever state view was shown last
        // stays visible.
        if (dataArrayBean.getMessage().getCode() == 200){
            // The adapter gets the rows before the empty check, so a null or empty list also
            // reaches setData.
            workHistoryAdapter.setData(dataArrayBean.getRows());
            if (dataArrayBean.getRows()==null || dataArrayBean.getRows().size()==0){
                stateLayout.showEmptyView();
            }else {
                stateLayout.showContentView();
            }
        }

    }

    /**
     * Any request failure shows the error view, and the list keeps its last data.
     */
    @Override
    public void onException(int requestCode, String errorMsg) {
        stateLayout.showErrorView();
    }
}
