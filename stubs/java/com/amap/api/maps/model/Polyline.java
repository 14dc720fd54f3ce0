// Stand-in for AMap's 3D map SDK (com.amap.api.maps): its engine is a native renderer that can't run here;
// this keeps markers, lines and the camera and does the pure computations for real.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A line on the map, with the points it had when it was added.
 */
public class Polyline {
    private final List<Polyline> onMap;
    private final List<LatLng> points;
    private final int color;
    private final float width;

    /**
     * Made by the map, which keeps it in onMap.
     */
    public Polyline(List<Polyline> onMap, PolylineOptions options) {
        this.onMap = onMap;
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
        this.width = options.getWidth();
    }

    public void remove() {
        onMap.remove(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
