package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.PoiListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.List;

/**
 * 搜索地址：输入坐标（纬度,经度）后由地理编码查出该处的地点列表，选中的地点作为 "poiInfo" 以 RESULT_OK 返回
 * （SelectLocationActivity 的请求码 100）。
 */
public class SearchLocationActivity extends BaseActivity implements PoiListAdapter.PoiSelectListener, OnGetGeoCoderResultListener {

    private EditText etSearch;
    private PoiListAdapter poiListAdapter;
    private GeoCoder geoCoder;

    /**
     * @param currentCity 地图中心当前所在的地址，显示在搜索框前
     */
    public static void openActivity(Activity activity, int requestCode, String currentCity) {
        Intent intent = new Intent(activity, SearchLocationActivity.class);
        intent.putExtra("currentCity", currentCity);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("搜索地址");
        ((TextView) findViewById(R.id.tv_city)).setText(StringUtils.value(getIntent().getStringExtra("currentCity")));
        etSearch = findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        poiListAdapter = new PoiListAdapter(this);
        poiListAdapter.setListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(poiListAdapter);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * 输入为 "纬度,经度"（中英文逗号均可）时查询该坐标处的地点，否则提示没有结果
     */
    private void search() {
        // This splits on an ASCII or a full-width comma with any spaces around it, so "39.9 ，
        // 116.4" gives ["39.9", "116.4"]. Latitude comes first here, the reverse of the lonlat
        // order used for points.
        String[] parts = etSearch.getText().toString().trim().split("\\s*[,，]\\s*");
        LatLng point = null;
        // Input with more or fewer than two parts is treated like unparseable numbers and sends no
        // query.
        if (parts.length == 2) {
            try {
                point = new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
            } catch (NumberFormatException e) {
                point = null;
            }
        }
        if (point == null) {
            showCenterInfoMsg("未找到相关地址");
            return;
        }
        // Only reverse geocoding is used, and the result arrives in onGetReverseGeoCodeResult.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point).radius(500));
    }

    /**
     * Left empty because this screen never requests forward geocoding.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        List<PoiInfo> poiInfoList = reverseGeoCodeResult.getPoiList();
        // An empty result is still passed to the adapter, so the list shows the latest search and
        // not the previous one.
        if (CollectionUtil.isEmpty(poiInfoList)) {
            showCenterInfoMsg("未找到相关地址");
        }
        poiListAdapter.refresh(poiInfoList);
    }

    @Override
    public void poiSelect(PoiInfo poiInfo) {
        Intent intent = new Intent();
        // The chosen place is returned under "poiInfo", the key the caller reads in its result
        // handler.
        intent.putExtra("poiInfo", poiInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // geoCoder is created in onCreate and released here, once per screen.
        geoCoder.destroy();
    }
}
