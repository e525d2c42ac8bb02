/*
 * Lets the user pick a location on a Baidu map and returns it to the caller as a PoiInfo. Location
 * fixes, map drags and picks from the search screen all lead to a reverse geocode of a centre
 * point. Each result refills the POI list, with a current-address entry added on top. Tapping an
 * entry sets RESULT_OK with that POI under the key "poiInfo" and closes the screen. The geocoder
 * and location client are created in onCreate and released in onDestroy, and the map view follows
 * the activity's resume, pause and destroy.
 */
package com.renroria.yunlong.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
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
import com.renroria.yunlong.view.RoundView;

import java.util.List;
import java.util.Random;

public class SelectLocationActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener, PoiListAdapter.PoiSelectListener, View.OnClickListener {

    @BindView(R.id.bmapView)
    MapView mapView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_search_content)
    RelativeLayout rlSearchContent;
    @BindView(R.id.iv_loca)
    ImageView ivLoca;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_head)
    RoundView rvHead;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    BaiduMap baiduMap;

    private LocationClient mLocClient;
    /**
     * Lets only the first fix after each start() recentre the map; the client reports every
     * second, so without it the map would keep snapping back while the user drags. The locate
     * button sets it back to true.
     */
    private boolean IsFirstLoc = true;
    private PoiListAdapter poiListAdapter;

    /**
     * Latest centre to reverse geocode, from either the first fix or the map's resting target.
     */
    private LatLng point;
    private GeoCoder geoCoder;
    /**
     * Holds the city code from the first fix, then the address from each reverse geocode; the
     * search button refuses to open while it is empty.
     */
    private String currentCity;

    private MyGeoCoderResultListener geoCoderResultListener = new MyGeoCoderResultListener();

    /**
     * Accepts an Activity or a Fragment so the result returns to that caller's onActivityResult
     * with the given requestCode; any other object starts nothing.
     */
    public static void openActivity(Object activity, int requestCode, PoiInfo poiInfo) {
        Intent intent;
        if (activity instanceof Activity) {
            intent = new Intent((Activity) activity, SelectLocationActivity.class);
            intent.putExtra("poiInfo", poiInfo);
            ((Activity) activity).startActivityForResult(intent, requestCode);
        } else if (activity instanceof Fragment) {
            Fragment fragment = (Fragment) activity;
            intent = new Intent(fragment.getContext(), SelectLocationActivity.class);
            intent.putExtra("poiInfo", poiInfo);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_loction);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        initView();
        initMapView();
    }

    private void initView() {
        poiListAdapter = new PoiListAdapter(this);
        poiListAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(poiListAdapter);
        ivBack.setOnClickListener(this);
        ivLoca.setOnClickListener(this);
        rlSearchContent.setOnClickListener(this);
    }

    /**
     * The geocoder and its listener are set up before the location client starts, because the
     * first fix issues a reverse geocode at once. Fixes use Baidu's bd09ll coordinates and repeat
     * every 1000 ms with GPS on.
     */
    private void initMapView() {
        //地图初始化
        baiduMap = mapView.getMap();
        //创建地理编码对象
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(new MyLocationListenner());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        //地图状态改变相关监听
        baiduMap.setOnMapStatusChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Setting the flag before start() makes the next fix recentre the map even if the
            // client is already running.
            case R.id.iv_loca: {
                IsFirstLoc = true;
                mLocClient.start();
            }
            break;
            case R.id.rl_search_content: {
                if (StringUtils.isEmpty(currentCity)) {
                    showCenterInfoMsg(getString(R.string.rc_location_fail));
                } else {
                    // Request code 100 is the one onActivityResult checks for the place picked
                    // there.
                    SearchLocationActivity.openActivity(this, 100, currentCity);
                }
            }
            break;
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * When the map comes to rest, its centre is reverse geocoded for POIs within 500 m and the
     * marker layout bounces to show the pick point moved.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        point = baiduMap.getMapStatus().target;
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point).radius(500));
        doJumpAnimation();
    }

    class MyGeoCoderResultListener implements OnGetGeoCoderResultListener {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            List<PoiInfo> poiInfoList = reverseGeoCodeResult.getPoiList();
            currentCity = reverseGeoCodeResult.getAddress();
            if (CollectionUtil.getCount(poiInfoList) > 0) {
                // Adds an entry for the exact centre address; the random uid gives it an id of its
                // own, since the adapter marks the selected item by uid.
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.setUid(StringUtils.value(new Random().nextInt()));
                poiInfo.setAddress(reverseGeoCodeResult.getAddress());
                poiInfo.setName("当前定位地址");
                poiInfo.setLocation(reverseGeoCodeResult.getLocation());
                poiInfoList.add(0, poiInfo);
                poiListAdapter.refresh(poiInfoList);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                // Hidden while there are no POIs; a later result with POIs shows it again.
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 定位监听回调
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Later fixes, arriving every second, are ignored until the locate button resets the
            // flag. The first fix is reverse geocoded at once and the map animated to it at zoom
            // 20.
            if (IsFirstLoc) {
                IsFirstLoc = false;
                currentCity = location.getCityCode();
                point = new LatLng(location.getLatitude(), location.getLongitude());
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point).radius(500));
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(point).zoom(20.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    }

    /**
     * Moves rl_map through translationY values 0, -30, 0, 15, 0, -10, 0, 5, 0 pixels, a damped
     * bounce; t scales every peak, so t = 2 would top out at -60. The nine values are spread
     * evenly over 800 ms, eased as a whole by the interpolator.
     */
    public void doJumpAnimation() {
        // 创建上跳动画
        float t = 1;
        ObjectAnimator jump = ObjectAnimator.ofFloat(rlMap, "translationY", 0, -30 * t, 0, 15 * t, 0, -10 * t, 0, 5 * t, 0);
        jump.setDuration(800);
        jump.setRepeatMode(ObjectAnimator.REVERSE);
        jump.setInterpolator(new AccelerateDecelerateInterpolator());
        jump.start();
    }

    /**
     * Marks the tapped entry by uid, then hands it back under the same "poiInfo" key openActivity
     * uses.
     */
    @Override
    public void poiSelect(PoiInfo poiInfo) {
        poiListAdapter.changeSelectItem(poiInfo.getUid());
        Intent intent = new Intent();
        intent.putExtra("poiInfo", poiInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Stops the one-second location updates and releases the geocoder created in initMapView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        mLocClient.stop();
        geoCoder.destroy();
    }

    /**
     * Handles the place picked on the search screen: the map animates to it at zoom 20 and it is
     * reverse geocoded directly, refilling the list around that spot. A null intent, another
     * request code, a cancelled result or a missing POI leave the map as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                PoiInfo poiInfo = data.getParcelableExtra("poiInfo");
                if (poiInfo != null) {
                    //地图状态改变相关监听
                    baiduMap.setOnMapStatusChangeListener(this);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(poiInfo.getLocation()).zoom(20.0f);
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
                    baiduMap.animateMapStatus(mapStatusUpdate);
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(poiInfo.getLocation()).radius(500));
                }
            }
        }
    }
}
