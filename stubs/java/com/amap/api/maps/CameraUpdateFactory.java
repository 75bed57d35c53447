// Stand-in for AMap 3D map (com.amap.api:3dmap): makes camera moves for the plain MapView stand-in.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
