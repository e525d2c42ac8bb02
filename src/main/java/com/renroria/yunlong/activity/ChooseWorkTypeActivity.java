/*
 * Shows the company's work-order types as a single list and returns the one the user taps.
 * onCreate binds the views, builds the adapter in initView and then requests the types by company
 * code. When the response reaches onSuccess it fills the adapter and checks the id that the caller
 * passed in. checkItem marks the tapped row and finishes with that type's id and name as the
 * result.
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
import com.renroria.yunlong.adapter.ChooseWorkTypeAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.WorkType;
import com.renroria.yunlong.bean.WorkTypeBean;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

public class ChooseWorkTypeActivity extends BaseActivity implements ChooseWorkTypeAdapter.ItemClickListener {



    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;


    private Unbinder unBinder;

    @BindView(R.id.rlv_department)
    RecyclerView recyclerView;
    ChooseWorkTypeAdapter adapter;

    /**
     * Id of the type the caller already chose. It is used only to check the matching row once the
     * data has arrived.
     */
    private String workTypeId;

    /**
     * Accepts either an Activity or a Fragment so the result returns to whichever one started the
     * screen; any other object launches nothing.
     */
    public static void openActivity(Object obj, int requestCode,String workTypeId) {
        if (obj instanceof Activity) {
            Intent intent = new Intent(((Activity) obj), ChooseWorkTypeActivity.class);
            intent.putExtra("workTypeId", workTypeId);
            ((Activity) obj).startActivityForResult(intent,requestCode);
        } else if(obj instanceof Fragment) {
            Intent intent = new Intent(((Fragment) obj).getContext(), ChooseWorkTypeActivity.class);
            intent.putExtra("workTypeId", workTypeId);
            ((Fragment) obj).startActivityForResult(intent,requestCode);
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
        workTypeId = StringUtils.value(getIntent().getStringExtra("workTypeId"));
        // initView has to run before initData so that the adapter and its listener exist when the
        // response arrives.
        initView();
        initData();
    }


    private void initView() {
        simpleTileView.setTitle("工单类别");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseWorkTypeAdapter(this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        ServiceRequestManager.getManager().queryWorkOrderType(this,getCompanyCode(),this);
    }

    @Override
    public void onSuccess(int model, String json) {
        // The model argument is not checked, so any response delivered here is parsed as
        // WorkTypeBean; a null bean or null rows leaves the list unchanged.
        WorkTypeBean bean = new Gson().fromJson(json,WorkTypeBean.class);
        if(bean!=null&&bean.getRows()!=null){
            adapter.setData(bean.getRows());
            // The check is applied after the data is set so that the adapter can find the row
            // matching workTypeId.
            adapter.setDefalutCheck(workTypeId);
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
    public void checkItem(WorkType bean, int position) {
        adapter.setDefalutCheck(StringUtils.value(bean.getmId()));
        Intent intent = new Intent();
        adapter.notifyMyItemChanged(position);
        intent.putExtra("workTypeId", StringUtils.value(bean.getmId()));
        intent.putExtra("workTypeName", StringUtils.value(bean.getmTypeName()));
        setResult(RESULT_OK, intent);
        finish();
    }


}
