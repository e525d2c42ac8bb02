// Stand-in for the Baidu map SDK's GeoCoder: there is no address data here, so a reverse geocode answers with the coordinates it was given, a plain address made from them and one place standing for the point itself.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread after the current task, as a search reply would. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        // The radius is never read here, so one place comes back whatever it is; the SDK returns
        // the places it finds within that radius.
        LatLng point = option.location;
        if (point == null) {
            return false;
        }
        String address = String.format(Locale.US, "纬度%.6f 经度%.6f", point.latitude, point.longitude);
        PoiInfo here = new PoiInfo();
        here.setName(String.format(Locale.US, "%.6f, %.6f", point.latitude, point.longitude));
        here.setUid(point.latitude + "," + point.longitude);
        here.setAddress(address);
        here.setLocation(point);
        List<PoiInfo> pois = new ArrayList<>();
        pois.add(here);
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(point, address, pois);
        handler.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
