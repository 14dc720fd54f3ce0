// Stand-in for AMap's 3D map SDK (com.amap.api.maps): its engine is a native renderer that can't run here;
// this keeps markers, lines and the camera and does the pure computations for real.
package com.amap.api.maps.model;

/**
 * What a marker is made from.
 */
public class MarkerOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotateAngle;
    private float zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Degrees counter-clockwise.
     */
    public MarkerOptions rotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /**
     * Where the icon sits on its point is the renderer's business.
     */
    public MarkerOptions anchor(float u, float v) {
        // The u and v given are dropped in this stub, unlike AMap's MarkerOptions, which keeps the
        // anchor for the renderer.
        return this;
    }

    /**
     * Where the info window sits above the icon is the renderer's business.
     */
    public MarkerOptions setInfoWindowOffset(int x, int y) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public float getZIndex() {
        return zIndex;
    }
}
