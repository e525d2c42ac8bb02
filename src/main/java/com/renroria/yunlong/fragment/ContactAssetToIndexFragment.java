/*
 * Shows the inspection indexes linked to one asset and lets the user edit that list before it is
 * sent. initView builds the list and asks the server for the asset's current indexes. onSuccess
 * fills the adapter, tapping a row removes it, and tapping the count label opens a chooser whose
 * picks onActivityResult appends. After each change the label is rewritten from the adapter's
 * contents, and getSendWorkInfo turns the final list into request parameters. The adapter is
 * created in initView, so every other method depends on initView having run first.
 */
package com.renroria.yunlong.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.ChooseInspectionIndexActivity;
import com.renroria.yunlong.adapter.InspectionIndexAdapter;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.ContactAssetTypeDetail;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;

public class ContactAssetToIndexFragment extends BaseFragment implements HttpTaskListener, View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickLitener {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_index_count)
    TextView tvIndexCount;

    private InspectionIndexAdapter adapter;

    private String assetId;
    private String assetName;
    private String typeId;
    private String typeName;

    /**
     * The asset and type values passed here drive the load request in initView and the parameters
     * that getSendWorkInfo returns.
     */
    public ContactAssetToIndexFragment(String assetId, String assetName, String typeId, String typeName) {
        this.assetId = assetId;
        this.assetName = assetName;
        this.typeId = typeId;
        this.typeName = typeName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_asset_to_index;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvIndexCount.setOnClickListener(this);
        this.tvName.setText(StringUtils.valueWithEnd(this.assetName));
        this.tvIndexCount.setOnClickListener(this);
        this.adapter = new InspectionIndexAdapter(this.getContext(), true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickLitener(this);
        // Queries the indexes already linked to this asset, with type sent as the fixed value "0";
        // the reply comes back to onSuccess on this listener.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("currentUserId", this.getCurrentUserId());
        paramsMap.put("assetId", StringUtils.value(this.assetId));
        paramsMap.put("typeId", this.typeId);
        paramsMap.put("type", "0");
        ServiceRequestManager.getManager().queryAssetIndexDetail(this.getContext(), JsonMapListUtil.mapToJson(paramsMap), this);
    }

    /**
     * Builds the parameters for submitting the edited list, taking itemIds from the adapter's
     * current rows so it reflects every removal and addition made so far. Call it only after
     * initView has created the adapter.
     */
    public HashMap<String, String> getSendWorkInfo() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("currentUserId", this.getCurrentUserId());
        paramsMap.put("assetId", StringUtils.value(this.assetId));
        paramsMap.put("itemIds", this.adapter.makeIds());
        return paramsMap;
    }

    @Override
    public void onException(int requestCode, String errorMsg) {

    }

    /**
     * Only request code 8001 is handled; any other code, and every failure reported to
     * onException, leaves the list unchanged.
     */
    @Override
    public void onSuccess(int requestCode, String jsonObj) {
        switch (requestCode) {
            case 8001: {
                ContactAssetTypeDetail work = new Gson().fromJson(jsonObj, ContactAssetTypeDetail.class);
                // Rows replace the adapter data only when the message code is 200. Otherwise the
                // previous rows stay, and the label below is still recomputed from them.
                if (work.getMessage().getCode() == 200) {
                    this.adapter.setData(work.getRows());
                }

                // This label rule is shared by all three updates: with 3 rows the label reads
                // 关联指标（3）, and with none it reads the bare 关联指标, so the count never shows zero.
                if (CollectionUtil.isNotEmpty(this.adapter.getData())) {
                    this.tvIndexCount.setText(String.format("关联指标（%d）", CollectionUtil.getCount(this.adapter.getData())));
                } else {
                    this.tvIndexCount.setText(String.format("关联指标"));
                }

            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping a row removes it from the list at once, with no confirmation, and the label is
        // then recomputed by the same rule.
        this.adapter.removeData(position);

        if (CollectionUtil.isNotEmpty(this.adapter.getData())) {
            this.tvIndexCount.setText(String.format("关联指标（%d）", CollectionUtil.getCount(this.adapter.getData())));
        } else {
            this.tvIndexCount.setText(String.format("关联指标"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_index_count: {
                // Request code 200 ties the chooser's result back to onActivityResult, and the ids
                // of the rows already listed are passed along with the select mode.
                ChooseInspectionIndexActivity.openActivity(this, 200, this.adapter.makeIds(),
                        ChooseInspectionIndexActivity.MODE_SELECT);
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Bundle extras = null;
            if (data != null) {
                extras = data.getExtras();
            }
            switch (requestCode) {
                //选择巡检指标信息
                case 200: {
                    // Picked items are appended to the rows already shown rather than replacing
                    // them; an empty or absent list adds nothing.
                    List indexs = (List) data.getSerializableExtra("indexs");
                    if (CollectionUtil.isNotEmpty(indexs)) {
                        this.adapter.addAll(indexs);
                    }

                    if (CollectionUtil.isNotEmpty(this.adapter.getData())) {
                        this.tvIndexCount.setText(String.format("关联指标（%d）", CollectionUtil.getCount(this.adapter.getData())));
                    } else {
                        this.tvIndexCount.setText(String.format("关联指标"));
                    }

                }
                break;

            }
        }
    }
}
