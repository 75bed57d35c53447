// Stand-in for AMap 3D map (com.amap.api:3dmap): style of the my-location dot (not drawn by the stand-in).
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
