// Stand-in for the Baidu location SDK's BDLocation: a position handed in by a test or a try through LocationClient.setMockLocation.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private double latitude;
    private double longitude;
    private float radius;
    private String addrStr = "";
    private String cityCode = "";
    private List<Poi> poiList = new ArrayList<>();
    /** A handed-in position is always a satellite fix. */
    private final int locType = TypeGpsLocation;

    /**
     * Unlike the Baidu SDK, which also reports failure types, this stub always gives
     * TypeGpsLocation.
     */
    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /** The street address, empty unless one was handed in. */
    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public Address getAddress() {
        return new Address(addrStr);
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<Poi> poiList) {
        this.poiList = poiList;
    }
}
