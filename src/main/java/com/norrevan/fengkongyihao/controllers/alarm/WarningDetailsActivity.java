/*
 * Shows a single alarm on an AMap map, with a marker and a custom info window. The activity
 * forwards the MapView lifecycle by hand. On the first window focus it fetches the alarm by the
 * alarm_id extra, and Gson turns the response's data member into an Alarm. view() writes that
 * Alarm into the text fields, then selectedCar places the marker, centers it and opens its info
 * window after a delay. Location updates and the locate button only re-show that window, while the
 * other buttons zoom, switch the map type and reselect the alarm.
 */
package com.norrevan.fengkongyihao.controllers.alarm;

import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityWarningDetailsBinding;
import com.norrevan.fengkongyihao.databinding.PopupWarnBinding;
import com.norrevan.fengkongyihao.finals.Alarms;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.Alarm;

import components.CTextView;

import org.json.JSONObject;
import org.xutils.x;

/**
 * 车辆报警详情
 */
public class WarningDetailsActivity extends BActivity implements AMap.OnMyLocationChangeListener, AMap.InfoWindowAdapter {

    private ActivityWarningDetailsBinding binding;
    private String alarm_id;
    private MyLocationStyle style = new MyLocationStyle();
    private Marker currentMarker;
    private Alarm dataAlarms = null;
    private boolean isShow = true;
    private boolean requireLocation = true;
    private LatLngBounds.Builder builder = new LatLngBounds.Builder();
    private LatLng myPosition;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true,true);
        binding = (ActivityWarningDetailsBinding) setView(R.layout.activity_warning_details);
        // The map view takes the saved state here; the matching onResume, onPause,
        // onSaveInstanceState and onDestroy forwards below mirror the activity lifecycle.
        binding.mapview.onCreate(savedInstanceState);
        // clicks is a field initializer, so it already exists when it is bound here.
        binding.setEvt(clicks);
        binding.mapview.getMap().animateCamera(CameraUpdateFactory.zoomTo(15));
        binding.mapview.getMap().getUiSettings().setZoomControlsEnabled(false);
        binding.mapview.getMap().getUiSettings().setRotateGesturesEnabled(false);
        binding.mapview.getMap().setOnMyLocationChangeListener(this);

        style.myLocationType(6);
        binding.mapview.getMap().setMyLocationStyle(style);
        // With my-location enabled, fixes arrive through the onMyLocationChange listener set
        // above.
        binding.mapview.getMap().setMyLocationEnabled(true);
        binding.mapview.getMap().setInfoWindowAdapter(this);

        if (getIntent().getStringExtra("alarm_id") != null) {
            alarm_id = getIntent().getStringExtra("alarm_id");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapview.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The alarm is fetched once, on the first focus gain; isFirst blocks refetching on later
        // focus changes.
        if (hasFocus && isFirst) {
            getInfo();
            isFirst = false;
        }
    }

    private void getInfo() {
        Alarms.getInstance(false).info(alarm_id, new Success() {
            @Override
            public void success(JSONObject data) {
                Gson gson = new Gson();
                // The data member is read as a JSON string and parsed into an Alarm; view() skips
                // every update if this yields null.
                dataAlarms = gson.fromJson(data.optString("data"), Alarm.class);
                view();
            }
        });
    }

    private void view() {
        if (dataAlarms != null) {
            binding.WarningDetailsAddress.setText("报警位置：" + dataAlarms.alarm_address);
            binding.txAlarmDate.setText(dataAlarms.getDateTime());
            // The suffix 报警 is appended unless getText() already reads 光报警, which ends in it; in
            // that case getTexts() is shown unchanged.
            if (!dataAlarms.getText().toString().equals("光报警")) {
                binding.txAlarmType.setText(dataAlarms.getTexts() + "报警");
            } else {
                binding.txAlarmType.setText(dataAlarms.getTexts());
            }
            selectedCar(dataAlarms);
        }
    }

    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View view) {
            switch (view.getId()) {
                case R.id.back_WarningDetails:
                    finish();
                    break;
                case R.id.zoom_p:
                    binding.mapview.getMap().animateCamera(CameraUpdateFactory.zoomIn());
                    break;
                case R.id.zoom_a:
                    binding.mapview.getMap().animateCamera(CameraUpdateFactory.zoomOut());
                    break;
                case R.id.switchBtn:
                    // Both children of the button are rewritten to name the mode the next tap
                    // selects: in satellite mode the label becomes 卫星 and the map returns to
                    // normal, and in the other case it becomes 地图 and the map switches to
                    // satellite.
                    if (binding.mapview.getMap().getMapType() == AMap.MAP_TYPE_SATELLITE) {
                        ((CTextView) ((ViewGroup) view).getChildAt(0)).setTexts(getResources().getString(R.string.sail_icon));
                        ((TextView) ((ViewGroup) view).getChildAt(1)).setText("卫星");
                        binding.mapview.getMap().setMapType(AMap.MAP_TYPE_NORMAL);
                    } else {
                        ((CTextView) ((ViewGroup) view).getChildAt(0)).setTexts(getResources().getString(R.string.map_icon));
                        ((TextView) ((ViewGroup) view).getChildAt(1)).setText("地图");
                        binding.mapview.getMap().setMapType(AMap.MAP_TYPE_SATELLITE);
                    }
                    break;
                case R.id.btn_Location:
                    // Setting requireLocation makes the next fix re-show the alarm's info window;
                    // the camera moves only if a fix has already arrived.
                    requireLocation = true;
                    binding.mapview.getMap().setMyLocationStyle(style);
                    if (myPosition != null) {
                        binding.mapview.getMap().animateCamera(CameraUpdateFactory.newLatLng(myPosition));
                    }
                    break;
                case R.id.near_btn:
                    if (dataAlarms != null) {
                        // Reselecting adds another marker at the alarm's point and moves
                        // currentMarker to it.
                        selectedCar(dataAlarms);
                    }
                    break;
            }
        }
    };

    /*
          选中某个车辆 显示详细信息 居中
       */
    private void selectedCar(Alarm car) {
        builder = new LatLngBounds.Builder();
        builder.include(car.getLatlng());
        // Each call adds a new marker rather than moving one; currentMarker ends as the newest,
        // which the delayed tasks and onMyLocationChange use.
        Marker marker = binding.mapview.getMap().addMarker(new MarkerOptions().position(car.getLatlng()).icon(car.getIcon()));
        binding.mapview.getMap().animateCamera(CameraUpdateFactory.newLatLng(car.getLatlng()));
        currentMarker = marker;
        // 200 ms later the camera re-centers on that marker and its info window opens.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.mapview.getMap().animateCamera(CameraUpdateFactory.newLatLng(currentMarker.getPosition()));
                currentMarker.showInfoWindow();
            }
        }, 200);
        // isShow is cleared only after the nested call returns, so that call schedules one more:
        // selectedCar runs at 0, about 500 and about 1000 ms, then stops because isShow is false,
        // and each run adds a marker.
        if (isShow) {
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectedCar(dataAlarms);
                    isShow = false;
                }
            }, 500);
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh popup_warn view bound to dataAlarms is built for every request, so any marker
        // shows the current alarm and not data of its own.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_warn, null);
        PopupWarnBinding popupMapBinding = (PopupWarnBinding) DataBindingUtil.bind(view);
        popupMapBinding.setData(dataAlarms);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Null is returned because getInfoWindow already supplies the whole window.
        return null;
    }

    @Override
    public void onMyLocationChange(Location location) {
        currentPosition = new LatLng(location.getLatitude(), location.getLongitude());
        // myPosition is the point the locate button pans to.
        myPosition = new LatLng(location.getLatitude(), location.getLongitude());
        // Only the first fix, or the first fix after the locate button, schedules the info window
        // to reopen 500 ms later. The null check covers a fix that arrives before the alarm has
        // loaded, and the flag is then cleared for later fixes.
        if (requireLocation) {
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(currentMarker != null){
                        currentMarker.showInfoWindow();
                    }
                }
            }, 500);
        }
        requireLocation = false;
    }
}
