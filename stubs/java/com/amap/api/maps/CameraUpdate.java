// Stand-in for AMap's 3D map SDK (com.amap.api.maps): its engine is a native renderer that can't run here;
// this keeps markers, lines and the camera and does the pure computations for real.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * A change of the camera, made by CameraUpdateFactory.
 */
public abstract class CameraUpdate {

    /**
     * The camera after this change, on a map view of width x height pixels.
     */
    abstract CameraPosition apply(CameraPosition from, int width, int height);
}
