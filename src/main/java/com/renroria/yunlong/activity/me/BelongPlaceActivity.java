/*
 * Lists the places the server returns for the given area codes and lets the user pick one or
 * several, handing the choice back through setResult. openActivity stores the area codes, the
 * preselected location ids and the multi-select flag in the intent. onCreate reads the flag and
 * calls autoRefresh, whose onRefresh callback runs initData to send the query. onSuccess fills the
 * adapter with the rows exactly as returned, with no flattening, and then reapplies the
 * preselected ids. A tap returns immediately in single mode; in multi mode taps toggle rows and
 * the save button returns all checked places.
 */
package com.renroria.yunlong.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.renroria.yunlong.adapter.BelongPlaceAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.BelongPlaceBean;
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
 * 选择所属地点
 */
public class BelongPlaceActivity extends BaseActivity implements HttpTaskListener, BelongPlaceAdapter.ItemClickListener, OnRefreshListener {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rec_place)
    RecyclerView recPlace;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.smt_refresh)
    SmartRefreshLayout smtRefresh;

    BelongPlaceAdapter adapter;

    private boolean multiple;   //是否多选

    /**
     * areaCodes drives the query in initData. checkList is a comma-separated list of location ids
     * to show as checked, such as "4,9". It works from an Activity (through the Context branch) or
     * from a Fragment, so the result returns to whichever started it; any other object starts
     * nothing.
     */
    public static void openActivity(Object o, int requestCode, String areaCodes, String checkList, boolean multiple) {
        if (o instanceof Context) {
            Intent intent = new Intent((Context) o, BelongPlaceActivity.class);
            intent.putExtra("areaCodes", StringUtils.value(areaCodes));
            intent.putExtra("locationIds", StringUtils.value(checkList));
            intent.putExtra("multiple", multiple);
            ((Activity) o).startActivityForResult(intent, requestCode);
        } else if (o instanceof Fragment) {
            Fragment fragment = (Fragment) o;
            Intent intent = new Intent(fragment.getContext(), BelongPlaceActivity.class);
            intent.putExtra("areaCodes", StringUtils.value(areaCodes));
            intent.putExtra("locationIds", StringUtils.value(checkList));
            intent.putExtra("multiple", multiple);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_select_place);
        ButterKnife.bind(BelongPlaceActivity.this);
        ImmersionBar.with(BelongPlaceActivity.this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        tvTitle.setText("选择所属地点");
        multiple = getIntent().getBooleanExtra("multiple", false);
        // Save is only needed in multi mode, because single mode returns from checkItem.
        if (multiple) {
            ivRight.setText("保存");
        } else {
            ivRight.setVisibility(View.GONE);
        }

        smtRefresh.setOnRefreshListener(this);
        smtRefresh.setEnableLoadmore(false);
        adapter = new BelongPlaceAdapter(BelongPlaceActivity.this);
        adapter.setListener(this);
        smtRefresh.setEnableLoadmore(false);
        recPlace.setLayoutManager(new LinearLayoutManager(this));
        recPlace.setAdapter(adapter);

        // This fires onRefresh and so sends the first request.
        smtRefresh.autoRefresh();
    }

    private void initData() {

        ServiceRequestManager manager = ServiceRequestManager.getManager();

        // The areaCodes extra is sent unchanged as areaCode.
        String districtIds = getIntent().getStringExtra("areaCodes");
        Map<String,Object> params = new HashMap<>();
        // companyType, ownerBean and serviceLoginBean are inherited state. Type "1" takes the
        // employee id from ownerBean and type "2" from serviceLoginBean. Any other type, or null
        // rows, leaves currentUserId out of the request.
        if ("1".equals(companyType)) {
            if (ownerBean.getRows() != null){
                params.put("currentUserId", ownerBean.getRows().getEmployeeId());
            }
        } else if ("2".equals(companyType)) {
            if (serviceLoginBean.getRows() != null) {
                params.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            }
        }
        params.put("areaCode",districtIds);
        manager.queryMoncheckPlace(BelongPlaceActivity.this, JsonMapListUtil.mapToJson(params), BelongPlaceActivity.this);
    }

    /**
     * Splits the locationIds extra. "4,9" gives ["4", "9"], "4" gives ["4"], and an empty string
     * gives an empty list. The comma case returns a fixed-size Arrays.asList list.
     */
    private List<String> getDefaultChecked() {

        String areaCodes = StringUtils.value(getIntent().getStringExtra("locationIds"));

        List<String> ids = new ArrayList<>();

        if (areaCodes.contains(",")) {
            ids = Arrays.asList(areaCodes.split(","));
        } else {
            if (StringUtils.value(areaCodes).length() > 0) {
                ids.add(areaCodes);
            }
        }

        return ids;
    }

    @Override
    public void onSuccess(int what, String data) {
        super.onSuccess(what, data);
        switch (what) {
            case 592:
                // There is no status-code check here. The rows go to the adapter as they arrive,
                // and the preselection and the spinner stop follow.
                BelongPlaceBean bean = new Gson().fromJson(data, BelongPlaceBean.class);
                adapter.setData(bean.getRows());
                adapter.setCheckList(getDefaultChecked());
                smtRefresh.finishRefresh();
                break;
        }
    }

    /**
     * 获取所有选中的地点
     *
     * @return
     */
    private IdentityHashMap<String, String> getCheckedPlace() {

        if (CollectionUtil.getCount(adapter.getData()) > 0) {
            IdentityHashMap<String, String> map = new IdentityHashMap<>();
            // Identity keys keep two checked places with equal names as separate entries when
            // their name strings are distinct objects.
            for (BelongPlaceBean.RowsBean tree : adapter.getData()) {
                if (tree.isChecked()) {
                    map.put(tree.getLocationName(), StringUtils.value(tree.getLocationId()));
                }
            }
            return map;
        } else {
            return new IdentityHashMap<>();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving without setResult reports RESULT_CANCELED to the caller.
                finish();
                break;
            case R.id.iv_right:
                Intent intent = new Intent();
                String locationName = "";
                String locationId = "";
                // With nothing checked, empty strings are returned. Element 0 of map2Array's
                // result goes out as locationName and element 1 as locationId.
                if (getCheckedPlace() != null && getCheckedPlace().size() > 0) {
                    locationName = JsonMapListUtil.map2Array(getCheckedPlace())[0];
                    locationId = JsonMapListUtil.map2Array(getCheckedPlace())[1];
                }
                // Both modes use the same keys, locationName and locationId, so the caller reads
                // one pair whether it got one place or several.
                intent.putExtra("locationName", locationName);
                intent.putExtra("locationId", locationId);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void checkItem(BelongPlaceBean.RowsBean bean, int position) {

        // In multi mode the position goes to adapter.setCheckCompany to change its check state;
        // nothing is returned until save is pressed.
        if (multiple) {
            adapter.setCheckCompany(position);
        } else {
            Intent intent = new Intent();

            String locationName = StringUtils.value(bean.getLocationName());
            String locationId = StringUtils.value(bean.getLocationId());

            intent.putExtra("locationName", locationName);
            intent.putExtra("locationId", locationId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Called for the automatic refresh and for every manual pull.
        initData();
    }
}
