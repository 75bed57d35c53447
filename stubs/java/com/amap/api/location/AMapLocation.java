// Stand-in for AMap location (com.amap.api:location): a location fix as reported by the client stand-in.
package com.amap.api.location;

public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String address;

    public AMapLocation(double latitude, double longitude, String city, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = address;
    }

    /** 12 (no location) when the fix holds no city */
    public int getErrorCode() {
        return city == null ? 12 : 0;
    }

    public String getErrorInfo() {
        return city == null ? "no location" : "success";
    }

    public int getLocationType() {
        return 1;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return "中国";
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
