/*
 * Lists the service items of one piece of hardware in a RecyclerView. The lazy load first sets up
 * the adapter, then requests every row for the hardware id, adding the user id for company types
 * "1" and "2". onSuccess passes the rows to the adapter and switches the StateLayout between empty
 * and content. The hardware id goes through the saved-state bundle for instances the system
 * recreates.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.NewDetailsServiceAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.NewDetailsServiceBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资产详情：服务项
 */
public class ObjectServiceFragment extends BaseLazyFragment implements HttpTaskListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private NewDetailsServiceAdapter adapter;
    /**
     * The only key of the request, and the only value kept across recreation.
     */
    private String hardwareId;

    public ObjectServiceFragment(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    /**
     * Used by the system when it recreates the fragment; the id comes back from the saved state.
     */
    public ObjectServiceFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is read only when no hardware id came from the constructor.
        if (hardwareId == null && savedInstanceState != null) {
            hardwareId = savedInstanceState.getString("hardwareId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("hardwareId", hardwareId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_details_service;
    }

    @Override
    public void onLazyLoad() {
        // The adapter must exist before initData, because the reply is handed to it in
        // setDataList.
        initView();
        initData();
    }

    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NewDetailsServiceAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    public void initData() {
        //请求参数
        Map<String, String> params = new HashMap<>();
        // Unlike the related and type tabs, company type "1" always sends the owner employee id,
        // because no outsource flag is kept here.
        if ("1".equals(companyType)) {
            params.put("currentUserId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            params.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        params.put("hardwareId", hardwareId);
        params.put("page", "1");
        // Asks for up to 100000 rows on page 1, so the whole list arrives in one reply.
        params.put("rows", "100000");

        // This request takes no outsource flag, only the JSON body.
        ServiceRequestManager.getManager().getObjectService(getContext(), JsonMapListUtil.mapToJson(params), this);
    }

    private void setDataList(List<NewDetailsServiceBean.Rows> list) {
        // The adapter is updated before the state view switches, so an empty reply also clears
        // older rows.
        adapter.setData(list);
        if (list.size() == 0) {
            stateLayout.showEmptyView();
        } else {
            stateLayout.showContentView();
        }
    }

    @Override
    public void onSuccess(int what, String response) {
        Gson gson = new Gson();
        NewDetailsServiceBean serviceBean = gson.fromJson(response, NewDetailsServiceBean.class);
        // Replies with a code other than 200 are ignored, and the earlier state stays.
        if (serviceBean.getMessage().getCode() == 200) {
            setDataList(serviceBean.getRows());
        }
    }

    @Override
    public void onException(int what, String exceptionString) {
        // Any failed request shows the shared network error message.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }
}
