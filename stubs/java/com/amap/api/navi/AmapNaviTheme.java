// Stand-in for AMap navigation (com.amap.api.navi), not served at a version matching 3dmap.
package com.amap.api.navi;

public enum AmapNaviTheme {
    WHITE, BLUE, BLACK
}
