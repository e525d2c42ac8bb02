// Stand-in for the Baidu location SDK's LocationClient: the device has no positioning here, so a started client reports only the position handed in by a test or a try (setMockLocation), and reports nothing while none is given.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class LocationClient {

    private static BDLocation mockLocation;
    private static final Set<LocationClient> started = Collections.newSetFromMap(new WeakHashMap<>());

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Runnable report = this::report;

    public LocationClient(Context context) {
    }

    /**
     * Hands in the device's position (null: no fix). Every started client reports it, on the main
     * thread after the current task, as a new fix.
     */
    public static void setMockLocation(BDLocation location) {
        mockLocation = location;
        for (LocationClient client : new ArrayList<>(started)) {
            client.handler.post(client.report);
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * This stub ignores the option, so unlike the Baidu SDK a scan span never repeats fixes; a fix
     * comes once per start or setMockLocation.
     */
    public void setLocOption(LocationClientOption option) {
    }

    /** Starts (or restarts) positioning: the current hand-in, if any, is reported as the first fix. */
    public void start() {
        started.add(this);
        handler.post(report);
    }

    public void stop() {
        started.remove(this);
        handler.removeCallbacks(report);
    }

    private void report() {
        BDLocation location = mockLocation;
        if (location == null || !started.contains(this)) {
            return;
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
