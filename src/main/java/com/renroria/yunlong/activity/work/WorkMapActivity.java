/*
 * Runs a map screen where the user confirms departure or arrival for a work order at their current
 * position. onCreate reads requestId, eventId and from from the intent, then initView starts a
 * location client whose listener keeps mCurrentLat/mCurrentLon, the address label and the
 * own-position marker current, while the orientation sensor feeds the heading. In arrival mode
 * initView also sends a request keyed by requestId, and a requestType 2 reply is drawn as a track
 * with a start marker. Confirm goes through a permission check whose grant callback reruns
 * initView and then confirm, and a 200 reply with requestType 1 closes the screen and posts a
 * refresh event.
 */
package com.renroria.yunlong.activity.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.trace.model.SortType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.WorkTrackBean;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CommonUtils;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.RoundView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.PermissionUtil;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zyf.fwms.commonlibrary.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own sensor, permission, HTTP and click listener, so all of these callbacks read
 * and write the same fields below.
 */
public class WorkMapActivity extends BaseActivity implements SensorEventListener, RationaleListener, PermissionListener, HttpTaskListener, View.OnClickListener {

    @BindView(R.id.bmapView)
    MapView mMapView;
    /**
     * Released in onDestroy after the map is torn down.
     */
    private Unbinder unBinder;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.iv_loca)
    ImageView ivLoca;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private SensorManager mSensorManager;
    private BaiduMap mBaiduMap;
    private Marker meMarker;
    /**
     * True while the info card is hidden; flipped by the iv_clean button.
     */
    private boolean isReset;
    /**
     * Lets only the first accepted fix center the map at zoom 16.
     */
    boolean isFirstLoc = true;
    private LocationClient mLocClient;
    /**
     * Last azimuth reading, kept so the heading is only pushed to the map on a change of more than
     * one degree.
     */
    private double lastX;
    private int mCurrentDirection;
    /**
     * Latest fix coordinates, 0.0 until the first accepted fix; confirm sends them and the locate
     * button centers on them.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccuracy;
    private MyLocationData locData;
    /**
     * Null until the first accepted fix, which is what triggers the one-time addMapOver call.
     */
    private LatLng llMe;
    /**
     * Both icons are built only in arrival mode, by initWorkLalng.
     */
    private BitmapDescriptor iconStart;
    private BitmapDescriptor iconEnd;
    private String requestId, eventId;
    /**
     * Defaults to 0 when the extra is missing; then the button label is left unchanged and confirm
     * sends nothing.
     */
    private int from;
    /**
     * Values accepted for the from extra, selecting departure or arrival mode.
     */
    public final static int FROM_CHUFA = 1001;
    public final static int FROM_DAODA = 1002;

    /**
     * 对外提供跳转的接口 - Activity
     *
     * @param requestId 问题ID
     * @param eventId   事项ID
     * @param from      跳转来源
     */
    public static void openActivity(Context activity, String requestId, String eventId, int from) {
        Intent intent = new Intent(activity, WorkMapActivity.class);
        intent.putExtra("requestId", requestId);
        intent.putExtra("eventId", eventId);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_ddmap);
        unBinder = ButterKnife.bind(this);
        StatusBarUtil.setColor(this, CommonUtils.getColor(this, R.color.black_top), 0);
        PermissionUtil.checkSinglePermission(this, this, this, Permission.LOCATION);
        requestId = getIntent().getStringExtra("requestId");
        eventId = getIntent().getStringExtra("eventId");
        // Read before initView because initView branches on from.
        from = getIntent().getIntExtra("from", 0);
        initView();
    }

    private void initView() {
        btnConfirm.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivClean.setOnClickListener(this);
        ivLoca.setOnClickListener(this);
        // Shows year/month/day, 24-hour time and the weekday name; the location listener refreshes
        // it on each accepted fix.
        tvTime.setText(DateTimeUtils.date2String(new Date(), "yyyy/MM/dd HH:mm EEEE"));
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // 隐藏地图的logo
        View view = mMapView.getChildAt(1);
        // Only the child at index 1 is hidden, and only when it is an ImageView or ZoomControls.
        if (view != null && (view instanceof ImageView || view instanceof ZoomControls)) {
            view.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Non-null only when initView runs a second time from onSucceed; the old client is stopped
        // before a new one with a new listener replaces it.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(new MyLocationListenner());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Requests a fix about every 1000 ms, so the listener below fires repeatedly, not once.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on the map closes any open info window; POI taps are not consumed.
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        // Any other from value leaves the label alone and requests no track.
        if (from == FROM_CHUFA) {
            btnConfirm.setText("\u786e\u8ba4\u51fa\u53d1");
        } else if (from == FROM_DAODA) {
            btnConfirm.setText("\u786e\u8ba4\u5230\u8fbe");
            initWorkLalng();
        }
    }

    //初始化mark的坐标
    private void initWorkLalng() {
        //开始地点
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_map_icon, null);
        // One inflated view is reused: fromView snapshots it with the start background, then the
        // background is swapped and snapshotted again for iconEnd.
        RelativeLayout ivMap = view.findViewById(R.id.rl_map);
        ivMap.setBackgroundResource(R.mipmap.icon_map_start);
        iconStart = BitmapDescriptorFactory.fromView(view);
        //结束地点
        ivMap.setBackgroundResource(R.mipmap.icon_map_end);
        iconEnd = BitmapDescriptorFactory.fromView(view);

        Map<String, Object> map = new HashMap<>();
        map.put("requestId", requestId);
        // The reply comes back through onSuccess on this activity.
        ServiceRequestManager.getManager().getWorkLatLng(this, "", JsonMapListUtil.mapToJson(map), this);
    }

    //确认提交
    private void confirm() {
        String address = tvAddress.getText().toString();
        // An empty label means no fix with an address has arrived yet, so a message is shown and
        // nothing is sent.
        if (TextUtils.isEmpty(address)) {
            showCenterInfoMsg("\u672a\u5f00\u542f\u5b9a\u4f4d\u6743\u9650\u6216\u8005\u7f51\u7edc\u72b6\u6001\u8f83\u5dee");
            return;
        }
        Map<String, Object> map;
        if (from == FROM_CHUFA) {//出发
            map = new HashMap<>();
            map.put("requestId", requestId);
            map.put("eventId", eventId);
            // Coordinates go out as strings, e.g. 30.5 becomes "30.5".
            map.put("longitude", mCurrentLon + "");
            map.put("latitude", mCurrentLat + "");
            map.put("placeName", address);
            // companyType "1" takes codes from ownerBean and "2" from serviceLoginBean; any other
            // value sends neither key.
            if ("1".equals(companyType)) {
                map.put("ownerCode", ownerBean.getRows().getOwnerCode());
                map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            } else if ("2".equals(companyType)) {
                map.put("ownerCode", serviceLoginBean.getRows().getServiceProviderCode());
                map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            }
            ServiceRequestManager.getManager().setWorkChufa(this, JsonMapListUtil.mapToJson(map), this);
        } else if (from == FROM_DAODA) {//到达
            ServiceRequestManager manager = ServiceRequestManager.getManager();
            map = new HashMap<>();
            map.put("requestId", requestId);
            map.put("eventId", eventId);
            map.put("longitude", mCurrentLon + "");
            map.put("latitude", mCurrentLat + "");
            map.put("placeName", address);
            if ("1".equals(companyType)) {
                map.put("ownerCode", ownerBean.getRows().getOwnerCode());
                map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            } else if ("2".equals(companyType)) {
                // In the arrival case the provider code goes under serviceProviderCode, whereas
                // departure sends it as ownerCode.
                map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
                map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            }
            manager.commitArrivedPosition(this, JsonMapListUtil.mapToJson(map), this);
        }
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        // Registered here and unregistered in onStop; the UI delay rate limits how often
        // onSensorChanged fires.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onStop() {
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Location updates stop before the map is destroyed, and nulling mMapView makes the
        // listener ignore any fix that still arrives.
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        if (unBinder != null)
            unBinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // For TYPE_ORIENTATION, values[DATA_X] is the azimuth in degrees.
        double x = sensorEvent.values[SensorManager.DATA_X];
        // Example: lastX 90.0 and x 90.6 changes nothing, while x 91.5 sets the heading to 91.
        // lastX is updated on every event, so a drift of under one degree per event never reaches
        // the map.
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            // Rebuilt from the stored fix and accuracy so a heading change shows without waiting
            // for the next fix.
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccuracy).direction(mCurrentDirection)
                    .latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
        }
        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * 定位SDK监听函数
     */
    private class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            int locType = location.getLocType();
            // Only GPS, network, offline and cached fixes are used; any other result type is
            // dropped before anything is updated.
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {
                return;
            }
            String address = location.getAddress().address;
            tvTime.setText(DateTimeUtils.date2String(new Date(), "yyyy/MM/dd HH:mm EEEE"));
            // The label changes only for a non-empty address that differs from the one shown.
            if (!TextUtils.isEmpty(address) && !address.equals(tvAddress.getText().toString())) {
                LogUtil.i("\u8bbe\u7f6e\u5730\u5740");
                tvAddress.setText(address);
                tvAddress.setSelected(true);
            }
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            // The first fix creates the marker through addMapOver(false); later fixes move it once
            // it exists, and that marker is only added after the avatar load completes.
            if (llMe == null) {
                llMe = new LatLng(mCurrentLat, mCurrentLon);
                addMapOver(false);
            } else {
                llMe = new LatLng(mCurrentLat, mCurrentLon);
                if (meMarker != null) {
                    meMarker.setPosition(llMe);
                }
            }
            mCurrentAccuracy = location.getRadius();
            // Combines this fix with the latest sensor heading.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Only the first accepted fix moves the camera; later fixes leave the user's panning
            // alone.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(16.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    public void onSuccess(int requestType, String result) {
        // requestType 1 carries the confirm result: a 200 code closes the screen, posts
        // WorkPageRefreshEvent and shows a success message, and any other code shows the server
        // message.
        if (requestType == 1) {
            CommonStrBean bean = new Gson().fromJson(result, CommonStrBean.class);
            if (bean.getMessage().getCode() == 200) {
                // finish() does not end this method, so the event and message below still run.
                finish();
                EventBus.getDefault().post(new WorkPageRefreshEvent());
                showCenterSuccessMsg("\u64cd\u4f5c\u6210\u529f");
            } else {
                showCenterInfoMsg(bean.getMessage().getMessage());
            }
        } else if (requestType == 2) {
            // requestType 2 carries the track; a non-200 code is ignored silently.
            WorkTrackBean bean = new Gson().fromJson(result, WorkTrackBean.class);
            if (bean.getMessage().getCode() == 200) {
                setMapTrack(bean);
            }
        }
    }

    @Override
    public void onException(int requestType, String errorMsg) {

    }

    /**
     * 根据工单轨迹数据绘制轨迹
     */
    private void setMapTrack(WorkTrackBean bean) {
        // Coordinates arrive as strings and go through Double.parseDouble, so a non-numeric value
        // throws NumberFormatException. A null list shows a message, while an empty list reaches
        // drawHistoryTrack, which clears the map and returns.
        List<LatLng> list = new ArrayList<>();
        List<WorkTrackBean.RowsBean.AppPositionLocationListBean> trackList = bean.getRows().getAppPositionLocationList();
        if (trackList != null) {
            if (trackList.size() == 1) {//只有一个轨迹点时重复添加，保证至少两个点
                list.add(new LatLng(Double.parseDouble(trackList.get(0).getLatitude()), Double.parseDouble(trackList.get(0).getLongitude())));
                list.add(new LatLng(Double.parseDouble(trackList.get(0).getLatitude()), Double.parseDouble(trackList.get(0).getLongitude())));
            } else {
                for (WorkTrackBean.RowsBean.AppPositionLocationListBean item : trackList) {
                    list.add(new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude())));
                }
            }
            drawHistoryTrack(list, SortType.asc);
        } else {
            showCenterInfoMsg("\u5f53\u524d\u672a\u67e5\u8be2\u5230\u5de5\u5355\u8f68\u8ff9");
        }
    }

    /**
     * 绘制历史轨迹
     */
    public void drawHistoryTrack(final List<LatLng> points, final SortType sortType) {
        // 绘制新覆盖物前，清空之前的覆盖物
        mBaiduMap.clear();
        if (null == points || points.size() == 0) {
            return;
        }
        //构建Marker图标
        LatLng latLng = sortType == SortType.asc ? points.get(0) : points.get(points.size() - 1);
        OverlayOptions markerOverlay = new MarkerOptions().position(latLng).icon(iconStart).zIndex(9).draggable(true);
        // A 10-pixel blue line through all points in list order.
        OverlayOptions polylineOverlay = new PolylineOptions().width(10).color(Color.BLUE).points(points);
        mBaiduMap.addOverlay(markerOverlay);
        mBaiduMap.addOverlay(polylineOverlay);
        // 移动地图以显示整条轨迹
        animateMapStatus(points);
    }

    /**
     * 地图移动
     */
    public void animateMapStatus(List<LatLng> points) {
        if (null == points || points.isEmpty()) {
            return;
        }
        // The bounds cover every point, so the camera move frames the whole track.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : points) {
            builder.include(latLng);
        }
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        mBaiduMap.animateMapStatus(msu);
    }

    @Override
    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
        // Shows the library's explanation dialog before the system prompt is repeated.
        AndPermission.rationaleDialog(this, rationale).show();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        // 60003 is the code the confirm button uses for its permission check. On a grant,
        // initView() runs again before the submission, which stops the old location client and
        // starts a new one.
        if (requestCode == 60003) {
            initView();
            confirm();
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // Only a permanently denied permission opens the settings dialog, whose request code 300
        // is handled in onActivityResult.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions))
            AndPermission.defaultSettingDialog(this, 300).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm://提交确认
                // Request code 60003 routes a grant to onSucceed, which performs the submission.
                PermissionUtil.checkOnePermission(this, 60003, this, this, Permission.LOCATION);
                break;
            case R.id.iv_back://后退
                finish();
                break;
            case R.id.iv_clean://信息卡片隐藏/显示
                if (isReset) {//重置
                    isReset = false;
                    cardview.setVisibility(View.VISIBLE);
                    ivClean.setImageResource(R.mipmap.icon_map_clean);
                } else {
                    isReset = true;
                    cardview.setVisibility(View.GONE);
                    ivClean.setImageResource(R.mipmap.icon_map_reset);
                }
                break;
            case R.id.iv_loca://重新定位
                // Recenters on the stored fix at zoom 16; before the first fix this is 0,0.
                MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(mCurrentLat, mCurrentLon)).zoom(16).build());
                mBaiduMap.animateMapStatus(update);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings screen the camera is recentered; the location client is not
        // restarted here.
        if (requestCode == 300) {
            MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(mCurrentLat, mCurrentLon)).zoom(16).build());
            mBaiduMap.animateMapStatus(update);
        }
    }

    /**
     * Builds the own-position marker from a layout holding the avatar. Example: the first fix
     * calls it with false; once the image is ready it waits 500 ms and calls itself with true,
     * which inflates and loads again and adds the marker after another 500 ms. A failed load adds
     * the marker right away with the default avatar, on either call.
     */
    private void addMapOver(final boolean isFirst) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.view_map_icon, null);
        RoundView rvHead;
        RelativeLayout ivMap = view.findViewById(R.id.rl_map);
        ivMap.setBackgroundResource(R.mipmap.icon_map_loc_me);
        rvHead = view.findViewById(R.id.rv_head);
        // 加载头像
        String url = "";
        // companyType "1" takes the avatar from ownerBean; every other value uses
        // serviceLoginBean.
        if ("1".equals(companyType)) {
            url = Api.$().OSS_FILE_URL + ownerBean.getRows().getAvatar();
        } else {
            url = Api.$().OSS_FILE_URL + serviceLoginBean.getRows().getAvatar();
        }
        Glide.with(mContext).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                rvHead.setImageResource(R.mipmap.icon_header_default);
                BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(getViewBitmap(view));
                // The marker is placed at llMe as it stands when the callback runs.
                OverlayOptions option = new MarkerOptions().position(llMe).icon(icon).zIndex(1).draggable(true);
                meMarker = (Marker) mBaiduMap.addOverlay(option);
                meMarker.setToTop();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide set the drawable into rvHead after this callback, so
                // the snapshot is deferred rather than taken here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFirst) {
                            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(getViewBitmap(view));
                            OverlayOptions option = new MarkerOptions().position(llMe).icon(icon).zIndex(1).draggable(true);
                            meMarker = (Marker) mBaiduMap.addOverlay(option);
                            meMarker.setToTop();
                        } else {
                            addMapOver(true);
                        }
                    }
                }, 500);
                return false;
            }
        }).into(rvHead);
    }

    /**
     * Renders a view that was never attached into a bitmap for use as a marker icon.
     */
    public Bitmap getViewBitmap(View addViewContent) {
        addViewContent.setDrawingCacheEnabled(true);

        // The view was inflated with no parent, so it has to be measured and laid out by hand at
        // its natural size, or the drawing cache would be empty.
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        addViewContent.layout(0, 0,
                addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());

        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        return Bitmap.createBitmap(cacheBitmap);
    }
}
