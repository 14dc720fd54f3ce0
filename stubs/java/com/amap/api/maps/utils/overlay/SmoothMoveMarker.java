// Stand-in for AMap's 3D map SDK (com.amap.api.maps): its engine is a native renderer that can't run here;
// this keeps markers, lines and the camera and does the pure computations for real.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A marker that moves along a list of points at an even speed, point by point on the main looper.
 * On reaching each point it tells the MoveListener the distance left, 0 at the last point.
 * Stopping keeps its place; starting again goes on from there over the duration set then.
 */
public class SmoothMoveMarker {

    public interface MoveListener {
        void move(double distance);
    }

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private boolean visible = true;
    private Marker marker;
    private MoveListener moveListener;
    /**
     * Seconds for the way left when the move starts.
     */
    private int totalDuration;
    /**
     * The point the marker is at.
     */
    private int index;
    /**
     * Milliseconds for the rest of the way.
     */
    private long millisLeft;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            index++;
            // The marker jumps to the next point once its leg's time is up, with no positions in
            // between, unlike AMap's SmoothMoveMarker, which glides along each leg.
            marker.setPosition(points.get(index));
            scheduleStep();
            if (moveListener != null) {
                moveListener.move(distanceFrom(index));
            }
        }
    };

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (marker != null) {
            marker.setVisible(visible);
        }
    }

    /**
     * Puts the marker on the first point.
     */
    public void setPoints(List<LatLng> points) {
        stopMove();
        this.points.clear();
        this.points.addAll(points);
        index = 0;
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(points.get(0)).icon(descriptor));
            marker.setVisible(visible);
        } else {
            marker.setPosition(points.get(0));
        }
    }

    public void setTotalDuration(int seconds) {
        totalDuration = seconds;
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void startSmoothMove() {
        stopMove();
        millisLeft = totalDuration * 1000L;
        scheduleStep();
    }

    public void stopMove() {
        handler.removeCallbacks(step);
    }

    public void removeMarker() {
        stopMove();
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    public Marker getMarker() {
        return marker;
    }

    public LatLng getPosition() {
        return marker == null ? null : marker.getPosition();
    }

    /**
     * Metres from point i to the last one along the way.
     */
    private double distanceFrom(int i) {
        double distance = 0;
        for (int j = i; j < points.size() - 1; j++) {
            distance += AMapUtils.calculateLineDistance(points.get(j), points.get(j + 1));
        }
        return distance;
    }

    /**
     * Posts the leg to the next point, its share of the time left by its share of the way left;
     * when no way is left the legs share the time evenly.
     */
    private void scheduleStep() {
        if (index >= points.size() - 1) {
            return;
        }
        double left = distanceFrom(index);
        long delay;
        if (left == 0) {
            delay = millisLeft / (points.size() - 1 - index);
        } else {
            delay = (long) (millisLeft * AMapUtils.calculateLineDistance(points.get(index), points.get(index + 1)) / left);
        }
        millisLeft -= delay;
        handler.postDelayed(step, delay);
    }
}
