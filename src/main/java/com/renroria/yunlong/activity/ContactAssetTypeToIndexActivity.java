/*
 * Lets the user review and edit which inspection indexes are linked to an asset type, then save
 * that list. onCreate reads typeId and typeName from the launching Intent, wires the adapter and
 * the click handlers, and queries the current links; onSuccess fills the adapter from the reply.
 * Tapping the count label opens ChooseInspectionIndexActivity with the ids already held, and
 * onActivityResult appends what comes back; tapping a row removes it. The send button posts the
 * adapter's ids, and a 200 reply sets RESULT_OK and closes the screen, so callers are expected to
 * open it through openActivityForResult.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.InspectionIndexAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.ContactAssetTypeDetail;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类型配置指标
 */
public class ContactAssetTypeToIndexActivity extends BaseActivity implements View.OnClickListener,
        BaseRecyclerViewAdapter.OnItemClickLitener{


    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_index_count)
    TextView tvIndexCount;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    //list
    private InspectionIndexAdapter adapter;


    /**
     * Starts this screen for a result, passing typeId and typeName as extras; with a Fragment the
     * result is delivered to that fragment's onActivityResult, and an object that is neither a
     * Context nor a Fragment starts nothing.
     */
    public static void openActivityForResult(Object object, int requestCode,String typeId, String typeName) {
        // A Context argument is cast to Activity so that startActivityForResult can be called on
        // it.
        if (object instanceof Context) {
            Intent intent = new Intent((Context) object, ContactAssetTypeToIndexActivity.class);
            intent.putExtra("typeId",typeId);
            intent.putExtra("typeName",typeName);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Fragment fragment = ((Fragment) object);
            Intent intent = new Intent(fragment.getContext(), ContactAssetTypeToIndexActivity.class);
            intent.putExtra("typeId",typeId);
            intent.putExtra("typeName",typeName);
            fragment.startActivityForResult(intent, requestCode);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_asset_type_to_index);
        // ButterKnife.bind has to follow setContentView so the bound ids exist in the inflated
        // layout; every later use of the @BindView fields depends on this order.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        // Both values come only from the Intent; typeId is the key for the initial query here and
        // again for the save request in onClick.
        typeId = getIntent().getStringExtra("typeId");
        typeName = getIntent().getStringExtra("typeName");

        // The adapter is also a click source: its item clicks come to onItemClick, which removes
        // the tapped row.
        adapter = new InspectionIndexAdapter(this, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);

        btSendWork.setOnClickListener(this);

        tvName.setText(StringUtils.valueWithEnd(typeName));

        tvIndexCount.setOnClickListener(this);

        simpleTileView.setTitle("关联指标");


        // The initial load sends the current user id and typeId as JSON, and the rows arrive
        // through onSuccess.
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("currentUserId",getCurrentUserId());
        resultMap.put("typeId", typeId);
        ServiceRequestManager.getManager().queryAssetTypeIndexDetail(this, JsonMapListUtil.mapToJson(resultMap), this);

    }


    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        switch (requestId) {
            case 8003:
                // The reply is parsed as ContactAssetTypeDetail; only a message code of 200
                // replaces the adapter data and sets the label, for example three rows put 3
                // inside the brackets.
                ContactAssetTypeDetail inspectionIndexDetail = new Gson().fromJson(result, ContactAssetTypeDetail.class);
                if (inspectionIndexDetail.getMessage().getCode() == 200) {
                    adapter.setData(inspectionIndexDetail.getRows());

                    String format = String.format("包含指标( " + CollectionUtil.getCount(inspectionIndexDetail.getRows()) + " )");
                    tvIndexCount.setText(format);
                }
                break;
            case 8004:
                // A 200 reply shows a toast, sets RESULT_OK so the opener can refresh, and
                // finishes; codes 1033 and 201 only show a message and keep the screen open, and
                // any other code shows nothing.
                CommonStrBean addIndexBean = new Gson().fromJson(result, CommonStrBean.class);
                switch (addIndexBean.getMessage().getCode()) {
                    case 200:
                        // The toast uses the add text when typeId is empty and the edit text
                        // otherwise.
                        showCenterSuccessMsg(StringUtils.isEmpty(typeId)?"新增成功":"编辑成功");
                        //刷新数据
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;
                    case 1033:
                        showCenterInfoMsg("名称重复");
                        break;
                    case 201:
                        showCenterInfoMsg("系统异常");
                        break;
                }
                break;

        }
    }


    @Override
    public void onException(int requestId, String result) {
        super.onException(requestId, result);
    }

    @Override
    public void onItemClick(View view, int position) {
        // After the row is removed, the label is rebuilt from the remaining data, and an empty
        // list falls back to the bare title with no count.
        adapter.removeData(position);
        if(CollectionUtil.isNotEmpty(adapter.getData())) {
            String inspect = String.format("关联指标（%d）", CollectionUtil.getCount(adapter.getData()));
            tvIndexCount.setText(inspect);
        } else {
            String inspect = String.format("关联指标");
            tvIndexCount.setText(inspect);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_index_count:
                // Request code 200 matches the branch in onActivityResult; the adapter's current
                // ids are passed to the chooser along with the select mode.
                ChooseInspectionIndexActivity.openActivity(this,200,adapter.makeIds(), ChooseInspectionIndexActivity.MODE_SELECT);
                break;
            case R.id.bt_send_work:
                // The save sends the whole current id list from the adapter, with typeId passed
                // through StringUtils.value and flag set to "1"; the reply is handled in
                // onSuccess.
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("currentUserId",getCurrentUserId());
                resultMap.put("typeId", StringUtils.value(typeId));
                resultMap.put("itemIds", adapter.makeIds());
                resultMap.put("flag", "1");

                ServiceRequestManager.getManager().saveAssetTypeIndexDetail(this, JsonMapListUtil.mapToJson(resultMap), this);

                break;
        }
    }

    /**
     * Set once in onCreate from the Intent extras and read again when saving.
     */
    private String typeId;
    private String typeName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; for request code 200 the chooser's indexs list is
        // appended to the adapter, and the label is then rebuilt the same way as in onItemClick.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.getExtras();
            }
            switch (requestCode) {
                case 200:
                    List indexs = (List) data.getSerializableExtra("indexs");
                    // A missing or empty selection appends nothing, but the label is still
                    // refreshed.
                    if(CollectionUtil.isNotEmpty(indexs)) {
                        adapter.addAll(indexs);
                    }
                    if(CollectionUtil.isNotEmpty(adapter.getData())) {
                        String inspect = String.format("关联指标（%d）", CollectionUtil.getCount(adapter.getData()));
                        tvIndexCount.setText(inspect);
                    } else {
                        String inspect = String.format("关联指标");
                        tvIndexCount.setText(inspect);
                    }
                    break;

            }
        }
    }
}
