/*
 * Lists the company's service desks and lets the user pick one, which returns its code and name to
 * the caller as the activity result. openActivity passes the current code, so the adapter can
 * pre-check that desk once the list loads. The list is queried once in onCreate, and tapping a row
 * ends the screen.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.ChooseServiceDeskAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.ServiceDesk;
import com.renroria.yunlong.bean.ServiceDeskBean;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

/**
 * 选择子服务台
 */
public class ChooseServiceDeskActivity extends BaseActivity implements ChooseServiceDeskAdapter.ItemClickListener {
    private Unbinder unBinder;
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.rlv_department)
    RecyclerView recyclerView;
    ChooseServiceDeskAdapter adapter;

    private String serviceDeskCode;

    /**
     * Only Activity or Fragment callers start anything; other objects are ignored. The chosen desk
     * comes back to the caller's onActivityResult under requestCode.
     */
    public static void openActivity(Object obj, int requestCode, String serviceDeskCode) {
        if (obj instanceof Activity) {//activity
            Intent it = new Intent(((Activity) obj), ChooseServiceDeskActivity.class);
            it.putExtra("serviceDeskCode", serviceDeskCode);
            ((Activity) obj).startActivityForResult(it, requestCode);
        } else if (obj instanceof Fragment) {//fragment
            Intent it = new Intent(((Fragment) obj).getContext(), ChooseServiceDeskActivity.class);
            it.putExtra("serviceDeskCode", serviceDeskCode);
            ((Fragment) obj).startActivityForResult(it, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        serviceDeskCode = StringUtils.value(getIntent().getStringExtra("serviceDeskCode"));
        // initView must run first, because it creates the adapter that onSuccess fills.
        initView();
        initData();
    }

    private void initView() {
        simpleTileView.setTitle("子服务台");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseServiceDeskAdapter(this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Desks are queried by the current company code, and the reply is delivered to onSuccess
        // with this activity as listener.
        ServiceRequestManager.getManager().queryServiceDesk(this, getCompanyCode(), this);
    }

    @Override
    public void onSuccess(int request, String json) {
        // Every reply is parsed as a ServiceDeskBean, since this screen makes only one kind of
        // request; a null bean or null rows leaves the list unchanged.
        ServiceDeskBean bean = new Gson().fromJson(json, ServiceDeskBean.class);
        if (bean != null && bean.getRows() != null) {
            adapter.setData(bean.getRows());
            // Applying the default check after setData lets the incoming serviceDeskCode match a
            // loaded row.
            adapter.setDefalutCheck(serviceDeskCode);
        }
    }

    @Override
    protected void onDestroy() {
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void checkItem(ServiceDesk desk, int position) {
        // The tapped desk becomes checked, then its code and name go back with RESULT_OK and the
        // screen closes.
        adapter.setDefalutCheck(StringUtils.value(desk.getDeskCode()));
        Intent it = new Intent();
        adapter.notifyMyItemChanged(position);
        it.putExtra("serviceDeskCode", StringUtils.value(desk.getDeskCode()));
        it.putExtra("serviceDeskName", StringUtils.value(desk.getDeskName()));
        setResult(RESULT_OK, it);
        finish();
    }
}
