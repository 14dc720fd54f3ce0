// Stand-in for AMap's 3D map SDK (com.amap.api.maps): its engine is a native renderer that can't run here;
// this keeps markers, lines and the camera and does the pure computations for real.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    private static final double EARTH_RADIUS = 6378137;

    /**
     * Great-circle distance in metres (haversine on a sphere of the WGS84 equatorial radius).
     * The screens ask for the distance from the user before the first location fix, with a null
     * point; that distance is 0.
     */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return 0;
        }
        double lat1 = Math.toRadians(from.latitude), lat2 = Math.toRadians(to.latitude);
        double sinLat = Math.sin((lat2 - lat1) / 2);
        double sinLng = Math.sin(Math.toRadians(to.longitude - from.longitude) / 2);
        double a = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLng * sinLng;
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a))));
    }
}
