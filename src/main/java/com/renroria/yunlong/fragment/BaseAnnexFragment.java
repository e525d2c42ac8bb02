/*
 * Loads the attachments linked to one record, lists them, and opens a tapped attachment in a photo
 * viewer. On the first lazy load, initView creates the list and its adapter and subscribes to
 * EventBus. initData then turns the from key into an attachment type and sends the request, with
 * this fragment as the listener. onSuccess parses the JSON reply, chooses the empty or content
 * view and passes the rows to setDataList, while onException shows the error view. Any of eight
 * refresh events repeats the request, and id, from and outsourceFlag are kept across recreation
 * through the saved-instance bundle.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.work.PhotoDisplayActivity;
import com.renroria.yunlong.adapter.WorkAnnexAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.WorkAnnexBean;
import com.renroria.yunlong.event.ComplainPageRefreshEvent;
import com.renroria.yunlong.event.InspectionComponentEvent;
import com.renroria.yunlong.event.InspectionDetailRefresh;
import com.renroria.yunlong.event.InspectionErrorRefresh;
import com.renroria.yunlong.event.InspectionPlanRefresh;
import com.renroria.yunlong.event.ProblemPageRefreshEvent;
import com.renroria.yunlong.event.SparePageRefreshEvent;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseAnnexFragment extends BaseLazyFragment implements HttpTaskListener {

    /**
     * Record id, sent as correlationId and, for apply sources, also as orderId.
     */
    private String id;
    /**
     * Source key that selects the attachment type in initData; most values are matched exactly,
     * but the inspcetionPlan and apply cases are matched as substrings.
     */
    private String from;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Defaults to "0" and is only replaced by the three-argument constructor when a non-empty flag
     * is passed, or by the saved value when the fragment is recreated.
     */
    private String outsourceFlag = "0";


    public BaseAnnexFragment(String id, String from) {
        this.id = id;
        this.from = from;
    }

    /**
     * A null or empty flag keeps the "0" default, so passing "" still sends "0".
     */
    public BaseAnnexFragment(String id, String from, String outsourceFlag) {
        this.id = id;
        this.from = from;
        if (!TextUtils.isEmpty(outsourceFlag)) {
            this.outsourceFlag = outsourceFlag;
        }


    }

    /**
     * Used by the system when it recreates the fragment; the id, from key and flag come back from
     * the saved state.
     */
    public BaseAnnexFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // id is null only after the no-argument constructor, so a fragment built with arguments
        // never has them replaced by bundle values.
        if (id == null && savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            from = savedInstanceState.getString("from");
            outsourceFlag = savedInstanceState.getString("outsourceFlag");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("id", id);
        outState.putString("from", from);
        outState.putString("outsourceFlag", outsourceFlag);
    }


    @Override
    public void onLazyLoad() {


        // initView runs first so the adapter exists before any reply reaches onSuccess.
        initView();
        initData();
    }

    private WorkAnnexAdapter adapter;

    public void initView() {
        // Registering here rather than at creation means refresh events arrive only after the
        // first lazy load.
        EventBus.getDefault().register(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WorkAnnexAdapter(getActivity());
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        // The guard covers a fragment destroyed before its lazy load ran, which never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * MAIN mode delivers on the UI thread, and each handler below only reruns initData, so a
     * refresh posted for any of these pages reloads this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkPageRefreshEvent event) {
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ProblemPageRefreshEvent event) {
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ComplainPageRefreshEvent event) {
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(SparePageRefreshEvent event) {
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(InspectionPlanRefresh refresh) {
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(InspectionErrorRefresh refresh) {
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(InspectionDetailRefresh refresh) {
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(InspectionComponentEvent event) {
        initData();
    }

    /**
     * Unknown from values send an empty type. For example, from "spare" gives {correlationId: id,
     * type: "30"}, while "applyOrder" matches the contains check and gives type "8" plus orderId
     * and currentUserId. The exact-match checks run before the substring tests, so a value such as
     * "inspectionIndex" is mapped before either contains check is reached.
     */
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        String type = "1";
        if ("work".equals(from)) {
            type = "1";
        }else if("problem".equals(from)){
            type = "6";
        }else if("complain".equals(from)) {
            type="1";
        }else if("spare".equals(from)) {
            type="30";
        }else if("know".equals(from)) {
            type="0,7";
        }else if("inspectionIndex".equals(from)) {
            type="51";
        }else if(from.contains("inspcetionPlan")) {
            type="53";
        }else if("inspectionOrder".equals(from)) {
            type="52";
        }else if("inspectionError".equals(from)) {
            type="54";
        }else if(from.contains("apply")) {
            type="8";
            map.put("orderId", id);
            map.put("currentUserId", getCurrentUserId());
        }else {
            type="";
        }

        // correlationId and type are added for every source.
        map.put("correlationId", id);
        map.put("type", type);
        // The from key and flag are sent alongside the JSON body, and the reply comes back to
        // onSuccess or onException on this fragment.
        ServiceRequestManager.getManager().getWorkAnnex(getContext(), from, StringUtils.value(outsourceFlag), JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * A row adds a viewer URL, OSS_FILE_URL followed by its attach path, when isInstead is "0" or
     * "1", or when isInstead is empty and the inherited companyType is "1" or "2".
     */
    private void setDataList(List<WorkAnnexBean.Rows> rows) {
        final ArrayList<String> photoList = new ArrayList<>();
        for (WorkAnnexBean.Rows row : rows) {
            if(TextUtils.isEmpty(row.getIsInstead())) {
                //没有传值的情况，默认按照该公司权限逻辑进行查询
                if("1".equals(companyType)) {
                    photoList.add(Api.$().OSS_FILE_URL + row.getAttachPath());
                }else if("2".equals(companyType)) {
                    photoList.add(Api.$().OSS_FILE_URL + row.getAttachPath());
                }
            }else{
                //传值的情况，直接回显
                if("0".equals(row.getIsInstead())) {
                    photoList.add(Api.$().OSS_FILE_URL + row.getAttachPath());
                }else if("1".equals(row.getIsInstead())) {
                    photoList.add(Api.$().OSS_FILE_URL + row.getAttachPath());
                }
            }
        }
        adapter.setData(rows);
        // The listener captures photoList, so tapping position p opens the viewer on the whole
        // list at index p.
        adapter.setOnItemClickLitener((view, position) -> PhotoDisplayActivity.openActivity(getContext(), photoList, position));

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        WorkAnnexBean workAnnexBean = new Gson().fromJson(result, WorkAnnexBean.class);
        // A reply with any other code leaves the list and the state view unchanged.
        if (workAnnexBean.getMessage().getCode() == 200) {
            if (workAnnexBean.getRows().size() == 0) {
                stateLayout.showEmptyView();
            } else {
                stateLayout.showContentView();
            }
            // This also runs for an empty result, so the adapter drops rows from an earlier load.
            setDataList(workAnnexBean.getRows());
        }
    }

    @Override
    public void onException(int requestCode, String msg) {
        stateLayout.showErrorView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_annex;
    }
}
