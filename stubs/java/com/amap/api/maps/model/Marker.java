// Stand-in for AMap 3D map (com.amap.api:3dmap): a marker kept in the list of the plain AMap stand-in.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void showInfoWindow() {
    }
}
