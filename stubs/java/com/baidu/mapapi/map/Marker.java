// Stand-in for the Baidu map SDK's Marker: a point with an icon, kept by its BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    private LatLng position;
    public final BitmapDescriptor icon;
    public final boolean draggable;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map, options.zIndex);
        position = options.position;
        icon = options.icon;
        draggable = options.draggable;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** Draws this marker above the other overlays. */
    public void setToTop() {
        map.moveToTop(this);
    }
}
