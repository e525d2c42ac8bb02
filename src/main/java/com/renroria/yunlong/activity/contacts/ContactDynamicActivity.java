/*
 * Shows a Baidu map with the signed-in user's own position and one marker for each colleague
 * returned by a location request, and fills a header panel from the user's own row. onCreate binds
 * the views, then initView sets up the map, starts a location client that reports about every
 * second and wires the click handlers, and initData posts the request whose rows setData splits
 * into the header and the markers. Each marker icon is a view drawn into a bitmap after its avatar
 * load ends, and markers and mList are appended together so a tapped marker's index picks its row
 * for the info window. Location fixes and orientation sensor readings both write the shared
 * latitude, longitude and direction fields into the map's my-location data.
 */
package com.renroria.yunlong.activity.contacts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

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
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.LocationBean;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpPresenter;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CommonUtils;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.RoundView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.PermissionUtil;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;
import com.zyf.fwms.commonlibrary.utils.StatusBarUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 联系动态
 */

public class ContactDynamicActivity extends BaseActivity implements SensorEventListener, RationaleListener,
        PermissionListener {
    /**
     * Fields marked with BindView are filled when onCreate calls ButterKnife.bind and are set back
     * to null by unbind in onDestroy.
     */
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.rv_head)
    RoundView rvHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_decs)
    TextView tvDecs;
    @BindView(R.id.tv_work_num)
    TextView tvWorkNum;
    @BindView(R.id.tv_total_worknum)
    TextView tvTotalWorknum;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_loca)
    ImageView ivLoca;
    @BindView(R.id.iv_clean)
    ImageView ivClean;

    /**
     * Handle returned by ButterKnife.bind; onDestroy calls unbind on it once.
     */
    private Unbinder unBinder;
    /**
     * Latest own position. It is null until the first fix, which is how onReceiveLocation tells
     * the first fix (create the own marker) from later ones (move it).
     */
    private LatLng llMe;

    /**
     * Own-position marker; set only when addMapOver runs without a row, and moved by later fixes
     * once it exists.
     */
    private Marker meMarker;
    /**
     * Colleague markers, index-aligned with mList because addMapOver appends to both at once, so
     * markers.get(i) belongs to mList.get(i); null until setData runs, which the marker click
     * handler checks.
     */
    private List<Marker> markers;
    private List<LocationBean.RowsBean> mList;

    // UI相关
    private MyLocationData locData;
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    private float mCurrentAccracy;
    /**
     * Cleared on the first fix so the camera centres on the user only once.
     */
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * Toggled by clearLayout; true while the header panel is hidden.
     */
    boolean isClean = false;// 是否隐藏控件
    /**
     * Guards initData so the request is posted at most once per activity instance.
     */
    private boolean isDataRequested = false;

    /**
     * Last position from the location client, read by the locate button and the sensor handler;
     * 0,0 until the first fix arrives.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Heading in whole degrees from the orientation sensor, sent as the direction of the
     * my-location dot.
     */
    private int mCurrentDirection = 0;

    // 传感器管理器
    private SensorManager mSensorManager;

    /**
     * Starts this screen with no extras; the data comes from inherited login fields and the
     * network.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ContactDynamicActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_dynamic);
        // Binding must follow setContentView so the annotated views exist; initView below
        // dereferences them.
        unBinder = ButterKnife.bind(this);
        StatusBarUtil.setColor(this, CommonUtils.getColor(this, R.color.black_top), 0);

        // initView starts location updates before initData posts the request.
        initView();
        initData();

    }

    private void initView() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        //隐藏缩放控件中间按钮
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏地图左下方的比例尺
        mMapView.showScaleControl(false);
        //隐藏右下方的缩放按钮
        mMapView.showZoomControls(false);

        // Enabling the my-location layer lets the later setMyLocationData calls draw the user's
        // dot.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A fix every 1000 ms, so onReceiveLocation runs repeatedly rather than once.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();

        //检查定位权限
        PermissionUtil.checkSinglePermission(this, this, this, Permission.LOCATION);

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map closes any open info window.
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        // Finds the tapped marker by identity in markers and uses the same index into mList to
        // fill the popup. The own marker is not in markers, so tapping it opens nothing.
        mBaiduMap.setOnMarkerClickListener(marker -> {
            // No rows loaded yet, so no marker can match.
            if (markers == null) {
                return true;
            }
            for (int i = 0; i < markers.size(); i++) {
                if (markers.get(i) == marker) {
                    //获得marker的坐标
                    LatLng latLng = marker.getPosition();

                    View popuView = LayoutInflater.from(mContext).inflate(R.layout.popu_location_layout, null);
                    initInfoView(popuView, mList.get(i));
                    InfoWindow mInfoWindow = new InfoWindow(popuView, latLng, -150);
                    mBaiduMap.showInfoWindow(mInfoWindow);

                    // Pans to the marker while keeping the current zoom level.
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                            .newMapStatus(new MapStatus.Builder().target(latLng).zoom(mBaiduMap.getMapStatus().zoom).build());
                    mBaiduMap.animateMapStatus(mapStatusUpdate);
                }
            }

            return true;
        });

        //定位
        ivLoca.setOnClickListener(v -> {
            // Recentres on the last fix at zoom 16; before any fix this target is 0,0.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                    .newMapStatus(new MapStatus.Builder().target(new LatLng(mCurrentLat, mCurrentLon)).zoom(16).build());
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        });

        ivClean.setOnClickListener(v -> clearLayout());
        ivBack.setOnClickListener(v -> finish());
    }

    /**
     * Hiding the panel also closes any open info window; showing it again restores the clean icon.
     */
    private void clearLayout() {
        if (isClean) {
            isClean = false;
            llUserInfo.setVisibility(View.VISIBLE);
            ivClean.setImageResource(R.mipmap.icon_map_clean);
        } else {
            isClean = true;
            llUserInfo.setVisibility(View.GONE);
            ivClean.setImageResource(R.mipmap.icon_map_reset);
            mBaiduMap.hideInfoWindow();
        }
    }

    /**
     * Fills one popup view from a row. The call and message buttons capture that row, so each
     * popup acts on its own contact.
     */
    private void initInfoView(View view, LocationBean.RowsBean bean) {
        RoundView rvHead = view.findViewById(R.id.rv_head);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvDecs = view.findViewById(R.id.tv_decs);
        TextView tvTime = view.findViewById(R.id.tv_lasttime);
        TextView tvWorkNum = view.findViewById(R.id.tv_work_num);
        TextView tvTotalNum = view.findViewById(R.id.tv_total_worknum);
        TextView tvGrade = view.findViewById(R.id.tv_grade);

        view.findViewById(R.id.iv_call).setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getMobilePhone()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
        view.findViewById(R.id.iv_msg).setOnClickListener(v -> {
            String type = "1".equals(companyType) ? Api.$().OSS_FILE_URL
                    : Api.$().OSS_FILE_URL;
            Bundle bundle = new Bundle();
            // The avatar URL travels to the conversation in the bundle under the key url.
            bundle.putString("url", type + bean.getAvatar());
            // Opens a private chat keyed by the row's employee id, titled with the row's name.
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, bean.getEmployeeId(),
                    bean.getName(), bundle);
        });

        String type = "1".equals(companyType) ? Api.$().OSS_FILE_URL
                : Api.$().OSS_FILE_URL;

        Glide.with(mContext).load(type + bean.getAvatar()).apply(GlideUtil.$().getHeaderOption()).into(rvHead);
        tvName.setText(bean.getName());
        tvTime.setText(String.format("最后一次登录时间：%s", bean.getLastLoginTime()));
        tvDecs.setText(bean.getDepartmentName());
        tvWorkNum.setText(StringUtils.value(bean.getWorkNum()));
        tvTotalNum.setText(StringUtils.value(bean.getTotalWorkNum()));
        tvGrade.setText(bean.getServerGrade());

    }

    @Override
    protected void onDestroy() {
        // Stops the location client before the map is torn down.
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);

        mMapView.onDestroy();
        // Null here is what the location listener and the delayed marker callbacks check, so they
        // stop touching the map after destruction.
        mMapView = null;

        if (unBinder != null) {
            // Unbind nulls every bound field, mMapView included.
            unBinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 获取所有联系人信息
     */
    private void initData() {
        // Only the first call posts; later calls, such as the one from onSucceed, return here.
        if (isDataRequested) {
            return;
        }
        isDataRequested = true;
        HttpPresenter httpPresenter = new HttpPresenter(this);
        // companyType 1 sends the owner code, 2 the service provider code; any other value leaves
        // both URL and parameter unset.
        if ("1".equals(companyType)) {
            httpPresenter.setUrl(Api.$().OWNER_LOCATION);
            httpPresenter.putParam("jsonBean", ownerBean.getRows().getOwnerCode());
        } else if ("2".equals(companyType)) {
            httpPresenter.setUrl(Api.$().SERVICE_LOCATION);
            httpPresenter.putParam("jsonBean", serviceLoginBean.getRows().getServiceProviderCode());
        }
        httpPresenter.setshowDialogcontent("正在加载");
        httpPresenter.setCallBack(new HttpTaskListener() {
            @Override
            public void onSuccess(int what, String data) {
                // Parses the whole body as LocationBean; code 200 hands the rows to setData, any
                // other code shows the server's message.
                LocationBean locationBean = new Gson().fromJson(data, LocationBean.class);
                if (locationBean.getMessage().getCode() == 200) {
                    setData(locationBean.getRows());
                } else {
                    showCenterInfoMsg(locationBean.getMessage().getMessage());
                }
            }

            @Override
            public void onException(int what, String msg) {

            }
        });
        httpPresenter.post();
    }

    /**
     * 设置位置信息
     */
    private void setData(List<LocationBean.RowsBean> list) {
        // The signed-in user's employee id by company type. For other types it stays empty, so no
        // row matches and every row with a valid position becomes a marker.
        String employeeId = "";
        if ("1".equals(companyType)) {
            employeeId = ownerBean.getRows().getEmployeeId();
        } else if ("2".equals(companyType)) {
            employeeId = serviceLoginBean.getRows().getEmployeeId();
        }
        // Both lists are recreated on each call and start empty; addMapOver fills them later, as
        // avatar loads finish.
        markers = new ArrayList<>();
        mList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LocationBean.RowsBean bean = list.get(i);
            // The row for the user fills the header panel instead of getting a marker.
            if (list.get(i).getEmployeeId().equals(employeeId)) {
                String type = "1".equals(companyType) ? Api.$().OSS_FILE_URL
                        : Api.$().OSS_FILE_URL;
                Glide.with(mContext).load(type + bean.getAvatar()).apply(GlideUtil.$().getHeaderOption()).into(rvHead);
                tvName.setText(bean.getName());
                tvDecs.setText(bean.getDepartmentName());
                tvWorkNum.setText(StringUtils.value(bean.getWorkNum()));
                tvTotalWorknum.setText(StringUtils.value(bean.getTotalWorkNum()));
                tvGrade.setText(bean.getServerGrade());
            } else {
                String type = "1".equals(companyType) ? Api.$().OSS_FILE_URL
                        : Api.$().OSS_FILE_URL;
                // Latitude and longitude arrive as strings; a row with a null or non-numeric value
                // is skipped and gets no marker.
                LatLng latLng;
                try {
                    latLng = new LatLng(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()));
                } catch (NumberFormatException | NullPointerException e) {
                    continue;
                }
                // first is false, so the avatar is loaded twice before the marker is added (see
                // addMapOver).
                addMapOver(false, latLng,
                        R.mipmap.icon_map_loc_other, type + bean.getAvatar(), bean
                );
            }

        }

    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Runs for each fix from the location client, about once a second.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // Stored for the locate button and the sensor handler.
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();

            // First fix: create the own marker with the user's avatar. With no row, addMapOver
            // stores it in meMarker.
            if (llMe == null) {
                llMe = new LatLng(mCurrentLat, mCurrentLon);
                String type = "1".equals(companyType) ? Api.$().OSS_FILE_URL + ownerBean.getRows().getAvatar()
                        : Api.$().OSS_FILE_URL + serviceLoginBean.getRows().getAvatar();
                addMapOver(false, llMe, R.mipmap.icon_map_loc_me, type, null);
            } else {
                llMe = new LatLng(mCurrentLat, mCurrentLon);
                // meMarker is set only after the avatar load finishes, so fixes before that only
                // update llMe.
                if (meMarker != null) {
                    meMarker.setPosition(llMe);
                }
            }

            // Direction comes from the sensor, position from this fix.
            locData = new MyLocationData.Builder().accuracy(mCurrentAccracy).direction(mCurrentDirection)
                    .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // Only the first fix centres the camera, at zoom 16; later fixes leave the user's
            // panning alone.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(16f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    public void onPause() {
        // The map view follows the activity's pause and resume.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        // After super, the orientation sensor is registered at UI rate; onStop removes it, so
        // readings stop while the screen is hidden.
        super.onResume();
        //为系统的方向传感器注册监听器
        mSensorManager.registerListener(this, mSensorManager
                .getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onStop() {
        // 取消注册传感器监听
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    /**
     * Previous heading reading, compared against to skip small changes.
     */
    private Double lastX = 0.0;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For the orientation sensor, values[DATA_X] is the azimuth in degrees.
        double x = event.values[SensorManager.DATA_X];
        // Only a change over 1 degree rebuilds the location data: after 90.0, 90.4 is ignored but
        // 91.5 updates. lastX moves on every reading, so drift in steps under 1 degree never
        // updates the dot.
        if (Math.abs(x - lastX) > 1.0) {
            // Truncated to whole degrees, e.g. 91.5 becomes 91.
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder().accuracy(mCurrentAccracy).direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
        }
        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
        // Shows the library's rationale dialog, from which the user continues or cancels the
        // request.
        AndPermission.rationaleDialog(this, rationale).show();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        // The contacts are loaded again after location permission is granted. initData already ran
        // once in onCreate and ignores any later call.
        if (requestCode == 60003) {
            initData();
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // The settings dialog is offered only for a permanent denial; a plain denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 300).show();
        }
    }

    /**
     * 添加自定义图标，注意性能
     *
     * @param first  是否是第一次加载
     * @param latLng 坐标
     * @param res    背景图资源
     * @param url    网络头像
     */
    @SuppressLint("CheckResult")
    private void addMapOver(boolean first, LatLng latLng, int res, String url, LocationBean.RowsBean bean) {
        // Each call inflates a fresh icon view with background res and loads url into its round
        // image; the marker itself is added only in a Glide callback.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_map_icon, null);
        RelativeLayout rlMap = view.findViewById(R.id.rl_map);
        rlMap.setBackgroundResource(res);
        RoundView rvMap = view.findViewById(R.id.rv_head);

        // 加载网络图片
        Glide.with(mContext).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean
                    isFirstResource) {
                // Activity already destroyed; nothing is added.
                if (mMapView == null) {
                    return false;
                }
                rvMap.setImageResource(R.mipmap.icon_header_default);

                // Snapshots the whole icon view, background plus default avatar, as the marker
                // image.
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getViewBitmap(view));
                OverlayOptions options = new MarkerOptions()
                        .position(latLng)
                        .icon(bitmapDescriptor)
                        .zIndex(1)
                        .draggable(true);
                // addOverlay with MarkerOptions yields a Marker, hence the cast.
                Marker m = (Marker) mBaiduMap.addOverlay(options);
                // A row goes into mList and markers together, keeping their indexes aligned for
                // the click handler; null means the own marker.
                if (bean != null) {
                    mList.add(bean);
                    markers.add(m);
                } else {
                    meMarker = m;
                }
                m.setToTop();

                // Returning false lets Glide continue its normal failure handling on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource
                    dataSource, boolean isFirstResource) {
                // onResourceReady runs before Glide puts the drawable into rvMap, so the snapshot
                // is taken later, after 500 ms on the main thread.
                new Handler().postDelayed(() -> {
                    if (mMapView == null) {
                        return;
                    }
                    if (first) {

                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getViewBitmap(view));
                        OverlayOptions options = new MarkerOptions()
                                .position(latLng)
                                .icon(bitmapDescriptor)
                                .zIndex(1)
                                .draggable(true);
                        Marker m = (Marker) mBaiduMap.addOverlay(options);
                        if (bean != null) {
                            mList.add(bean);
                            markers.add(m);
                        } else {
                            meMarker = m;
                        }
                        m.setToTop();
                    } else {
                        // First pass: repeats the whole load with first true on a new view, so
                        // with two successful loads the marker appears at least a second after the
                        // call; if the second load fails, the default avatar is used.
                        addMapOver(true, latLng, res, url, bean);
                    }
                }, 500);

                return false;
            }
        }).into(rvMap);

    }


    /**
     * view 转换Bitmap
     *
     * @param view
     * @return Bitmap
     */
    public Bitmap getViewBitmap(View view) {
        // Measures with UNSPECIFIED specs so the detached view takes its wrap size, lays it out at
        // the origin, then builds its drawing cache as the source bitmap.
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return bitmap;
    }

}
