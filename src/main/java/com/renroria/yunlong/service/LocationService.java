package com.renroria.yunlong.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.renroria.yunlong.bean.LoginBean;
import com.renroria.yunlong.bean.ServiceLoginBean;
import com.renroria.yunlong.event.ReceiveLocationEvent;
import com.renroria.yunlong.event.SendLocationEvent;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpPresenter;
import com.renroria.yunlong.utils.ACache;
import com.renroria.yunlong.utils.AppManager;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定位服务（MainActivity 启动并绑定）：持续定位，每得到一次位置就上报给服务器（appSavePositionLocation，
 * 供通讯录的人员位置查询），并在页面发出 SendLocationEvent 时以 ReceiveLocationEvent 回送最近的位置；
 * 还没有位置时等第一次定位后再回送。
 */
public class LocationService extends Service {

    /**
     * 定位间隔（毫秒）。
     */
    private static final int SCAN_SPAN = 60 * 1000;

    private LocationClient locationClient;
    private BDLocation lastLocation;
    private boolean locationRequested;

    private final BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            int locType = location.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {
                return;
            }
            lastLocation = location;
            if (locationRequested) {
                locationRequested = false;
                EventBus.getDefault().post(new ReceiveLocationEvent(location));
            }
            reportLocation(location);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(SCAN_SPAN);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        locationClient = new LocationClient(getApplicationContext());
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(listener);
        locationClient.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onDestroy() {
        locationClient.stop();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendLocationEvent event) {
        if (lastLocation != null) {
            EventBus.getDefault().post(new ReceiveLocationEvent(lastLocation));
        } else {
            locationRequested = true;
        }
    }

    /**
     * 按缓存的登录身份上报位置，未登录或没有打开的页面时不报。
     */
    private void reportLocation(BDLocation location) {
        // 以栈顶页面发请求，会话失效（1098）时由它提示并回到登录页。
        Activity activity = AppManager.getAppManager().currentActivity();
        ACache cache = ACache.get(this);
        String companyType = cache.getAsString("companyType");
        if (activity == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        HttpPresenter presenter = new HttpPresenter(activity);
        Object bean = cache.getAsObject("1".equals(companyType) ? "loginBean" : "serviceLoginBean");
        if ("1".equals(companyType) && bean instanceof LoginBean && ((LoginBean) bean).getRows() != null) {
            map.put("ownerCode", ((LoginBean) bean).getRows().getOwnerCode());
            map.put("currentUserId", ((LoginBean) bean).getRows().getEmployeeId());
            presenter.setUrl(Api.$().OWNER_SAVE_LOCATION);
        } else if ("2".equals(companyType) && bean instanceof ServiceLoginBean && ((ServiceLoginBean) bean).getRows() != null) {
            map.put("serviceProviderCode", ((ServiceLoginBean) bean).getRows().getServiceProviderCode());
            map.put("currentUserId", ((ServiceLoginBean) bean).getRows().getEmployeeId());
            presenter.setUrl(Api.$().SERVICE_SAVE_LOCATION);
        } else {
            LogUtil.i("未登录，不上报位置");
            return;
        }
        map.put("longitude", location.getLongitude() + "");
        map.put("latitude", location.getLatitude() + "");
        map.put("address", location.getAddress() == null ? "" : location.getAddress().address);
        presenter.putParam("jsonBean", JsonMapListUtil.mapToJson(map));
        presenter.setShowDialog(false);
        presenter.post();
    }
}
