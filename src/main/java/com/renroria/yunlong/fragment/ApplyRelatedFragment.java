/*
 * Lists the orders related to one application order. After lazy loading it sets up the list and
 * sends the same detail query the detail screen uses, then fills the list from the reply's
 * related-order list. Tapping a row opens that order's detail activity with its id and type. For
 * order type 6 the query carries a JSON map of order id and user id instead of the bare id, and
 * the reply is not parsed; the empty view is shown instead. Order type and id survive recreation
 * through the saved-state bundle.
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
import com.renroria.yunlong.activity.work.ApplyInformationActivity;
import com.renroria.yunlong.adapter.ApplyRelatetAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.ApplyInfomationCommonBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;

/**
 * 工单关联
 */
public class ApplyRelatedFragment extends BaseLazyFragment implements HttpTaskListener, BaseRecyclerViewAdapter.OnItemClickLitener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ApplyRelatetAdapter relatetAdapter;
    private String requestId;
    /**
     * Order type as a string; "6" changes both the request format and the reply handling.
     */
    private String orderType;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    public ApplyRelatedFragment(String orderType, String requestId) {
        this.orderType = orderType;
        this.requestId = requestId;
    }

    /**
     * Used by the system when it recreates the fragment; the order type and id come back from the
     * saved state.
     */
    public ApplyRelatedFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same restore rule as the detail screen: fields are read back only when the no-argument
        // constructor left requestId unset.
        if (requestId == null && savedInstanceState != null) {
            orderType = savedInstanceState.getString("orderType");
            requestId = savedInstanceState.getString("requestId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderType", orderType);
        outState.putString("requestId", requestId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_related;
    }


    @Override
    public void onLazyLoad() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        relatetAdapter = new ApplyRelatetAdapter(getContext());
        recyclerView.setAdapter(relatetAdapter);
        relatetAdapter.setOnItemClickLitener(this);
        initData();
    }

    private void initData() {

        HashMap<String, Object> map = new HashMap<>();
        // 类型 6 时以 JSON 参数代替单号
        if ("6".equals(orderType)) {
            map.put("orderId", requestId);
            map.put("currentUserId", getCurrentUserId());
        }
        ServiceRequestManager.getManager().queryApplyDeatil(getContext(), orderType, "6".equals(orderType) ?
                JsonMapListUtil.mapToJson(map) : requestId, getCurrentUserId(), this);
    }

    @Override
    public void onSuccess(int requestCode, String resulet) {
        if (!"6".equals(orderType)) {
            ApplyInfomationCommonBean relatedListBean = new Gson().fromJson(resulet, ApplyInfomationCommonBean.class);
            // A 200 reply with null rows falls to the else branch and shows the server's message.
            if (relatedListBean.getMessage().getCode() == 200 && relatedListBean.getRows() != null) {
                //存在关联单号
                if ((CollectionUtil.getCount(relatedListBean.getRows().getAssetOrderList()) > 0)) {
                    relatetAdapter.setData(relatedListBean.getRows().getAssetOrderList());
                } else {
                    stateLayout.showEmptyView();
                }

            } else {
                showCenterInfoMsg(relatedListBean.getMessage().getMessage());
            }
        }else{
            stateLayout.showEmptyView();
        }

    }

    @Override
    public void onException(int code, String errMsg) {
        // Any request failure swaps in the error view.
        stateLayout.showErrorView();
    }


    @Override
    public void onItemClick(View view, int position) {
        // position indexes the data last handed to the adapter by setData.
        ApplyInfomationCommonBean.RowsBean rowsBean = relatetAdapter.getItem(position);
        //打开申请单详情
        ApplyInformationActivity.openActivity(getContext(), StringUtils.value(rowsBean.getOrderId()), StringUtils.value(rowsBean.getOrderType()));
    }

}
