// Stand-in for AMap navigation (com.amap.api.navi), not served at a version matching 3dmap.
// Navigation is a device-and-renderer job; this keeps the last route asked for and reports to the
// callback as the route page would once it has planned the route.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    private AmapNaviParams params;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        this.params = params;
        if (callback != null) {
            callback.onCalculateRouteSuccess(new int[]{0});
        }
    }

    public AmapNaviParams getParams() {
        return params;
    }
}
