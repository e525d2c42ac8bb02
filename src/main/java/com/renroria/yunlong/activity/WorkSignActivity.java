/*
 * Lets the user pick a work order sign from a list loaded from the server and returns it to the
 * caller. The list loads through the pull-to-refresh callback, which initView fires at once with
 * autoRefresh, and the response in onSuccess fills the adapter and marks the previously chosen id.
 * Tapping an item returns that RowsBean in the "sign" extra with RESULT_OK. "清除" instead returns a
 * freshly built, empty RowsBean so the caller can clear its choice. Both launchers use request
 * code 999.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.adapter.WrokSignAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.WorkSignBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CommonUtils;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.zyf.fwms.commonlibrary.utils.StatusBarUtil;

/**
 * @说明: 工单标记选择
 */
public class WorkSignActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickLitener, HttpTaskListener, OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private WrokSignAdapter adapter;
    @BindView(R.id.smt_refresh)
    SmartRefreshLayout smtRefresh;
    /**
     * Kept so onDestroy can release the ButterKnife bindings.
     */
    private Unbinder unBinder;
    /**
     * Only used when the company type is "1"; type "2" uses the logged-in provider's own code.
     */
    private String serviceProviderCode;
    /**
     * The id to show as already chosen; 0 means none, and then no item is marked.
     */
    private int checkedId;

    /**
     * 打开当前页面
     *
     * @param activity 当前Activity
     */
    public static void openActivity(Activity activity, int checkedId) {
        Intent intent = new Intent(activity, WorkSignActivity.class);
        intent.putExtra("checkId", checkedId);
        // Callers tell this result apart by request code 999.
        activity.startActivityForResult(intent, 999);
    }

    /**
     * 打开当前页面
     *
     * @param activity 当前Activity
     */
    public static void openActivity(Activity activity, int checkId, String serviceProviderCode) {
        Intent intent = new Intent(activity, WorkSignActivity.class);
        intent.putExtra("checkId", checkId);
        // This overload also passes the provider whose signs should be listed.
        intent.putExtra("serviceProviderCode", serviceProviderCode);
        activity.startActivityForResult(intent, 999);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_sign);
        unBinder = ButterKnife.bind(this);
        StatusBarUtil.setColor(WorkSignActivity.this, CommonUtils.getColor(this, R.color.colorMain), 0);
        initView();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        recyclerView = findViewById(R.id.recyclerView);

        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(WorkSignActivity.this);
        ivBack.setImageResource(R.mipmap.back_icon);
        tvRight.setText("清除");
        tvTitle.setText("工单标记");
        recyclerView.setLayoutManager(new LinearLayoutManager(WorkSignActivity.this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new WrokSignAdapter(WorkSignActivity.this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);
        smtRefresh.setEnableLoadmore(false);
        smtRefresh.setOnRefreshListener(this);
        // Starts the refresh animation and the onRefresh callback, which issues the request in
        // initData.
        smtRefresh.autoRefresh();
        checkedId = getIntent().getIntExtra("checkId", 0);
        serviceProviderCode = getIntent().getStringExtra("serviceProviderCode");
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Company type "2" queries with the logged-in provider's code.
        if ("2".equals(YunLongApplication.getCompanyType())) {
            ServiceRequestManager.getManager().queryWorkSign(WorkSignActivity.this, serviceLoginBean.getRows().getServiceProviderCode(), WorkSignActivity.this);
        } else if ("1".equals(YunLongApplication.getCompanyType()) && StringUtils.value(serviceProviderCode).length() > 0) {
            ServiceRequestManager.getManager().queryWorkSign(WorkSignActivity.this, serviceProviderCode, WorkSignActivity.this);
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        switch (what) {
            case 108:
                WorkSignBean bean = new Gson().fromJson(result, WorkSignBean.class);
                // The adapter's list is replaced with the new rows on every refresh.
                adapter.setData(bean.getRows());
                // The previous choice is marked again after each reload, because setData replaces
                // the rows.
                if (checkedId != 0) {
                    adapter.setChecked(checkedId);
                }
                // Refresh finishes here on success for request 108; a failed request finishes it in
                // onException.
                smtRefresh.finishRefresh();
                break;
        }
    }

    @Override
    public void onException(int what, String e) {
        super.onException(what, e);
        if (what == 108) {
            smtRefresh.finishRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // A new, empty bean is the "clear" result, so the caller receives a sign with no
                // data.
                WorkSignBean.RowsBean rowsBean = new WorkSignBean.RowsBean();
                Intent intent = new Intent();
                intent.putExtra("sign", rowsBean);
                setResult(RESULT_OK, intent);
                adapter.setChecked(rowsBean.getId());
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current data, which onSuccess last replaced.
        WorkSignBean.RowsBean rowsBean = adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("sign", rowsBean);
        setResult(RESULT_OK, intent);
        adapter.setChecked(rowsBean.getId());
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unbound before super.onDestroy so the view fields are released while the activity is
        // still being torn down.
        if (unBinder != null)
            unBinder.unbind();
        super.onDestroy();
    }
}
