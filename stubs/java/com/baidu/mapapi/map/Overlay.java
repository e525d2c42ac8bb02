// Stand-in for the Baidu map SDK's Overlay: something put on a BaiduMap.
package com.baidu.mapapi.map;

public abstract class Overlay {

    final BaiduMap map;
    public final int zIndex;

    Overlay(BaiduMap map, int zIndex) {
        this.map = map;
        this.zIndex = zIndex;
    }
}
