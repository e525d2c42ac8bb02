/*
 * Lists companies for the user to pick and returns the chosen one to the caller through setResult.
 * The caller chooses the mode with "from". FROM_SENDER loads owner enterprises through
 * getWorkSendCompany using the service-provider login. The dealer and assigner modes load through
 * workOrderAssign using the owner login with mode-specific fields. Tapping a row returns its
 * fields. The search icon opens CommonSearchActivity, and its OK result with request code 520 is
 * passed back unchanged.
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
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.adapter.CompanySelectAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CompanySelectBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SearchImage;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择使用公司
 */
public class CompanySelectActivity extends BaseActivity implements HttpTaskListener, View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickLitener {


    @BindView(R.id.search_image)
    SearchImage searchImage;
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private Unbinder unBinder;
    private CompanySelectAdapter adapter;

    /**
     * Values for the "from" extra. They select the title, the request and its fields.
     */
    public static final int FROM_SENDER = 101;
    public static final int FROM_DEALER = 102;
    public static final int FROM_ASSIGNER = 103;

    /**
     * Stays 0 when no extra is given. Any value other than FROM_SENDER gets the dealer title, and
     * 0 sends only the owner fields.
     */
    private int FROM = 0;

    private String exeType = "1";

    /**
     * Accepts an Activity or a Fragment. The Context branch casts to Activity, so a plain
     * non-Activity Context throws ClassCastException. Any other object starts nothing.
     */
    public static void openActivity(Object object, String exeType, int from, int requestCode) {

        if (object instanceof Context) {
            Intent intent = new Intent((Context) object, CompanySelectActivity.class);
            intent.putExtra("from", from);

            intent.putExtra("exeType", exeType);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Intent intent = new Intent(((Fragment) object).getContext(), CompanySelectActivity.class);

            intent.putExtra("from", from);
            intent.putExtra("exeType", exeType);
            ((Fragment) object).startActivityForResult(intent, requestCode);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_owner);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        FROM = getIntent().getIntExtra("from", 0);
        // A missing or empty exeType extra falls back to "1".
        exeType = StringUtils.isEmpty(getIntent().getStringExtra("exeType")) ? "1" : getIntent().getStringExtra("exeType");

        initView();
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {

        if (FROM == FROM_SENDER) {
            simpleTileView.setTitle("选择业主企业");
        } else {
            simpleTileView.setTitle("选择处理企业");
        }

        searchImage.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Passes the companyType value held by the base activity to the adapter.
        adapter = new CompanySelectAdapter(this, companyType);
        adapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(adapter);

    }


    /**
     * 加载企业列表
     */
    private void initData() {

        Map<String, String> map = new HashMap<>();

        // The sender request uses fixed "1" flags and ignores the passed exeType. Its ids come
        // from serviceLoginBean.
        if (FROM == FROM_SENDER) {
            map.put("useFlag", "1");
            map.put("type", "1");
            map.put("exeType", "1");
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            map.put("serverName", "");

            ServiceRequestManager.getManager().getWorkSendCompany(this, JsonMapListUtil.mapToJson(map), this);
        } else {
            // Dealer mode sends exeType, and assigner mode sends bindFlag "1". Every non-sender
            // mode adds the owner code and employee id from ownerBean.
            if (FROM == FROM_DEALER) {
                map.put("exeType", exeType);
                map.put("serverName", "");
            } else if (FROM == FROM_ASSIGNER) {
                map.put("bindFlag", "1");
            }
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            ServiceRequestManager.getManager().workOrderAssign(this, JsonMapListUtil.mapToJson(map), this);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result under request code 520 is forwarded. Its data intent becomes this
        // screen's result as it is.
        if (resultCode == RESULT_OK && requestCode == 520) {
            setResult(RESULT_OK, data);
            finish();
        }


    }

    @Override
    public void onItemClick(View view, int position) {
        // Both companyName and serverName carry the row's server name.
        CompanySelectBean.Rows rows = adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("companyName", rows.getServerName());
        intent.putExtra("serverId", rows.getServerId());
        intent.putExtra("serverName", rows.getServerName());
        intent.putExtra("bindFlag", rows.getBindFlag());
        intent.putExtra("companyCode", rows.getCompanyCode());

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_image:
                CommonSearchActivity.OpenActivityFroCompany(this, v, exeType, CompanySelectActivity.class, FROM);
                break;
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        // A non-200 code leaves the list and the state view unchanged. A null or empty row list
        // shows the empty view.
        CompanySelectBean model = new Gson().fromJson(result, CompanySelectBean.class);
        if (model.getMessage().getCode() == 200) {
            adapter.setData(model.getRows());
            if (model.getRows() == null || model.getRows().size() == 0) {
                stateLayout.showEmptyView();

            } else {

                stateLayout.showContentView();
            }
        }
    }

    @Override
    public void onException(int what, String result) {
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    @Override
    protected void onDestroy() {
        // Clears the ButterKnife bindings before the activity is destroyed.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
