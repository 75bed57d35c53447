// Stand-in for AMap 3D map (com.amap.api:3dmap): a marker kept in the list of the plain AMap stand-in.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final MarkerOptions options;
    private final List<Marker> markers;

    public Marker(MarkerOptions options, List<Marker> markers) {
        this.options = options;
        this.markers = markers;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void showInfoWindow() {
    }

    public void remove() {
        markers.remove(this);
    }
}
