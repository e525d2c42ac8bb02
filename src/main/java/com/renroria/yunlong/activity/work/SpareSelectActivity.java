/*
 * Lets the user pick one spare-part object from a list and returns it to the caller. initData
 * posts currentUserId and searchName as JSON, and a successful response fills the adapter or shows
 * the empty state. Tapping a row puts hardName and spareId into the result and finishes. A
 * selection returned from the search screen under request code 520 is passed straight through as
 * this activity's own result.
 */
package com.renroria.yunlong.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.adapter.SpareSelectAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.SpareSearchBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.qrcode.SimpleCaptureActivity;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SearchImage;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;

/**
 * 功能描述：备件申请选择界面
 **/
public class SpareSelectActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.search_image)
    SearchImage searchImage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private Unbinder unBinder;

    private SpareSelectAdapter adapter;
    /**
     * Starts as an empty string and is sent unchanged as the search term in initData.
     */
    private String searchName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_object);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        initView();
        initData();
    }

    private void initView() {
        searchImage.setOnClickListener(this);
        simpleTileView.setTitle("选择备件对象");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpareSelectAdapter(this);
        // Each row's assetName is returned as "hardName" and its storeId as "spareId", the extra
        // names the caller reads.
        adapter.setOnItemClickLitener(new BaseRecyclerViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                SpareSearchBean.Rows data = adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("hardName", data.getAssetName());
                intent.putExtra("spareId", data.getStoreId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);

    }

    private void initData() {
        HashMap map = new HashMap<>();
        // companyType, ownerBean and serviceLoginBean are inherited. A companyType other than "1"
        // or "2" sends the request without currentUserId.
        if ("1".equals(companyType)) {
            map.put("currentUserId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        map.put("searchName", searchName);
        ServiceRequestManager.getManager().getSpareSelectList(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 520:
                    // The search screen's Intent is forwarded unchanged, so it must carry the same
                    // extras as a row tap for the caller to read it.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        } else if (requestCode == 1002) {
            showCenterInfoMsg("");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_parent:
                startActivityForResult(new Intent(this, SimpleCaptureActivity.class), 1002);
                break;
            case R.id.search_image:
                // Opens the shared search screen. Its choice comes back through onActivityResult
                // with request code 520.
                CommonSearchActivity.OpenActivityFromSpare(this, view, SpareSelectActivity.class, 0);
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestType, String result) {
        switch (requestType) {
            case 1:
                SpareSearchBean searchBean = new Gson().fromJson(result, SpareSearchBean.class);
                if (searchBean.getMessage().getCode() == 200) {
                    // A null row list and an empty one both show the empty view. The adapter keeps
                    // its previous data in that case.
                    if (searchBean.getRows() == null || searchBean.getRows().size() == 0) {
                        stateLayout.showEmptyView();
                    } else {
                        stateLayout.showContentView();
                        adapter.setData(searchBean.getRows());
                    }
                } else {
                    // A response without code 200 shows the server's message and leaves the state
                    // layout as it was.
                    showCenterInfoMsg(searchBean.getMessage().getMessage());
                }
                break;
        }
    }

    @Override
    public void onException(int requestType, String ex) {

    }

    @Override
    protected void onDestroy() {
        if (unBinder != null) {
            // Unbinding before super.onDestroy clears the bound view fields while the activity is
            // being torn down.
            unBinder.unbind();
        }
        super.onDestroy();
    }

}
