// Stand-in for AMap's 3D map SDK (com.amap.api.maps): its engine is a native renderer that can't run here;
// this keeps markers, lines and the camera and does the pure computations for real.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Camera changes. Zoom levels run from 3 (the whole country) to 20 (a street); at level z the
 * world is 256 * 2^z pixels wide in Web Mercator.
 */
public class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 20;

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from, int width, int height) {
                return new CameraPosition(from.target, clamp(zoom));
            }
        };
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from, int width, int height) {
                return new CameraPosition(from.target, clamp(from.zoom + 1));
            }
        };
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from, int width, int height) {
                return new CameraPosition(from.target, clamp(from.zoom - 1));
            }
        };
    }

    /**
     * Centres on latLng; a point not known yet (null) leaves the camera where it is.
     */
    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from, int width, int height) {
                return latLng == null ? from : new CameraPosition(latLng, from.zoom);
            }
        };
    }

    /**
     * Centres on the bounds at the closest zoom that shows them all inside padding pixels of the
     * view's edges. Before the view has a size only the centre moves.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from, int width, int height) {
                if (bounds.southwest == null) {
                    return from;
                }
                double south = mercatorY(bounds.southwest.latitude);
                double north = mercatorY(bounds.northeast.latitude);
                LatLng centre = new LatLng(Math.toDegrees(2 * Math.atan(Math.exp((south + north) / 2)) - Math.PI / 2),
                        (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
                float zoom = from.zoom;
                int w = width - 2 * padding, h = height - 2 * padding;
                if (w > 0 && h > 0) {
                    // The share of the world's width and height the bounds take.
                    double dx = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
                    double dy = (north - south) / (2 * Math.PI);
                    double zx = Math.log(w / (256 * dx)) / Math.log(2);
                    double zy = Math.log(h / (256 * dy)) / Math.log(2);
                    zoom = clamp((float) Math.min(zx, zy));
                }
                return new CameraPosition(centre, zoom);
            }
        };
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
