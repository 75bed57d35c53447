// Stand-in for AMap 3D map (com.amap.api:3dmap): map controls of the plain MapView stand-in (nothing is drawn).
package com.amap.api.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
