// Stand-in for AMap location (com.amap.api:location): the real client needs native code and the AMap cloud.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
