// Stand-in for the Baidu map SDK's MapStatusUpdate: a new camera centre and, if given, a new zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    private final LatLng target;
    private final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(target, zoom != null ? zoom : current.zoom);
    }
}
