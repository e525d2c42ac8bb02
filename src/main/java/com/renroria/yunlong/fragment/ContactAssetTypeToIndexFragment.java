/*
 * Shows, read-only, the inspection indexes linked to one asset type. initView builds the list and
 * sends a single query with the user and type id. onSuccess puts the returned rows into the
 * adapter and switches the state layout between its empty and content views.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.InspectionIndexAdapter;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.ContactAssetTypeDetail;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;

import java.util.HashMap;

public class ContactAssetTypeToIndexFragment extends BaseFragment implements HttpTaskListener {

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private InspectionIndexAdapter adapter;

    private String assetId;
    private String assetName;
    private String typeId;
    private String typeName;

    /**
     * Only typeId is used in the query; the asset values are kept alongside it.
     */
    public ContactAssetTypeToIndexFragment(String assetId, String assetName, String typeId, String typeName) {
        this.assetId = assetId;
        this.assetName = assetName;
        this.typeId = typeId;
        this.typeName = typeName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_asset_type_to_index;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Unlike the asset fragment, the adapter here is built with false and no item click
        // listener is set, so rows cannot be removed.
        this.adapter = new InspectionIndexAdapter(this.getContext(), false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.recyclerView.setAdapter(this.adapter);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("currentUserId", this.getCurrentUserId());
        paramsMap.put("typeId", this.typeId);
        ServiceRequestManager.getManager().queryAssetTypeIndexDetail(this.getContext(), JsonMapListUtil.mapToJson(paramsMap), this);
    }

    /**
     * A failure does nothing, so the state layout stays in whatever view it showed before the
     * reply.
     */
    @Override
    public void onException(int requestCode, String errorMsg) {

    }

    @Override
    public void onSuccess(int requestCode, String jsonObj) {
        switch (requestCode) {
            // Only code 8003 is handled, and rows are set without checking the message code. With
            // zero rows the empty view is shown instead of the list.
            case 8003: {
                ContactAssetTypeDetail work = new Gson().fromJson(jsonObj, ContactAssetTypeDetail.class);
                this.adapter.setData(work.getRows());
                if (CollectionUtil.isEmpty(this.adapter.getData())) {
                    this.stateLayout.showEmptyView();
                } else {
                    this.stateLayout.showContentView();
                }
            }
            break;

            default:
                break;
        }
    }
}
