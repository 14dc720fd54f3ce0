// Stand-in for AMap navigation (com.amap.api.navi), not served at a version matching 3dmap.
// Navigation is a device-and-renderer job; this opens a plain route page on the target it is given
// (AmapRouteActivity), which reports to the callback as the route page would.
package com.amap.api.navi;

import android.content.Context;
import android.content.Intent;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    private AmapNaviParams params;
    private INaviInfoCallback callback;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        this.params = params;
        this.callback = callback;
        Intent intent = new Intent(context, AmapRouteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public AmapNaviParams getParams() {
        return params;
    }

    INaviInfoCallback getCallback() {
        return callback;
    }
}
