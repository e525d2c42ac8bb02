/*
 * Shows a pull-to-refresh list of areas and returns the user's choice to the screen that opened
 * it. onCreate starts a refresh, onRefresh calls initData to query the server, and onSuccess fills
 * the adapter and hands it the preselected codes. In single mode checkItem returns a tapped row at
 * once. In multiple mode rows are toggled and the save button gathers the checked ones in
 * onViewClicked. Both paths return names under areaName and codes under areaCodes.
 */
package com.renroria.yunlong.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.BelongAreaAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.BelongAreaBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择所属区域
 */

public class BelongAreaActivity extends BaseActivity implements HttpTaskListener, BelongAreaAdapter.ItemClickListener, OnRefreshListener {

    /**
     * Filled by ButterKnife.bind in onCreate through BelongAreaActivity_ViewBinding; null until
     * then.
     */
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rec_area)
    RecyclerView recArea;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.smt_refresh)
    SmartRefreshLayout smtRefresh;
    BelongAreaAdapter adapter;

    /**
     * Read from the multiple extra and false when it is absent; decides whether a row tap returns
     * at once or only toggles the row.
     */
    private boolean multiple;

    /**
     * object may be an activity or a fragment, so the result comes back to the right
     * onActivityResult; any other type starts nothing. checkedServerId is stored under areaCodes,
     * which getDefaultChecked reads back.
     */
    public static void openActivity(Object object, int requestCode, String checkedServerId, boolean multiple) {
        Intent intent;
        if (object instanceof Context) {
            intent = new Intent((Context) object, BelongAreaActivity.class);
            intent.putExtra("areaCodes", StringUtils.value(checkedServerId));
            intent.putExtra("multiple",multiple);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            intent = new Intent(((Fragment) object).getContext(), BelongAreaActivity.class);
            intent.putExtra("areaCodes", StringUtils.value(checkedServerId));
            intent.putExtra("multiple",multiple);
            ((Fragment) object).startActivityForResult(intent, requestCode);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_select_area);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        multiple = getIntent().getBooleanExtra("multiple",false);
        tvTitle.setText("选择所属区域");
        // The save button shows only in multiple mode, so the iv_right case of onViewClicked is
        // reachable only there.
        if (multiple) {
            ivRight.setText("保存");
        }else {
            ivRight.setVisibility(View.GONE);
        }
        smtRefresh.setOnRefreshListener(this);
        smtRefresh.setEnableLoadmore(false);
        adapter = new BelongAreaAdapter(this);
        adapter.setListener(this);

        smtRefresh.setEnableLoadmore(false);
        recArea.setLayoutManager(new LinearLayoutManager(this));
        recArea.setAdapter(adapter);

        // autoRefresh makes the layout call onRefresh, which sends the first query; nothing is
        // loaded before this.
        smtRefresh.autoRefresh();
    }

    private void initData() {
        ServiceRequestManager requestManager = ServiceRequestManager.getManager();
        Map<String, Object> params = new HashMap<>();

        // companyType, ownerBean and serviceLoginBean are inherited from BaseActivity. For a type
        // other than 1 or 2, or for missing rows, the request goes out without currentUserId.
        if ("1".equals(companyType)) {
            if(ownerBean.getRows() != null)
                params.put("currentUserId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            if(serviceLoginBean.getRows() != null)
                params.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        params.put("serverName", StringUtils.value(""));

        requestManager.queryMoncheckArea(BelongAreaActivity.this, JsonMapListUtil.mapToJson(params), BelongAreaActivity.this);
    }
    /**
     * Turns the comma-separated areaCodes extra into a list: 'a1,b2' gives [a1, b2], 'a1' gives
     * [a1], and a blank value gives an empty list. String.split drops trailing empties, so 'a1,'
     * gives [a1]. The split branch returns a fixed-size list.
     */
    private List<String>getDefaultChecked(){
        String defaultCodes = StringUtils.value(getIntent().getStringExtra("areaCodes"));
        List<String> idLists = new ArrayList<>();
        if(defaultCodes.contains(",")){
            idLists = Arrays.asList(defaultCodes.split(","));
        }else if (StringUtils.value(defaultCodes).length() > 0){
            idLists.add(defaultCodes);
        }
        return idLists;


    }

    @Override
    public void onSuccess(int requestCode, String resultData) {
        super.onSuccess(requestCode, resultData);
        // Only the area query response, tagged 593, is handled; other codes stop after the base
        // class has seen them.
        if (requestCode == 593) {
            Gson gson = new Gson();
            BelongAreaBean areaBean = gson.fromJson(resultData, BelongAreaBean.class);
            adapter.setData(areaBean.getRows());
            // Runs after setData on every refresh, so the caller's codes are handed to the adapter
            // again whenever the rows are reloaded.
            adapter.setCheckList(getDefaultChecked());
            smtRefresh.finishRefresh();
        }

    }

    /**
     * Maps area name to area code for each checked row, or returns an empty map when the adapter
     * has no rows. IdentityHashMap compares keys by reference, so checked rows whose equal names
     * are separate String objects each keep their own entry.
     */
    private IdentityHashMap<String, String> getCheckedArea() {
        if (CollectionUtil.getCount(adapter.getData()) > 0) {
            IdentityHashMap<String, String> idMap = new IdentityHashMap<>();
            for (BelongAreaBean.RowsBean bean : adapter.getData()) {
                if (bean.isChecked()) {
                    idMap.put(bean.getAreaName(), StringUtils.value(bean.getAreaCode()));
                }
            }
            return idMap;
        }else {
            return new IdentityHashMap<>();
        }
    }

    /**
     * Back finishes without setResult, so the caller sees RESULT_CANCELED. Save sends the checked
     * names and codes, or blank strings when nothing is checked.
     */
    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                Intent intent = new Intent();
                String areaName = "";
                String areaCodes = "";
                // Each getCheckedArea call rebuilds the map from the current check flags; index 0
                // of map2Array's result is read as names and index 1 as codes.
                if(getCheckedArea() != null && getCheckedArea().size() > 0 ){
                    areaName = JsonMapListUtil.map2Array(getCheckedArea())[0];
                    areaCodes = JsonMapListUtil.map2Array(getCheckedArea())[1];
                }
                intent.putExtra("areaName", areaName);
                intent.putExtra("areaCodes", areaCodes);
                setResult(RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * In multiple mode the position goes to setCheckCompany and the screen stays open. In single
     * mode the tapped row is returned with the same keys as the save path, so the caller reads
     * both modes the same way.
     */
    @Override
    public void checkItem(BelongAreaBean.RowsBean rowsBean, int position) {
        if(multiple){
            adapter.setCheckCompany(position);
        }else {
            Intent intent = new Intent();
            String areaName = StringUtils.value(rowsBean.getAreaName());
            String areaCode = StringUtils.value(rowsBean.getAreaCode());
            intent.putExtra("areaName", areaName);
            intent.putExtra("areaCodes", areaCode);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData();
    }
}
