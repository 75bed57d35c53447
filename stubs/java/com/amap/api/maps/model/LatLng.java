// Stand-in for AMap 3D map (com.amap.api:3dmap): a point on the map (the real SDK needs native libraries).
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
