/*
 * Shows a list of service directories and returns the one the user picks to the caller as an
 * activity result. openActivity packs a mode flag (FROM_WORK_NORMAL or FROM_WORK_SPARE) together
 * with the contract, hardware, owner and previously chosen directory ids. onCreate reads these
 * extras, and initData chooses the request by mode. Replies to both request kinds reach the same
 * onSuccess, which parses an OwnerContentsBean into the adapter. onItemClick builds result extras
 * whose keys also depend on the mode and the company type.
 */
package com.renroria.yunlong.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.ServiceSelectAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.OwnerContentsBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：选择目录
 */
public class ServiceSelectActivity extends BaseActivity implements HttpTaskListener,BaseRecyclerViewAdapter.OnItemClickLitener {

    private Unbinder unBinder;

    public static final int FROM_WORK_NORMAL = 100;
    public static final int FROM_WORK_SPARE = 101;

    private String contractId;
    private String ownerCompanyCode;
    private String directoryId;//上期选择的目录id
    private String hardwareId;//硬件id
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private ServiceSelectAdapter adapter;
    /**
     * The mode read from the intent defaults to 0 when the extra is absent. In that case initData
     * sends no request, and onItemClick would return an intent without extras.
     */
    private int from;


    /**
     * intent参数传递
     */

    public static void openActivity(Object obj, int from, String contractId, String hardwareId, String ownerCompanyCode, String directoryId, int requestCode) {


        // Only a Context or a Fragment starts the screen. The Context is cast to Activity, while
        // the Fragment branch routes the result to the fragment itself.
        if (obj instanceof Context) {
            Context context = (Context) obj;
            Intent intent = new Intent(context, ServiceSelectActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("contractId", contractId);
            intent.putExtra("ownerCompanyCode", ownerCompanyCode);
            intent.putExtra("hardwareId", hardwareId);
            intent.putExtra("directoryId", directoryId);

            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            Intent intent = new Intent(fragment.getContext(), ServiceSelectActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("contractId", contractId);
            intent.putExtra("ownerCompanyCode", ownerCompanyCode);
            intent.putExtra("hardwareId", hardwareId);
            intent.putExtra("directoryId", directoryId);
            fragment.startActivityForResult(intent, requestCode);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_belongs);

        unBinder = ButterKnife.bind(this);

        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true)
                .init();

        from = getIntent().getIntExtra("from", 0);
        contractId = getIntent().getStringExtra("contractId");
        hardwareId = getIntent().getStringExtra("hardwareId");
        ownerCompanyCode = getIntent().getStringExtra("ownerCompanyCode");
        directoryId = getIntent().getStringExtra("directoryId");

        simpleTileView.setTitle("选择所属目录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The previously chosen directory id goes to the adapter together with the context.
        adapter = new ServiceSelectAdapter(this, directoryId);
        adapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(adapter);
        initData();
    }

    private void initData() {

        Map map = new HashMap<String, String>();
        // In normal mode, company type "1" sends only the logged-in owner's code, and type "2"
        // sends the contract, hardware, owner, service provider and employee ids. Any other type
        // sends an empty map. Spare mode sends just the contract and hardware ids to a different
        // endpoint.
        if (FROM_WORK_NORMAL == from) {

            if ("1".equals(companyType)) {
                map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            } else if ("2".equals(companyType)) {

                map.put("contractId", contractId);
                map.put("hardwareId", hardwareId);
                map.put("ownerCode", ownerCompanyCode);
                map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
                map.put("currentUserId",serviceLoginBean.getRows().getEmployeeId());
            }
            ServiceRequestManager.getManager().getWorkService(this, JsonMapListUtil.mapToJson(map), this);

        } else if (FROM_WORK_SPARE == from) {

            map.put("contractId", contractId);
            map.put("hardwareId", hardwareId);
            ServiceRequestManager.getManager().getWorkSpareServer(this, JsonMapListUtil.mapToJson(map), this);
        }
    }



    @Override
    public void onItemClick(View view, int position) {

        OwnerContentsBean.Rows rows = adapter.getItem(position);

        Intent intent = new Intent();
        if (FROM_WORK_NORMAL == from) {
            if ("1".equals(companyType)) {
                intent.putExtra("directoryName", rows.getServicesDirectoryName());
                // Concatenating with "" stores the row id as a String extra, so directoryId is a
                // string in this branch.
                intent.putExtra("directoryId", "" + rows.getId());
            } else {

                // Every company type other than "1" takes this branch. It returns the detail name
                // and id plus completeTimes, type and the relation id under the plural key
                // "relationIds".
                intent.putExtra("directoryName", rows.getDetailName());
                intent.putExtra("directoryId", rows.getDetailId());

                intent.putExtra("completeTimes", rows.getCompleteTimes());
                intent.putExtra("type", rows.getType());
                intent.putExtra("relationIds", rows.getRelationId());
            }

        } else if (FROM_WORK_SPARE == from) {

            // Spare mode returns its values under different keys, detailName and relationId, so
            // the caller has to read the result according to the mode it passed in.
            intent.putExtra("detailName", rows.getDetailName());
            intent.putExtra("relationId", rows.getRelationId());
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSuccess(int messageType, String dataJson) {

        // messageType is not checked, so replies from getWorkService and getWorkSpareServer are
        // parsed the same way. A code other than 200 leaves the list untouched.
        OwnerContentsBean ownerContentsBean = new Gson().fromJson(dataJson, OwnerContentsBean.class);
        if (ownerContentsBean.getMessage().getCode() == 200) {

            adapter.setData(ownerContentsBean.getRows());
            if (ownerContentsBean.getRows() == null || ownerContentsBean.getRows().size() == 0) {
                stateLayout.showEmptyView();
            } else {
                stateLayout.showContentView();
            }
        }
    }

    @Override
    public void onException(int messageType, String errorMsg) {
        // Any failed request shows the same network error, and the list keeps its current state.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    @Override
    protected void onDestroy() {
        // The bindings are released before the base class's onDestroy, and the check skips this if
        // binding never happened.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }

}
