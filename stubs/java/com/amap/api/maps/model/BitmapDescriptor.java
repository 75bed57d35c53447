// Stand-in for AMap 3D map (com.amap.api:3dmap): a marker icon; the plain MapView stand-in keeps only its hue.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
