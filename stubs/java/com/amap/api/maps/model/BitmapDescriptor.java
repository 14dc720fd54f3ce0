// Stand-in for AMap's 3D map SDK (com.amap.api.maps): its engine is a native renderer that can't run here;
// this keeps markers, lines and the camera and does the pure computations for real.
package com.amap.api.maps.model;

/**
 * A marker's image, kept as where it comes from: a drawable resource or an asset.
 */
public class BitmapDescriptor {
    /**
     * Only the image's source is kept; the real class holds a bitmap.
     */
    private final int resourceId;
    private final String assetName;

    BitmapDescriptor(int resourceId, String assetName) {
        this.resourceId = resourceId;
        this.assetName = assetName;
    }

    /**
     * The resource id it was made from, 0 for an asset.
     */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * The asset it was made from, null for a resource.
     */
    public String getAssetName() {
        return assetName;
    }
}
