/*
 * Shows the complaint-handling results for a single request in a list, loading them only when the
 * page first becomes visible. The request id and the outsource flag come from the constructor, or
 * from saved state when the fragment is recreated, and onSaveInstanceState writes them back.
 * onLazyLoad() builds the list and then sends the query. onSuccess appends the returned rows and
 * switches the state layout.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.WorkHistoryPagerAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.ComplainResultBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;

import java.util.HashMap;

public class ComplainResultFragment extends BaseLazyFragment implements HttpTaskListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private WorkHistoryPagerAdapter adapter;

    private String newRequestId;
    /**
     * Passed to the request manager separately from the JSON body.
     */
    private String outsourceFlag;

    /**
     * Used by the system when it recreates the fragment; the ids come back from the saved state.
     */
    public ComplainResultFragment() {

    }

    public ComplainResultFragment(String newRequestId, String outsourceFlag) {
        this.newRequestId = newRequestId;
        this.outsourceFlag = outsourceFlag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are restored only when the constructor did not set them, as happens after the
        // system recreates the fragment through the empty constructor.
        if (newRequestId == null && savedInstanceState != null) {
            newRequestId = savedInstanceState.getString("newRequestId");
            outsourceFlag = savedInstanceState.getString("outsourceFlag");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("newRequestId", newRequestId);
        outState.putString("outsourceFlag", outsourceFlag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_problem_process_pager;
    }
    @Override
    public void onLazyLoad() {
        // The list must be set up first, because the response adds its rows to the adapter.
        initView();
        initData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        adapter = new WorkHistoryPagerAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        HashMap params = new HashMap();
        params.put("newRequestId", newRequestId);
        // The ownerCode is sent only for company type "1". Any other value sends the service
        // provider code.
        if ("1".equals(companyType)){
            params.put("ownerCode", ownerBean.getRows().getOwnerCode());
        }else{
            params.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
        }
        ServiceRequestManager.getManager().getComplainResult(getContext(), outsourceFlag, JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onSuccess(int nWorkId, String response) {
        ComplainResultBean bean = new Gson().fromJson(response, ComplainResultBean.class);
        // A reply without code 200 leaves the state layout as it is.
        if (bean.getMessage().getCode() == 200) {
            adapter.addLastData(bean.getRows());

            // Only a null rows value shows the empty view. A non-null but empty list still shows
            // the content view.
            if (bean.getRows() != null) {
                stateLayout.showContentView();
            } else {
                stateLayout.showEmptyView();
            }
        }
    }

    @Override
    public void onException(int nWorkId, String response) {
        stateLayout.showErrorView();
    }
}
