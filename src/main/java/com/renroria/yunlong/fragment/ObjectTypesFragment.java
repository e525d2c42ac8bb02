/*
 * Shows the type details of one asset: the parent type name in a TextView and a list of properties
 * below it. The lazy load sets up the RecyclerView and adapter, then requests the type data with
 * the asset id, outsource flag and, depending on the company type, the user id. onSuccess puts the
 * parent type name in tvValue and gives the adapter the property list, with a row for the child
 * type added in front.
 */
package com.renroria.yunlong.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.NewDetailsTypesAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.NewDetailsTypesBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资产详情：类型参数
 */
public class ObjectTypesFragment extends BaseLazyFragment implements HttpTaskListener {

    @BindView(R.id.tv_key)
    TextView tvKey;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initView; onSuccess expects it to exist when the reply arrives.
     */
    NewDetailsTypesAdapter adapter;
    private String outSourceFlag;
    private String assetId;

    /**
     * The flag and asset id are held only in fields set here.
     */
    public ObjectTypesFragment(String outFlag, String assetId) {
        this.outSourceFlag = outFlag;
        this.assetId = assetId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_details_types;
    }

    @Override
    public void onLazyLoad() {
        initView();
        // The order matters, because the reply is handed to the adapter that initView creates.
        initData();
    }

    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NewDetailsTypesAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    public void initData() {
        //请求参数
        Map<String, String> params = new HashMap<>();
        // For company type "1" the user id goes only with outsource flag "0"; type "2" always
        // sends the service login employee id.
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
        params.put("rows", "100000");

        ServiceRequestManager.getManager().getObjectType(getContext(), outSourceFlag, JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onSuccess(int what, String response) {
        Gson gson = new Gson();
        NewDetailsTypesBean serviceBean = gson.fromJson(response, NewDetailsTypesBean.class);
        if (serviceBean.getMessage().getCode() == 200) {
            // The parent type name goes in the header value view, apart from the list.
            tvValue.setText(serviceBean.getRows().getParentTypeName());
            List<NewDetailsTypesBean.RowsBean.PropertyListBean> list = serviceBean.getRows().getPropertyList();
            // A missing property list becomes an empty list, so the child type row is always
            // shown.
            if (null == list) {
                list = new ArrayList<>();
            }
            NewDetailsTypesBean.RowsBean.PropertyListBean bean = new NewDetailsTypesBean.RowsBean.PropertyListBean();
            bean.setNamea("子级类型");
            bean.setValuea(serviceBean.getRows().getTypeName());
            // The child type row is inserted at index 0 of the list from the reply. With three
            // properties, the adapter gets four rows, the child type first.
            list.add(0, bean);
            adapter.setData(list);
        }
    }

    @Override
    public void onException(int what, String exceptionString) {
        // Failures show only the network error, and the header and list stay as they were.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }
}
