// Stand-in for AMap 3D map (com.amap.api:3dmap): makes marker icons for the plain MapView stand-in.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
