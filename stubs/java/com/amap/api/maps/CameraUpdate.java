// Stand-in for AMap 3D map (com.amap.api:3dmap): a camera move for the plain MapView stand-in.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
