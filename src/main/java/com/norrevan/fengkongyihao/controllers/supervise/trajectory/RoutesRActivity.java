/*
 * Shows one device's recorded positions for a date range on an AMap map and lets the user step
 * through them. The first window focus sets the last seven days and calls result(), which resets
 * paging and starts getList. getList requests 500-point pages one after another, adding each page
 * to routes and points. Once a response has no list array, it draws the markers, the polyline and
 * the camera bounds. Stepping buttons, onItemClick and selectedCar move through points via play()
 * or onMarkerClick, whose info window looks the point up in routes by its MarkerData index.
 */
package com.norrevan.fengkongyihao.controllers.supervise.trajectory;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityRoutesBinding;
import com.norrevan.fengkongyihao.databinding.PopupMapDateBinding;
import com.norrevan.fengkongyihao.finals.Routes;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.DataCars;
import com.norrevan.fengkongyihao.models.DateTrail;
import com.norrevan.fengkongyihao.util.MonkeyUtil;
import com.norrevan.fengkongyihao.finals.HttpFinals;

import components.CTextView;
import components.PopupTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.x;

public class RoutesRActivity extends BActivity implements PopupTime.TimeResult,
        AdapterView.OnItemClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter,
        AMap.OnMapClickListener, AMap.OnMyLocationChangeListener {
    private ActivityRoutesBinding binding;
    private String car_plate;
    private String deviceId;
    private String deviceName;
    private DataCars car;
    private MyLocationStyle style = new MyLocationStyle();
    /**
     * Point last shown by play(); set once, then updated through setData.
     */
    private DateTrail currentDp;
    private boolean isFirst = true;
    /**
     * Index into routes (and markerList) of the point being shown; the stepping buttons wrap it
     * within routes.size().
     */
    public int currentPlay = 0;
    /**
     * Coordinates in arrival order, used for the polyline and to decide the flip button's alpha.
     */
    private List<LatLng> points = new ArrayList<LatLng>();
    /**
     * Point markers in routes order, so markerList.get(i) belongs to routes.get(i).
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * Collects every point so the camera can fit them all; it is rebuilt on page 1 of each new
     * query.
     */
    private LatLngBounds.Builder builder = new LatLngBounds.Builder();
    /**
     * Total reported by the server's num field; it is used in the caption and to choose the
     * end-marker index.
     */
    private int totalNum = 0;
    private List<DateTrail> routes = new ArrayList();
    private String showStartDate;
    private String showEndDate;
    /**
     * Next page getList will request; result() resets it to 1 and each non-empty page increments
     * it.
     */
    private int page = 1;
    private String startTime;
    private String endTime;
    /**
     * 0 when the address text is collapsed to one line, 1 when expanded; it is kept in step by the
     * handler.
     */
    private int AddressExpansion = 0;
    private LatLng startLat;
    private LatLng endLat;
    private PopupTime ChoiceDate;
    private int pageSize = 500;
    /**
     * Becomes true one second after a marker opens, and only then can a map tap close the address
     * panel.
     */
    private boolean show = false;
    private Marker currentMarker;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 7 expands the address text to several lines and flips the arrow icon up, and
            // 8 collapses it back. Routing both through the handler lets getInfoWindow collapse
            // the panel with the same code the address row uses.
            switch (msg.what) {
                case 7:
                    binding.txDizhi.setSingleLine(false);
                    AddressExpansion = 1;
                    binding.IconDropDown.setText(getResources().getString(R.string.drop_up_icon));
                    break;
                case 8:
                    binding.txDizhi.setSingleLine(true);
                    AddressExpansion = 0;
                    binding.IconDropDown.setText(getResources().getString(R.string.drop_down_icon));
                    break;
            }
        }
    };
    public EventClick evt = new EventClick() {
        @Override
        public void evtClick(View v) {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.location_btn:
                    binding.mapview.getMap().setMyLocationStyle(style);
                    break;
                case R.id.zoom_p:
                    binding.mapview.getMap().animateCamera(CameraUpdateFactory.zoomIn());
                    break;
                case R.id.zoom_a:
                    binding.mapview.getMap().animateCamera(CameraUpdateFactory.zoomOut());
                    break;
                case R.id.btn_left://向左

                    // Stepping wraps around: with 5 points, left from index 0 goes to 4, and right
                    // from 4 returns to 0.
                    if (routes != null && routes.size() > 0) {
                        currentPlay--;
                        if (currentPlay < 0) {
                            currentPlay = routes.size() - 1;
                        }
                        play();
                    } else {
                        showMsg("暂无轨迹播放");
                    }
                    break;
                case R.id.btn_right://向右
                    if (routes != null && routes.size() > 0) {
                        currentPlay++;
                        if (currentPlay == routes.size()) {
                            currentPlay = 0;
                        }
                        play();
                    } else {
                        showMsg("暂无轨迹播放");
                    }
                    break;
                case R.id.Rela_address: // 地址
                    if (AddressExpansion == 0) {
                        handler.sendEmptyMessage(7);
                    } else {
                        handler.sendEmptyMessage(8);
                    }
                    break;
                case R.id.switchBtn:
                    // The label names the type the button switches to, so it reads satellite while
                    // the normal map is shown and map while satellite is shown.
                    if (binding.mapview.getMap().getMapType() == AMap.MAP_TYPE_SATELLITE) {
                        ((CTextView) ((ViewGroup) v).getChildAt(0)).setTexts(getResources().getString(R.string.sail_icon));
                        ((TextView) ((ViewGroup) v).getChildAt(1)).setText("卫星");
                        binding.mapview.getMap().setMapType(AMap.MAP_TYPE_NORMAL);
                    } else {
                        ((CTextView) ((ViewGroup) v).getChildAt(0)).setTexts(getResources().getString(R.string.map_icon));
                        ((TextView) ((ViewGroup) v).getChildAt(1)).setText("地图");
                        binding.mapview.getMap().setMapType(AMap.MAP_TYPE_SATELLITE);
                    }
                    break;
                case R.id.list_btn: //定位列表
                    // The list screen gets the same epoch bounds getList uses, and the row picked
                    // there comes back through onActivityResult under this request code.
                    startTime = String.valueOf(MonkeyUtil.StringToTime(showStartDate + " 00:00:00"));
                    endTime = String.valueOf(MonkeyUtil.StringToTime(showEndDate + " 23:59:59"));
                    bundle.putString("id", deviceId);
                    bundle.putString("startTime", startTime);
                    bundle.putString("endTime", endTime);
                    gotoActivity(WirelessLocationListActivity.class, HttpFinals.TRAJECTORY_OFFLINE_REQUEST, bundle);

                    break;
                case R.id.btn_backRoutes: //返回
                    finish();
                    break;
                case R.id.btn_ChoiceDate://顶部日期
                    // The date popup is created only when an intent is present, so this button may
                    // do nothing.
                    if (ChoiceDate != null) {
                        ChoiceDate.show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        initLoad(true);
        // The binding must exist before ViewMap and ViewActivity touch its views.
        binding = (ActivityRoutesBinding) setView(R.layout.activity_routes);
        ViewMap(savedInstanceState);
        ViewActivity();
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
        super.onDestroy();
        binding.mapview.onDestroy();
    }

    /**
     * 地图相关设置
     *
     * @param savedInstanceState
     */
    private void ViewMap(Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before getMap is used; the
        // lifecycle overrides above forward the remaining calls.
        binding.mapview.onCreate(savedInstanceState);
        binding.mapview.getMap().animateCamera(CameraUpdateFactory.zoomTo(10));
        binding.mapview.getMap().getUiSettings().setZoomControlsEnabled(false);//去除缩放
        binding.mapview.getMap().getUiSettings().setRotateGesturesEnabled(false);
        binding.mapview.getMap().setOnMarkerClickListener(this);
        binding.mapview.getMap().setOnMapClickListener(this);
        binding.mapview.getMap().setInfoWindowAdapter(this);
        // The same style object is reapplied by the location button in evt.
        style.myLocationType(1);
        binding.mapview.getMap().setMyLocationStyle(style);//设置定位蓝点属性
        binding.mapview.getMap().setMyLocationEnabled(true);// 开启定位
        binding.mapview.getMap().setOnMyLocationChangeListener(this);
    }

    private void ViewActivity() {
        // Extras car_plate, id and name supply the title, the device that getList queries and the
        // caption.
        if (getIntent() != null) {
            car_plate = getIntent().getStringExtra("car_plate");
            deviceId = getIntent().getStringExtra("id");
            deviceName = getIntent().getStringExtra("name");
            ChoiceDate = new PopupTime(this);
            ChoiceDate.setTimeResult(this);
            binding.txDeviceId.setText("回放的设备：" + deviceName);
            binding.txTotalNum.setText("共计" + totalNum + "条定位信息");
        }
        binding.headerTitle.setText(car_plate + " 的轨迹 ");
        binding.setEvt(evt);
    }

    /**
     * 定位时回调 onMyLocationChange（）方法获取当前位置
     *
     * @param location ：当前位置
     */
    @Override
    public void onMyLocationChange(Location location) {
        // Keeps the latest location fix in currentPosition.
        currentPosition = new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * 选择的起始日期和结束日期
     *
     * @param sDate ：起始日期
     * @param eDate ：结束日期
     */
    @Override
    public void result(String sDate, String eDate) {
        // Each new range restarts paging at 1, so the first response clears the old points,
        // markers and overlays before appending.
        showStartDate = sDate;
        showEndDate = eDate;
        binding.txTime.setText(showStartDate + "至" + showEndDate);
        page = 1;
        getList();
    }

    /**
     * 窗口获得焦点时调用，在isFirst = true时表示第一次进入页面，
     * 默认查询最近七天的轨迹
     *
     * @param focus
     */
    @Override
    public void onWindowFocusChanged(boolean focus) {
        super.onWindowFocusChanged(focus);
        // isFirst limits the default seven-day query to the first focus gain. Calendar is lenient,
        // so on day 3 of a year the value -4 rolls back to 27 December of the year before.
        if (focus && isFirst) {
            String today = new SimpleDateFormat("yyyy-MM-dd").format
                    (Calendar.getInstance().getTime());
            Calendar calendar = Calendar.getInstance();//得到日历
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7);
            Date todayDate = calendar.getTime();//七天前的日期
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String result = dateFormat.format(todayDate);//格式化日期
            showStartDate = result;
            showEndDate = today;
            result(showStartDate, showEndDate);
            isFirst = false;
        }
    }

    /***
     * 轨迹播放（切换地图中心点）
     */
    private void play() {
        // The first call keeps the chosen routes element as currentDp; later calls pass the new
        // point to currentDp.setData. The camera then centers on it, and the marker at the same
        // index is opened if markers exist.
        DateTrail dp = routes.get(currentPlay);
        if (currentDp == null) {
            currentDp = dp;
        } else {
            currentDp.setData(dp);
        }
        binding.mapview.getMap().animateCamera(CameraUpdateFactory.newLatLng(currentDp.getLatlng()));
        if (markerList != null && markerList.size() > currentPlay) {//显示当前点的信息窗口
            onMarkerClick(markerList.get(currentPlay));
        }
    }

    /**
     * 获取当前定位列表
     */
    public void getList() {
        // Day strings become epoch values through MonkeyUtil.StringToTime, spanning from the start
        // day's 00:00:00 to the end day's 23:59:59.
        startTime = String.valueOf(MonkeyUtil.StringToTime(showStartDate + " 00:00:00"));
        endTime = String.valueOf(MonkeyUtil.StringToTime(showEndDate + " 23:59:59"));
        show();
        // The next page is requested from inside this callback, so pages load one at a time. For
        // example, pages of 500, 500 and 200 points lead to a request for page 4. Drawing happens
        // only when a response's data has no list array.
        Routes.getInstance(false).list(deviceId, startTime, endTime, page, pageSize,
                new Success() {
                    @Override
                    public void success(JSONObject data) {
                        // Only the first page resets routes, points, markers, map overlays, bounds
                        // and currentPlay, so later pages append.
                        if (page == 1) {
                            routes.clear();
                            points.clear();
                            markerList.clear();
                            binding.mapview.getMap().clear();
                            builder = new LatLngBounds.Builder();
                            currentPlay = 0;
                        }
                        JSONObject datas = data.optJSONObject("data");
                        JSONArray arr = datas.optJSONArray("list");
                        totalNum = datas.optInt("num");
                        binding.txTotalNum.setText("共计" + totalNum + "条定位信息");
                        if (arr != null) {
                            int len = arr.length();
                            currentPlay = 0;
                            for (int i = 0; i < len; i++) {
                                DateTrail dp = new DateTrail(arr.optJSONObject(i));
                                routes.add(dp);
                                points.add(dp.getLatlng());
                                // After this page's last item is added, one more page is
                                // requested; an empty list array adds nothing and requests nothing
                                // further.
                                if (i == len - 1) {
                                    page++;
                                    getList();
                                }
                            }
                        } else {
                            // This ends the loading indicator that show() started in getList.
                            hide();
                            Log.e("====", routes.size() + "");
                            //起点
                            if (routes != null && routes.size() > 0) {
                                for (int i = 0; i < routes.size(); i++) {
                                    DateTrail dp = routes.get(i);
                                    // The start marker sits on index 0, and the end marker on
                                    // index num minus one: num 300 puts it on index 299. No end
                                    // marker is drawn if routes holds fewer items than num or only
                                    // one item. Both use zIndex 2 to stay above the point markers.
                                    if (i == 0) {
                                        startLat = dp.getLatlng();
                                        MarkerOptions option = new MarkerOptions().position
                                                (startLat).icon(DateTrail.startIcon).zIndex(2);
                                        binding.mapview.getMap().addMarker(option);
                                        //终点
                                    } else if (i == totalNum - 1) {
                                        endLat = dp.getLatlng();
                                        MarkerOptions option = new MarkerOptions().position(endLat).
                                                icon(DateTrail.endIcon).zIndex(2);
                                        binding.mapview.getMap().addMarker(option);
                                    }
                                    builder.include(dp.getLatlng());
                                }
                                // Each point gets a marker tagged with MarkerData for its routes
                                // index, which getInfoWindow and onMarkerClick rely on.
                                for (int i = 0; i < routes.size(); i++) {
                                    LatLng latLng = new LatLng(routes.get(i).getLatlng().latitude, routes.get(i).getLatlng().longitude); //按照轨迹点的经纬度构造成LatLng类型
                                    MarkerOptions option = new MarkerOptions().position(latLng).
                                            icon(DateTrail.icon1).zIndex(1);
                                    Marker marker = (Marker) binding.mapview.getMap().addMarker(option);
                                    marker.setObject(new MarkerData(i));
                                    markerList.add(marker);
                                }
                                // The camera fits all included points with 100 pixels of padding,
                                // and the polyline joins the points in the order they arrived.
                                if (points.size() > 0) {
                                    binding.mapview.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(
                                            builder.build(), 100));
                                    binding.mapview.getMap().addPolyline(new
                                            PolylineOptions().addAll(points).width(10).color(Color.argb(255,
                                            0, 104, 245)));
                                }
                            }
                            // After one second the flip button is dimmed to alpha 100 when fewer
                            // than two points were loaded, and set to 250 otherwise.
                            x.task().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (points == null) {
                                        binding.btnFlip.getBackground().mutate().setAlpha(100);
                                    } else if (points.size() == 1 || points.size() == 0) {
                                        binding.btnFlip.getBackground().mutate().setAlpha(100);
                                    } else {
                                        binding.btnFlip.getBackground().mutate().setAlpha(250);
                                    }
                                }
                            }, 1000);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is used directly as the index into routes.
        currentPlay = position;
        play();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // onMarkerClick stops before opening any marker without MarkerData, so md is set here. The
        // address line is collapsed first, then prefixed by location type 0, 1 or 2; any other
        // type leaves the previous text in place.
        MarkerData md = (MarkerData) marker.getObject();
        handler.sendEmptyMessage(8);
        DateTrail car = routes.get(md.index);
        if (car.device_loctype == 0) {
            binding.txDizhi.setText("[GPS]" + car.device_address);
        } else if (car.device_loctype == 1) {
            binding.txDizhi.setText("[基站]" + car.device_address);
        } else if (car.device_loctype == 2) {
            binding.txDizhi.setText("[WIFI]" + car.device_address);
        }
        // A fresh popup_map_date view is bound to the point each time; because it is not null,
        // getInfoContents is not used.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_map_date, null);
        PopupMapDateBinding popupMapBinding = DataBindingUtil.bind(view);
        popupMapBinding.setDataTrail(car);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;

    }

    /**
     * 地图图层（infoWindow里面含有车辆地址）
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Taps close the panel only once show is true, one second after a marker opened, so a tap
        // right after selecting a point leaves it open.
        if (show) {
            binding.LinDizhi.setVisibility(View.GONE);//车辆地址总布局
            if (currentMarker != null) {
                if (currentMarker.isInfoWindowShown()) {
                    currentMarker.hideInfoWindow();
                }
            }
            binding.txTotalNum.setText("共计" + totalNum + "条定位信息");
            show = false;
        }

    }

    /**
     * 地图图标（含有infoWindow）
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers without MarkerData, such as the start and end markers, are consumed here so no
        // info window opens. Tagged markers return false, so the map also applies its default
        // click handling.
        if (marker.getObject() == null) {
            return true;
        }
        show = false;
        binding.LinDizhi.setVisibility(View.VISIBLE);//车辆地址总布局
        currentMarker = marker;
        currentMarker.showInfoWindow();
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                show = true;
            }
        }, 1000);
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list screen returns the chosen point as a serialized DateTrail under the trail key.
        if (requestCode == HttpFinals.TRAJECTORY_OFFLINE_REQUEST && resultCode == HttpFinals.TRAJECTORY_OFFLINE_RESULT) {
            DateTrail car = (DateTrail) data.getSerializableExtra("trail");
            selectedCar(car);
        }
    }

    private void selectedCar(DateTrail car) {
        // i tracks the position in routes and so indexes markerList, which was filled in the same
        // order. If no item has the same device_loctime, nothing happens.
        int i = 0;
        for (DateTrail c : routes) {
            if (c.device_loctime != car.device_loctime) {
                i++;
                continue;
            }
            Marker marker = markerList.get(i);
            LatLng latLng = marker.getPosition();
            onMarkerClick(marker);
            binding.mapview.getMap().animateCamera(CameraUpdateFactory.newLatLng(latLng));
            break;
        }
    }

    /**
     * Tag held by each point marker, giving its position in routes and markerList.
     */
    public class MarkerData {
        public int index = 0;

        public MarkerData(int index) {
            this.index = index;
        }
    }
}
