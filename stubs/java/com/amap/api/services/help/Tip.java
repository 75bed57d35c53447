// Stand-in for AMap search (com.amap.api:search): one input tip, as the Inputtips stand-in gives them.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name;
    private final LatLonPoint point;
    private final String district;
    private final String address;

    public Tip(String name, LatLonPoint point, String district, String address) {
        this.name = name;
        this.point = point;
        this.district = district;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
