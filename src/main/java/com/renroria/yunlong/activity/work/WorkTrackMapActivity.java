/*
 * Shows one work order's recorded route on a Baidu map, with a card of the order's details.
 * openActivity passes requestId, outsourceFlag and from as extras. onCreate reads them, binds the
 * views, asks for location permission and calls initData, which prebuilds the start and end marker
 * icons and posts requestId to the track service with this activity as listener. onSuccess parses
 * the reply into WorkTrackBean; on code 200, setMapTrack fills the card and turns the location
 * list into points for drawHistoryTrack, which draws the markers and line and moves the camera to
 * the start. The from extra also picks the end icon, so it must be read before initData runs.
 */
package com.renroria.yunlong.activity.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.SortType;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.WorkTrackBean;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CommonUtils;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.PermissionUtil;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;
import com.zyf.fwms.commonlibrary.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作轨迹地图
 */
public class WorkTrackMapActivity extends BaseActivity implements RationaleListener, PermissionListener, HttpTaskListener {

    /**
     * 百度地图
     */
    @BindView(R.id.bmapView)
    MapView mMapView;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; after that, every bound
     * view field is null.
     */
    private Unbinder unBinder;
    /**
     * Taken from mMapView in onCreate and used for every overlay and camera move, so it is only
     * valid after onCreate has set it.
     */
    private BaiduMap mBaiduMap;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Copied from the launch intent in onCreate, and any of them may be null if the caller did not
     * set the extra. requestId goes into the request body, outsourceFlag is passed to
     * getWorkLatLng, and from selects the end marker image.
     */
    private String requestId, outsourceFlag, from;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_work_order)
    TextView tvWorkOrder;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_chufa_time)
    TextView tvChufaTime;
    @BindView(R.id.tv_daoda_time)
    TextView tvDaodaTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    //起点图标
    private BitmapDescriptor iconStart;
    //终点图标
    private BitmapDescriptor iconEnd;
    /**
     * 地图隐藏
     */
    private boolean isReset = false;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.iv_loca)
    ImageView ivLoca;

    /**
     * Starts this screen; all three values travel as string extras under the same keys that
     * onCreate reads back.
     */
    public static void openActivity(Context context, String requestId, String outsourceFlag, String from) {
        Intent intent = new Intent(context, WorkTrackMapActivity.class);
        intent.putExtra("requestId", requestId);
        intent.putExtra("outsourceFlag", outsourceFlag);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_track_map);
        unBinder = ButterKnife.bind(this);
        // This activity is passed for each callback argument, so the permission outcome arrives in
        // showRequestPermissionRationale, onSucceed or onFailed below.
        PermissionUtil.checkSinglePermission(this, this, this, Permission.LOCATION);//定位权限申请
        StatusBarUtil.setColor(this, CommonUtils.getColor(this, R.color.black_top), 0);
        requestId = getIntent().getStringExtra("requestId");
        outsourceFlag = getIntent().getStringExtra("outsourceFlag");
        from = getIntent().getStringExtra("from");

        /**
         * 去掉百度地图logo
         */
        View child = mMapView.getChildAt(1);
        // Only the child at index 1 is checked, and it is hidden only if it is an ImageView or
        // ZoomControls; INVISIBLE keeps the space it takes in the layout.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏比例尺 缩放控件
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        mBaiduMap = mMapView.getMap();
        ivLoca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isReset is true the info card is hidden; each tap flips the flag, shows or
                // hides the card, and switches the button image to match.
                if (isReset) {
                    isReset = false;
                    cardview.setVisibility(View.VISIBLE);
                    ivLoca.setImageResource(R.mipmap.icon_map_clean);
                } else {
                    isReset = true;
                    cardview.setVisibility(View.GONE);
                    ivLoca.setImageResource(R.mipmap.icon_map_reset);
                }

            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs before the permission result is known; onSucceed calls initData again on a grant,
        // which rebuilds the icons and sends the request a second time.
        initData();
    }

    private void initData() {
        View marke = null;
        // One inflated view serves both icons: fromView captures the view as it looks at that
        // moment, so the start background is set and captured first, then the background is
        // changed and captured again for the end icon.
        marke = LayoutInflater.from(mContext).inflate(R.layout.view_map_icon, null);
        RelativeLayout rlStart = marke.findViewById(R.id.rl_map);
        rlStart.setBackgroundResource(R.mipmap.icon_map_start);
        iconStart = BitmapDescriptorFactory.fromView(marke);

        // Any value of from other than this literal, including null, gets icon_map_end.
        if ("出发".equals(from)) {
            rlStart.setBackgroundResource(R.mipmap.icon_map_default_person);
        } else {
            rlStart.setBackgroundResource(R.mipmap.icon_map_end);
        }
        iconEnd = BitmapDescriptorFactory.fromView(marke);

        Map<String, Object> postContent = new HashMap<>();
        postContent.put("requestId", requestId);
        // The body is a JSON object holding only requestId; the reply arrives in onSuccess or
        // onException.
        ServiceRequestManager.getManager().getWorkLatLng(WorkTrackMapActivity.this, outsourceFlag, JsonMapListUtil.mapToJson(postContent), this);
    }

    @Override
    protected void onPause() {
        // Forwards the activity lifecycle to the map view so the map pauses and resumes with the
        // screen.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // The location layer is switched off while mBaiduMap's view still exists. The field is
        // then nulled, and unbind clears it again along with the other bound views.
        mMapView.onDestroy();
        mMapView = null;
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }


    @Override
    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
        AndPermission.rationaleDialog(this, rationale).show();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        // Only request code 60003 triggers a reload; other codes are ignored.
        if (requestCode == 60003) {
            //定位
            initData();
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // Only a permanent denial opens the settings dialog, with request code 300; any other
        // denial passes without a message.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 300).show();
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        WorkTrackBean bean = new Gson().fromJson(result, WorkTrackBean.class);
        // Only a reply whose message code is 200 is drawn; any other code leaves the card and the
        // map as they were.
        if (bean.getMessage().getCode() == 200) {
            setMapTrack(bean);
        }
    }

    private void setMapTrack(WorkTrackBean bean) {
        WorkTrackBean.RowsBean rowsBean = bean.getRows();
        String head;
        // The avatar does not come from the track reply: companyType chooses between the avatar of
        // ownerBean and that of serviceLoginBean, and either is prefixed with the OSS file URL.
        if ("1".equals(companyType)) {
            head = Api.$().OSS_FILE_URL + ownerBean.getRows().getAvatar();
        } else {
            head = Api.$().OSS_FILE_URL + serviceLoginBean.getRows().getAvatar();
        }
        Glide.with(mContext)
                .load(head)
                .apply(GlideUtil.$().getHeaderOption())
                .into(ivHead);
        tvName.setText(rowsBean.getName());
        // With no group names, only the department is shown; otherwise the text is the department,
        // a slash, and the group names.
        if (TextUtils.isEmpty(rowsBean.getGroupUserNames())) {
            tvGroup.setText(rowsBean.getDepartmentName());
        } else {
            tvGroup.setText(rowsBean.getDepartmentName() + "/" + rowsBean.getGroupUserNames());
        }
        tvWorkOrder.setText(rowsBean.getWorkOrder());
        tvCompany.setText("客户：" + rowsBean.getCustomer());
        // A missing or empty time leaves its text view untouched. A present value has its 'T'
        // date-time separator replaced by a space before being formatted to month, day, hour and
        // minute.
        if (!TextUtils.isEmpty(rowsBean.getOutTime())) {
            tvChufaTime.setText(DateTimeUtils.getMMddHHmm(rowsBean.getOutTime().replace("T", " ")));
        }
        if (!TextUtils.isEmpty(rowsBean.getEnterTime())) {
            tvDaodaTime.setText(DateTimeUtils.getMMddHHmm(rowsBean.getEnterTime().replace("T", " ")));
        }
        tvTime.setText(rowsBean.getDistanceTime());

        //地图轨迹
        List<LatLng> trackPoints = new ArrayList<>();
        List<WorkTrackBean.RowsBean.AppPositionLocationListBean> appPositionLocationList = rowsBean.getAppPositionLocationList();
        if (appPositionLocationList != null) {
            // A single fix is added twice so the line gets two points, and the start and end
            // markers then sit on the same spot. An empty list goes through the loop and adds
            // nothing, so drawHistoryTrack only clears the map.
            if (appPositionLocationList.size() == 1) {
                trackPoints.add(new LatLng(Double.parseDouble(appPositionLocationList.get(0).getLatitude()), Double.parseDouble(appPositionLocationList.get(0).getLongitude())));
                trackPoints.add(new LatLng(Double.parseDouble(appPositionLocationList.get(0).getLatitude()), Double.parseDouble(appPositionLocationList.get(0).getLongitude())));
            } else {
                for (WorkTrackBean.RowsBean.AppPositionLocationListBean allBean : appPositionLocationList) {
                    trackPoints.add(new LatLng(Double.parseDouble(allBean.getLatitude()), Double.parseDouble(allBean.getLongitude())));
                }
            }
            // Points keep the server's list order, so asc makes the first fix the start marker and
            // the last fix the end marker.
            drawHistoryTrack(trackPoints, SortType.asc);

        } else {
            // A null list shows a message and leaves any earlier overlays on the map.
            showCenterInfoMsg("当前未查询到工单轨迹");
        }
    }

    public void drawHistoryTrack(List<LatLng> trackPoints, SortType sortType) {
        // Clears first so each call replaces earlier markers and lines instead of stacking them,
        // even when the list turns out to be empty.
        mBaiduMap.clear();
        if (null == trackPoints || trackPoints.size() == 0) {
            return;
        }

        LatLng startPoint = null;
        LatLng endPoint = null;
        // asc takes the first point as start and the last as end; any other sort type swaps them.
        if (sortType == SortType.asc) {
            startPoint = trackPoints.get(0);
            endPoint = trackPoints.get(trackPoints.size() - 1);
        } else {
            startPoint = trackPoints.get(trackPoints.size() - 1);
            endPoint = trackPoints.get(0);
        }
        //起点
        MarkerOptions startMarker = new MarkerOptions().position(startPoint)
                .icon(iconStart).zIndex(9).draggable(true);

        //终点
        MarkerOptions endMarker;
        // Both branches build the same marker from iconEnd, whose image was already chosen by from
        // in initData.
        if ("出发".equals(from)) {
            endMarker = new MarkerOptions().position(endPoint)
                    .icon(iconEnd).zIndex(9).draggable(true);
        } else {
            endMarker = new MarkerOptions().position(endPoint)
                    .icon(iconEnd).zIndex(9).draggable(true);
        }
        // 添加路线（轨迹)
        PolylineOptions polyline = new PolylineOptions().width(10).color(Color.BLUE)
                .points(trackPoints);

        mBaiduMap.addOverlay(startMarker);
        mBaiduMap.addOverlay(endMarker);
        mBaiduMap.addOverlay(polyline);
        //定位至起点
        animateMapStatus(startPoint, 16);
    }

    /**
     * 变换地图当前状态
     *
     * @param ll    坐标点
     * @param level 缩放级别
     */
    public void animateMapStatus(LatLng ll, float level) {

        //定义MapStatus
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(ll)//要移动的地理坐标
                .zoom(level)//要缩放的级别
                .build();

        //定义地图状态
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                .newMapStatus(mMapStatus));
    }

    @Override
    public void onException(int requestCode, String exception) {
        // Every transport failure, whatever the request code, shows the same network-error message
        // and leaves the map as it was.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }
}
