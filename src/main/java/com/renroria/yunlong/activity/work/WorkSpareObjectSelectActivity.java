/*
 * Lists the assets carried in a WorkSpareBean and returns the one the user taps to the calling
 * fragment. The fragment starts it through openActivity with a request code. The adapter receives
 * the current hardwareId and the bean's rows. A tap sends back the asset's name and id with
 * RESULT_OK and closes the screen.
 */
package com.renroria.yunlong.activity.work;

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
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.WorkSpareObjectSelectAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.WorkSpareBean;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class WorkSpareObjectSelectActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickLitener {
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private WorkSpareObjectSelectAdapter adapter;
    private WorkSpareBean workSpareBean;
    private String hardwareId;

    private Unbinder unBinder;

    /**
     * It is started from a Fragment, so the result goes to that fragment's onActivityResult under
     * requestCode.
     */
    public static void openActivity(Fragment fragment, String hardwareId, WorkSpareBean bean, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), WorkSpareObjectSelectActivity.class);
        intent.putExtra("workSpareBean", bean);
        intent.putExtra("hardwareId", hardwareId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_spare_object_select);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        workSpareBean = (WorkSpareBean) getIntent().getSerializableExtra("workSpareBean");
        hardwareId = getIntent().getStringExtra("hardwareId");
        initView();
    }

    private void initView() {
        simpleTileView.setTitle("选择资产");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkSpareObjectSelectAdapter(this, hardwareId);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);
        // The workSpareBean extra must be present, since its rows fill the list here. The list is
        // set once and never reloaded.
        adapter.setData(workSpareBean.getRows());
    }

    @Override
    public void onItemClick(View view, int position) {
        WorkSpareBean.RowsBean rowsBean = adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("objectName", rowsBean.getAssetName());
        // For companyType "1" the extra holds whatever type getAssetId returns. Otherwise the id
        // is turned into a String by concatenation, so the caller must read the two cases
        // accordingly.
        if ("1".equals(companyType)) {
            intent.putExtra("objectId", rowsBean.getAssetId());
        } else {
            intent.putExtra("objectId", rowsBean.getAssetId() + "");
        }
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        // Releases the bound view fields before the activity is destroyed.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
