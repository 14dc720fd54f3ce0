// Stand-in for AMap navigation (com.amap.api.navi), not served at a version matching 3dmap.
// The route page AmapNaviPage opens: it shows where the route starts and ends, reports the planned
// route to the callback when it opens and the exit when it closes.
package com.amap.api.navi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.model.Poi;

public class AmapRouteActivity extends Activity {

    private INaviInfoCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmapNaviParams params = AmapNaviPage.getInstance().getParams();
        callback = AmapNaviPage.getInstance().getCallback();
        Poi start = params.getStart();
        Poi end = params.getEnd();
        TextView route = new TextView(this);
        route.setText((start == null ? "我的位置" : start.getName()) + " → " + end.getName());
        setContentView(route);
        if (callback != null) {
            // In this stub success always comes at once with a fixed route id and no planning;
            // AMap's page plans first and may report onCalculateRouteFailure instead.
            callback.onCalculateRouteSuccess(new int[]{0});
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callback != null) {
            callback.onExitPage(0);
        }
    }
}
