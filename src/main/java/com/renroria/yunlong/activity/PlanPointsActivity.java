package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.PatrolOrderObject;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 巡检单的点位：在地图上标出每个点位（lonlat 为"经度,纬度"），下方列出点位名称和位置
 */
public class PlanPointsActivity extends BaseActivity {

    private MapView mapView;

    public static void openActivity(Context context, int requestCode, List<PatrolOrderObject> points) {
        Intent intent = new Intent(context, PlanPointsActivity.class);
        // The list is copied into an ArrayList so the extra is always Serializable, and null
        // becomes an empty list, so onCreate never loops over null.
        intent.putExtra("points", (Serializable) (points == null ? new ArrayList<>() : new ArrayList<>(points)));
        // Only an Activity can start for a result; from any other context the screen is started
        // plainly and requestCode is ignored.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_points);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("巡检点位");
        mapView = findViewById(R.id.map_view);
        BaiduMap baiduMap = mapView.getMap();
        List<PatrolOrderObject> points = (List<PatrolOrderObject>) getIntent().getSerializableExtra("points");

        List<String> names = new ArrayList<>();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        boolean hasPoint = false;
        for (PatrolOrderObject point : points) {
            names.add(StringUtils.value(point.getObjectName()) + "\n" + StringUtils.value(point.getLocation()));
            // lonlat is "longitude,latitude", and LatLng takes latitude first, so "116.4,39.9"
            // becomes LatLng(39.9, 116.4).
            String[] lonlat = StringUtils.value(point.getLonlat()).split(",");
            // A point whose lonlat does not split into exactly two parts stays in the list but
            // gets no marker.
            if (lonlat.length != 2) {
                continue;
            }
            try {
                LatLng latLng = new LatLng(Double.parseDouble(lonlat[1]), Double.parseDouble(lonlat[0]));
                ImageView icon = new ImageView(this);
                icon.setImageResource(R.mipmap.icon_map_loc_other);
                baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(icon)));
                bounds.include(latLng);
                hasPoint = true;
            } catch (NumberFormatException e) {
                // 坐标不是数字的点位只列出，不标注
            }
        }
        // The map is moved only when at least one point was marked, so the bounds are never built
        // from nothing.
        if (hasPoint) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()));
        }
        ListView lvPoints = findViewById(R.id.lv_points);
        lvPoints.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The adapter is set even for an empty list, so the message appears over an empty list
        // view.
        if (CollectionUtil.isEmpty(points)) {
            showCenterInfoMsg("暂无点位");
        }
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
