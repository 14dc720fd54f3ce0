// Stand-in for AMap navigation (com.amap.api.navi), not served at a version matching 3dmap.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

/**
 * Where a navigation starts and ends, how the user travels, and the page's look.
 */
public class AmapNaviParams {
    private final Poi start;
    private final List<Poi> ways;
    private final Poi end;
    private final AmapNaviType type;
    private AmapNaviTheme theme = AmapNaviTheme.BLUE;
    private boolean useInnerVoice;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType type) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.type = type;
    }

    public AmapNaviParams setTheme(AmapNaviTheme theme) {
        this.theme = theme;
        return this;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
    }

    public boolean isUseInnerVoice() {
        return useInnerVoice;
    }

    public Poi getStart() {
        return start;
    }

    public List<Poi> getWays() {
        return ways;
    }

    public Poi getEnd() {
        return end;
    }

    public AmapNaviType getType() {
        return type;
    }

    public AmapNaviTheme getTheme() {
        return theme;
    }
}
