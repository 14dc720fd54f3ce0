// Stand-in for AMap's 3D map SDK (com.amap.api.maps): its engine is a native renderer that can't run here;
// this keeps markers, lines and the camera and does the pure computations for real.
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

import java.util.List;

/**
 * A marker on the map. Its info window is the view the map's InfoWindowAdapter gives for it.
 */
public class Marker {
    private final AMap map;
    private final List<Marker> onMap;
    private final MarkerOptions options;
    private LatLng position;
    private Object object;
    private boolean visible = true;
    private View infoWindow;

    /**
     * Made by the map, which keeps it in onMap.
     */
    public Marker(AMap map, List<Marker> onMap, MarkerOptions options) {
        this.map = map;
        this.onMap = onMap;
        this.options = options;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * The options it was made from: icon, rotation and z-index.
     */
    public MarkerOptions getOptions() {
        return options;
    }

    public void remove() {
        hideInfoWindow();
        onMap.remove(this);
    }

    /**
     * Asks the map's adapter for the window, its contents when it gives no window, and shows it
     * over the map.
     */
    public void showInfoWindow() {
        hideInfoWindow();
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter != null) {
            infoWindow = adapter.getInfoWindow(this);
            if (infoWindow == null) {
                infoWindow = adapter.getInfoContents(this);
            }
        }
        // With no adapter, or one that gives no view, nothing is shown in this stub; AMap falls
        // back to its default window with the marker's title and snippet.
        if (infoWindow != null) {
            map.getInfoWindowParent().addView(infoWindow);
        }
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            map.getInfoWindowParent().removeView(infoWindow);
        }
        infoWindow = null;
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null;
    }

    /**
     * The view shown as its info window, null while none is shown.
     */
    public View getInfoWindowView() {
        return infoWindow;
    }
}
