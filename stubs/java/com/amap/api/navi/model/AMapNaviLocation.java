// Stand-in for AMap navigation (com.amap.api.navi), not served at a version matching 3dmap.
package com.amap.api.navi.model;

/**
 * The user's position as navigation reports it.
 */
public class AMapNaviLocation {
    private double latitude;
    private double longitude;

    public AMapNaviLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
