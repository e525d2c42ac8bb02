// Stand-in for the Baidu map SDK's Polyline: a line through points, kept by its BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polyline extends Overlay {

    public final List<LatLng> points;
    public final int width;
    public final int color;

    Polyline(BaiduMap map, PolylineOptions options) {
        super(map, 0);
        points = new ArrayList<>(options.points);
        width = options.width;
        color = options.color;
    }
}
