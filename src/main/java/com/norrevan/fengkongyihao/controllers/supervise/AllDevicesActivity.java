/*
 * Plots one car's devices on an AMap view and shows details of one selected device in a panel.
 * onCreate reads the deviceList, car and index extras, sets up the map and calls showDevice. That
 * method rebuilds markList and markers in step, adds a marker for each device with nonzero
 * coordinates, fits the camera to them and selects one entry. showInfo fills the panel for a
 * markList position and, when that entry has a marker, centres the map on it and opens its info
 * window, built by getInfoWindow. Marker taps, the left/right buttons and refresh (DateRe reloads
 * the list, then redraws) all move the selection through postion.
 */
package com.norrevan.fengkongyihao.controllers.supervise;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.device.DeviceDetailsActivity;
import com.norrevan.fengkongyihao.databinding.ActivityAllDevicesBinding;
import com.norrevan.fengkongyihao.databinding.PopupDeviceMapBinding;
import com.norrevan.fengkongyihao.finals.Devices;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.DataCars;
import com.norrevan.fengkongyihao.models.DataCars.CarDevicesBean;
import com.norrevan.fengkongyihao.models.DateTrail;
import com.norrevan.fengkongyihao.util.MonkeyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.x;

public class AllDevicesActivity extends BActivity implements AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener, AMap.OnMyLocationChangeListener {
    private ActivityAllDevicesBinding binding;
    public List<CarDevicesBean> deviceList = new ArrayList<>();
    /**
     * Devices drawn this pass, in drawing order. Devices without device_info are added too, but
     * get no marker (a null in markers). MarkerData.index and postion both refer to positions in
     * this list.
     */
    public List<CarDevicesBean> markList = new ArrayList<>();
    /**
     * Parallel to markList: entry i is the marker for markList entry i, or null when that device
     * has no device_info.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * The marker last chosen by showInfo; hideInfo and the delayed info-window runnable both read
     * it.
     */
    private Marker currentMarker;
    /**
     * Collects every drawn marker position for the camera fit; showDevice replaces it on each pass
     * so devices from an earlier pass do not widen the bounds.
     */
    private LatLngBounds.Builder builder = new LatLngBounds.Builder();
    private DataCars car;
    private MyLocationStyle style = new MyLocationStyle();
    /**
     * Stays null until onMyLocationChange first runs; showDevice measures each device's distance
     * from it.
     */
    private LatLng myPosition;
    /**
     * Position in markList of the device shown in the panel; the left/right buttons and "look
     * details" act on it.
     */
    private int postion = 0;
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        binding = (ActivityAllDevicesBinding) setView(R.layout.activity_all_devices);
        binding.mapview.onCreate(savedInstanceState);
        binding.setEvt(evt);
        binding.mapview.getMap().animateCamera(CameraUpdateFactory.zoomTo(10));
        binding.mapview.getMap().getUiSettings().setZoomControlsEnabled(false);
        binding.mapview.getMap().getUiSettings().setRotateGesturesEnabled(false);
        binding.mapview.getMap().setOnMapClickListener(this);
        binding.mapview.getMap().setOnMarkerClickListener(this);
        binding.mapview.getMap().setOnMyLocationChangeListener(this);
        style.myLocationType(6);
        binding.mapview.getMap().setMyLocationStyle(style);
        binding.mapview.getMap().setMyLocationEnabled(true);
        binding.mapview.getMap().setInfoWindowAdapter(this);
        if (getIntent() != null) {
            deviceList = (List<CarDevicesBean>) getIntent().getSerializableExtra("deviceList");
            car = (DataCars) getIntent().getSerializableExtra("car");
            // The "index" extra must be a decimal integer string; parseInt throws
            // NumberFormatException for a missing or non-numeric value.
            index = Integer.parseInt(getIntent().getStringExtra("index"));
            postion = index;
            // Needs the "car" extra to be present, since its plate is read at once.
            binding.txTitle.setText(car.car_plate + " 的设备");
            showDevice();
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
    protected void onDestroy() {
        binding.mapview.onDestroy();
        super.onDestroy();
    }

    private void showDevice() {
        binding.mapview.getMap().clear();
        binding.mapview.getMap().setMyLocationStyle(style);
        builder = new LatLngBounds.Builder();
        // Captured before markList is cleared. On the first pass markList is empty, so this is
        // null and the "index" extra decides the selection instead.
        String selectedId = postion < markList.size() ? String.valueOf(markList.get(postion).device_id) : null;
        markList.clear();
        markers.clear();
        for (int i = 0; i < deviceList.size(); i++) {
            CarDevicesBean devices = deviceList.get(i);
            if (devices.device_info != null) {
                if (devices.device_info.device_latlng != null && devices.device_info.device_latlng.coordinates != null) {
                    // The coordinates list is in [longitude, latitude] order, so element 1 is
                    // latitude and element 0 is longitude.
                    Double Latitude = devices.device_info.device_latlng.coordinates.get(1);
                    Double Longitude = devices.device_info.device_latlng.coordinates.get(0);
                    // A device whose latitude or longitude is zero is left out of both markList
                    // and markers, with no null placeholder.
                    if (Latitude != 0 && Longitude != 0) {
                        LatLng carLatLng = new LatLng(Latitude, Longitude);
                        // AMap measures the straight-line distance in metres as a float; the cast
                        // drops the fraction, so 1234.9 m is stored as 1234.
                        int distance = (int) AMapUtils.calculateLineDistance(myPosition, carLatLng);
                        devices.setDistance(distance);
                        markList.add(devices);
                        builder.include(carLatLng);
                        int direction = devices.device_info.device_direction;
                        MarkerOptions option;
                        // model_type 0 gets the black icon. The angle is 360 minus the reported
                        // direction; for example, direction 90 gives 270.
                        if (devices.device_model.model_type == 0) {
                            option = new MarkerOptions().position(carLatLng).icon(DateTrail.iconblack).rotateAngle(360 - direction);
                        } else {
                            option = new MarkerOptions().position(carLatLng).icon(DateTrail.icon).rotateAngle(360 - direction);
                        }
                        Marker marker = binding.mapview.getMap().addMarker(option);
                        // Right after the add, size minus one is this device's markList position;
                        // the third entry gets index 2. Marker taps and getInfoWindow use it to
                        // find the device.
                        marker.setObject(new MarkerData(markList.size() - 1));
                        markers.add(marker);

                    }
                }
            } else {
                // Devices without device_info still take a markList slot, so the panel can show
                // them, but they get a null marker to keep both lists aligned.
                markList.add(devices);
                markers.add(null);
            }
        }
        // Runs 500 ms later on the xUtils task handler and reads the builder field at that moment,
        // so a redraw inside that window fits the newer bounds; 250 is the padding.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.mapview.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 250));
            }
        }, 500);
        // The first pass shows the entry at the "index" extra. A redraw keeps the selected device
        // when it is still in markList, else the first entry.
        int selected = selectedId == null ? postion : 0;
        // After a refresh, the device with the saved id is found wherever it now sits; for
        // example, a device that was at 3 and now sits at 1 stays selected at 1.
        for (int i = 0; i < markList.size(); i++) {
            if (String.valueOf(markList.get(i).device_id).equals(selectedId)) {
                selected = i;
                break;
            }
        }
        // Guards an out-of-range start; an "index" of 5 with 3 entries selects 0.
        postion = selected < markList.size() ? selected : 0;
        // With no entries, nothing is selected and the panel keeps its earlier text.
        if (markList != null && markList.size() > 0) {
            showInfo(postion);
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // md.index is a markList position from the pass that created this marker; map.clear()
        // drops older markers, so it matches the current list.
        MarkerData md = (MarkerData) marker.getObject();
        CarDevicesBean device = markList.get(md.index);
        // A fresh popup view is inflated and bound to the device on each call.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_device_map, null);
        PopupDeviceMapBinding popupMapBinding = DataBindingUtil.bind(view);
        popupMapBinding.setCarDevices(device);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        hideInfo();
    }


    /**
     * 隐藏当前信息窗
     */
    private void hideInfo() {
        if (currentMarker != null && currentMarker.isInfoWindowShown()) {
            currentMarker.hideInfoWindow();
        }
    }

    private void DateRe() {
        //加载车的所有设备
        Devices.getInstance(true).getByCarid(car.car_id, new Success() {
            @Override
            public void success(JSONObject data) {
                deviceList.clear();
                JSONArray arr = data.optJSONArray("data");
                if (arr != null) {
                    for (int i = 0, len = arr.length(); i < len; i++) {
                        deviceList.add(new CarDevicesBean(arr.optJSONObject(i)));
                    }
                }
                showDevice();
            }
        });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A tap selects the tapped device just as the arrow buttons do.
        MarkerData md = (MarkerData) marker.getObject();
        showInfo(md.index);
        return false;
    }

    /**
     * position must be below markList.size(). Entries without a marker still update the panel, but
     * the map is neither moved nor opened.
     */
    private void showInfo(int position) {
        CarDevicesBean device = markList.get(position);
        if (markers.get(position) != null) {
            final Marker marker = markers.get(position);
            currentMarker = marker;
            if (currentMarker != null && currentMarker.isInfoWindowShown()) {
                currentMarker.hideInfoWindow();
            }
            // Centres the map at 200 ms and shows the window at 500 ms. The second runnable reads
            // the currentMarker field when it runs, so a newer selection made in between opens the
            // newer marker instead.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.mapview.getMap().animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                }
            }, 200);
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    currentMarker.showInfoWindow();
                }
            }, 500);
        }
        // Updated even for marker-less entries, so the arrows step through every markList entry.
        postion = position;
        if (device.device_model.model_type == 0) {
            binding.txName.setText("无线 " + device.device_name);
        } else {
            binding.txName.setText("有线 " + device.device_name);
        }
        // Wired devices (model_type 1) hide the battery icon; every other type shows it.
        if(device.device_model.model_type == 1){
            binding.imgVoltage.setVisibility(View.GONE);
        }else{
            if (device.device_info != null) {
                // Each value up to 100 picks the icon of its decade; for example, 45 picks
                // power_040. Values above 100 keep the icon set before.
                if (device.device_info.device_voltage < 10) {
                    binding.imgVoltage.setBackgroundResource(R.mipmap.power_000);
                } else if (device.device_info.device_voltage >= 10 && device.device_info.device_voltage < 20) {
                    binding.imgVoltage.setBackgroundResource(R.mipmap.power_010);
                } else if (device.device_info.device_voltage >= 20 && device.device_info.device_voltage < 30) {
                    binding.imgVoltage.setBackgroundResource(R.mipmap.power_020);
                } else if (device.device_info.device_voltage >= 30 && device.device_info.device_voltage < 40) {
                    binding.imgVoltage.setBackgroundResource(R.mipmap.power_030);
                } else if (device.device_info.device_voltage >= 40 && device.device_info.device_voltage < 50) {
                    binding.imgVoltage.setBackgroundResource(R.mipmap.power_040);
                } else if (device.device_info.device_voltage >= 50 && device.device_info.device_voltage < 60) {
                    binding.imgVoltage.setBackgroundResource(R.mipmap.power_050);
                } else if (device.device_info.device_voltage >= 60 && device.device_info.device_voltage < 70) {
                    binding.imgVoltage.setBackgroundResource(R.mipmap.power_060);
                } else if (device.device_info.device_voltage >= 70 && device.device_info.device_voltage < 80) {
                    binding.imgVoltage.setBackgroundResource(R.mipmap.power_070);
                } else if (device.device_info.device_voltage >= 80 && device.device_info.device_voltage < 90) {
                    binding.imgVoltage.setBackgroundResource(R.mipmap.power_080);
                } else if (device.device_info.device_voltage >= 90 && device.device_info.device_voltage < 100) {
                    binding.imgVoltage.setBackgroundResource(R.mipmap.power_090);
                } else if (device.device_info.device_voltage == 100) {
                    binding.imgVoltage.setBackgroundResource(R.mipmap.power_100);
                }
            }
            binding.imgVoltage.setVisibility(View.VISIBLE);
        }
        // Wireless devices that are not offline show their tracking state. Offline devices of
        // either kind show the time elapsed since device_acttime. Wired devices show stationary
        // time or speed. A code matched by no branch leaves the text empty, giving just the "状态："
        // prefix.
        String device_status = "";
        if (device.device_info != null) {
            if (device.device_model.model_type == 0) {
                if (device.device_info.device_status != 2) {
                    if (device.device_info.device_tracking == 0) {
                        device_status = "距离下次定位" + device.device_info.device_next_time;
                    } else if (device.device_info.device_tracking == 1) {
                        device_status = "准备追踪";
                    } else if (device.device_info.device_tracking == 2) {
                        device_status = "正在追踪";
                    } else if (device.device_info.device_tracking == 3) {
                        device_status = "等待关闭追踪";
                    } else if (device.device_info.device_tracking == 4) {
                        device_status = "正在更改工作模式";
                    }
                } else {
                    // The current time is formatted to text and parsed back by
                    // MonkeyUtil.StringToTimeLong, so the subtraction below assumes that result
                    // has the same unit as device_acttime.
                    SimpleDateFormat df=new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                    Long nowTime =MonkeyUtil.StringToTimeLong(df.format(new Date()));
                    device_status = "离线" + MonkeyUtil.formatDuring(nowTime - device.device_info.device_acttime);
                }

            } else {
                SimpleDateFormat df=new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                Long nowTime =MonkeyUtil.StringToTimeLong(df.format(new Date()));
                if (device.device_info.device_status == 0) {
                    device_status = "静止" + MonkeyUtil.formatDuring(nowTime - device.device_info.device_loctime);
                } else if (device.device_info.device_status == 1) {
                    device_status = "行驶中" + device.device_info.device_speed + "km/h";
                } else if (device.device_info.device_status == 2) {
                    device_status = "离线" + MonkeyUtil.formatDuring(nowTime - device.device_info.device_acttime);
                }
            }

            // Any status containing the offline label is shown in (255,104,96); all other statuses
            // use grey (148,156,166).
            if(device_status.contains("离线")){
                binding.txState.setTextColor(Color.rgb(255,104,96));
            }else{
                binding.txState.setTextColor(Color.rgb(148,156,166));
            }
            binding.txState.setText("状态：" + device_status);
        } else {
            binding.txState.setTextColor(Color.rgb(148,156,166));
            binding.txState.setText("状态：等待状态信息");
        }
        if (device.device_info != null) {
            // A zero timestamp means none was received and is shown as "--".
            if (device.device_info.device_loctime != 0) {
                binding.txLoca.setText("定位：" + MonkeyUtil.TimeConversion(device.device_info.device_loctime));
            } else {
                binding.txLoca.setText("定位：--");
            }

            if (device.device_info.device_acttime != 0) {
                binding.txXinhao.setText("信号：" + MonkeyUtil.TimeConversion(device.device_info.device_acttime));
            } else {
                binding.txXinhao.setText("信号：--");
            }

            // loctype 0, 1 and 2 choose the GPS, base-station and WIFI prefixes; any other value
            // leaves the address view with its earlier text.
            if (device.device_info.device_loctype == 0) {
                binding.txAddress.setText("[GPS]" + device.device_info.device_address);
            } else if (device.device_info.device_loctype == 1) {
                binding.txAddress.setText("[基站]" + device.device_info.device_address);
            } else if (device.device_info.device_loctype == 2) {
                binding.txAddress.setText("[WIFI]" + device.device_info.device_address);
            }
        } else {
            binding.txLoca.setText("定位：等待定位信息");
            binding.txXinhao.setText("信号：等待信号时间");
            binding.txAddress.setText("暂无定位信息");
        }
    }

    private EventClick evt = new EventClick() {
        @Override
        public void evtClick(View v) {
            switch (v.getId()) {
                case R.id.btn_all_devicesBack:
                    finish();
                    break;
                case R.id.btn_lookDetails:
                    // Opens details only when the selection is a valid markList position, which
                    // fails when the list is empty.
                    if (postion < markList.size()) {
                        Bundle bundle=new Bundle();
                        bundle.putString("Device_id",String.valueOf(markList.get(postion).device_id));
                        gotoActivity(DeviceDetailsActivity.class,bundle);
                    }
                    break;
                case R.id.location_btn:
                    binding.mapview.getMap().setMyLocationStyle(style);
                    break;
                case R.id.zoom_p:
                    binding.mapview.getMap().animateCamera(CameraUpdateFactory.zoomIn());
                    break;
                case R.id.zoom_a:
                    binding.mapview.getMap().animateCamera(CameraUpdateFactory.zoomOut());
                    break;
                case R.id.refresh_btn:
                    if (getIntent() != null) {
                        // Reloads from the server using the car from the intent; showDevice then
                        // keeps the same device selected if it is still listed.
                        DateRe();
                    }
                    break;
                case R.id.btn_left:
                    // The arrows stop at the ends of markList rather than wrapping around.
                    if (postion > 0) {
                        showInfo(postion - 1);
                    }
                    break;
                case R.id.btn_right:
                    if (postion < markList.size() - 1) {
                        showInfo(postion + 1);
                    }
                    break;
            }
        }
    };

    /**
     * Attached to each marker so that a tap or an info-window request can be mapped back to a
     * markList position.
     */
    public class MarkerData {
        public int index = 0;

        public MarkerData(int index) {
            this.index = index;
        }
    }


    /***
     * 定位结果回调
     *
     * @param location 位置信息类
     */
    @Override
    public void onMyLocationChange(Location location) {
        // myPosition is read only when showDevice runs, so stored distances reflect the last fix
        // before that pass and change only after a refresh.
        currentPosition = new LatLng(location.getLatitude(), location.getLongitude());
        myPosition = new LatLng(location.getLatitude(), location.getLongitude());

    }
}
