/*
 * Lists the assets related to one asset and opens the detail screen of an asset when a row is
 * tapped. The lazy load first sets up the RecyclerView and adapter, then sends a request with the
 * asset id, outsource flag and, depending on the company type, the user id. onSuccess gives the
 * returned rows to the adapter and switches the StateLayout between the empty view and the content
 * view. The outsource flag and asset id are saved and restored, so a recreated instance sends the
 * same request.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.me.ObjectInformationtActivity;
import com.renroria.yunlong.adapter.NewDetailsRelateAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.NewDetailsRelatedBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资产详情：相关资产
 */
public class ObjectRelatedFragment extends BaseLazyFragment implements HttpTaskListener, BaseRecyclerViewAdapter.OnItemClickLitener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Created in initView and reused by the item-click handler to look up the tapped row.
     */
    private NewDetailsRelateAdapter adapter;
    private String outSourceFlag;
    private String assetId;

    public ObjectRelatedFragment(String outFlag, String assetId) {
        this.outSourceFlag = outFlag;
        this.assetId = assetId;
    }

    /**
     * Used by the system when it recreates the fragment; the ids come back from the saved state.
     */
    public ObjectRelatedFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an instance without an asset id, such as one created by the system, reads the
        // bundle.
        if (assetId == null && savedInstanceState != null) {
            outSourceFlag = savedInstanceState.getString("outSourceFlag");
            assetId = savedInstanceState.getString("assetId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("outSourceFlag", outSourceFlag);
        outState.putString("assetId", assetId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_details_related;
    }

    @Override
    public void onLazyLoad() {
        // initView must run first, because setDataList and onItemClick use the adapter it creates.
        initView();
        initData();
    }

    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NewDetailsRelateAdapter(getActivity());
        adapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(adapter);
    }

    public void initData() {
        //请求参数
        Map<String, String> params = new HashMap<>();
        // For company type "1" the user id is sent only when the outsource flag is "0". Type "2"
        // always sends the service login employee id, and any other type sends none.
        if ("1".equals(companyType)) {
            //仅当outSourceFlag为0时传用户ID
            if ("0".equals(outSourceFlag)) {
                params.put("currentUserId", ownerBean.getRows().getEmployeeId());
            }
        } else if ("2".equals(companyType)) {
            params.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        params.put("assetId", assetId);
        params.put("page", "1");
        // Page 1 with 100000 rows asks for every related asset in a single page, so there is no
        // paging.
        params.put("rows", "100000");

        ServiceRequestManager.getManager().getObjectRelated(getContext(), outSourceFlag, JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped asset opens with its own id and name, and this fragment's outsource flag is
        // passed along.
        NewDetailsRelatedBean.Rows bean = adapter.getItem(position);
        ObjectInformationtActivity.openActivity(getContext(), "资产详情", outSourceFlag, bean.getAssetId(), bean.getAssetName());
    }

    private void setDataList(List<NewDetailsRelatedBean.Rows> list) {
        // An empty list shows the empty view, but setData still runs and clears any earlier rows.
        if (list.size() == 0) {
            stateLayout.showEmptyView();
        } else {
            stateLayout.showContentView();
        }
        adapter.setData(list);
    }

    @Override
    public void onSuccess(int what, String response) {
        Gson gson = new Gson();
        NewDetailsRelatedBean serviceBean = gson.fromJson(response, NewDetailsRelatedBean.class);
        // A code other than 200 changes nothing, so the list and state view keep their previous
        // content.
        if (serviceBean.getMessage().getCode() == 200) {
            setDataList(serviceBean.getRows());
        }
    }

    @Override
    public void onException(int what, String exceptionString) {
        showTopWrongMsg(getContext().getResources().getString(R.string.net_work_error));
    }
}
