/*
 * Main supervision map. It loads the cars for the chosen group, area and keyword, draws one marker
 * for each car that has a position, and pairs the markers with a paging strip of car cards, so
 * tapping a marker or swiping a card keeps both on the same car. A second mode tracks one device:
 * its marker and a tracking card replace the cars until showCars redraws them. Clicks, handler
 * messages and the results of the list, search, group and city screens change the filter or the
 * selection and reload. The first load runs when the window first gains focus.
 */
package com.norrevan.fengkongyihao.controllers.supervise;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.CarsActivity;
import com.norrevan.fengkongyihao.controllers.home.SearchActivity;
import com.norrevan.fengkongyihao.databinding.ActivityCarManageBinding;
import com.norrevan.fengkongyihao.finals.Cars;
import com.norrevan.fengkongyihao.finals.Devices;
import com.norrevan.fengkongyihao.finals.HttpFinals;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.items.CarInfoAdapter;
import com.norrevan.fengkongyihao.items.TrackInfoAdapter;
import com.norrevan.fengkongyihao.models.Country;
import com.norrevan.fengkongyihao.models.DataCars;
import com.norrevan.fengkongyihao.models.Device;
import com.norrevan.fengkongyihao.models.ManGroup;

import components.CTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.x;

/**
 * 车辆监管：地图上的车辆、车辆卡片和追踪卡片
 */
public class CarsMangerActivity extends BActivity implements INaviInfoCallback, AMap.OnMarkerClickListener, AMap.OnMapClickListener, AMap.OnMyLocationChangeListener, SwipeRefreshLayout.OnRefreshListener {
    public ActivityCarManageBinding binding;
    private AMap aMap;
    /**
     * Cars on the map, each with a position. markers and the card pages follow the same order.
     */
    private List<DataCars> carList = new ArrayList<>();
    private List<Marker> markers = new ArrayList<>();
    private CarInfoAdapter carInfoAdapter;
    /**
     * The device of the tracking card; null while the map shows the cars.
     */
    private Device trackDevice;
    private List<Device> trackDevices = new ArrayList<>();
    /**
     * The single tracking marker. It is removed and replaced each time a device is tracked, and
     * aMap.clear in showCars also takes it off the map.
     */
    private Marker deviceMarker;
    /**
     * Followed cars for the follow tab's list, refilled by getFlowCars and shown through
     * flowAdapter.
     */
    private List<DataCars> flowList = new ArrayList<>();
    private BAdapter<DataCars> flowAdapter;
    private List<ManGroup> groupList = new ArrayList<>();
    private List<Country> countryList = new ArrayList<>();
    private MyLocationStyle style = new MyLocationStyle();
    /**
     * Filters sent with every load; a null keyword means no keyword filter.
     */
    private String groupId = null, keyword = null;
    /**
     * 0 is the whole country.
     */
    private int adcode = 0;
    /**
     * One page of up to 500 cars is requested; page is never changed in this class.
     */
    private int page = 1, pageSize = 500;
    /**
     * Index of the car card in the pager, used by the left and right buttons and set whenever a
     * card is shown or swiped to.
     */
    private int postion = 0;
    /**
     * A car handed over by the search screen; its card opens once the cars are loaded.
     */
    private DataCars searchCar;
    /**
     * The car whose card is shown, kept so a reload opens it again.
     */
    private String selectCarId;
    /**
     * Lets only the first window focus start the initial load.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        initLoad(true);
        binding = (ActivityCarManageBinding) setView(R.layout.activity_car_manage);
        binding.mapPart.mapview.onCreate(savedInstanceState);
        binding.setEvt(clicks);
        aMap = binding.mapPart.mapview.getMap();
        // Starts at zoom level 10 until a load fits the camera to the cars.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(10));
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnMyLocationChangeListener(this);
        style.myLocationType(6);
        aMap.setMyLocationStyle(style);
        aMap.setMyLocationEnabled(true);

        flowAdapter = new BAdapter<>(this, flowList, R.layout.item_home_search_car, 52);
        binding.lvCarlistFlow.setAdapter(flowAdapter);
        binding.lvCarlistFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The message is handled after this click returns, so the car is selected first,
                // then the tab switches and the follow list hides.
                handler.sendEmptyMessage(1);
                selectCar(flowList.get(i));
            }
        });
        binding.pullToRefreshFlow.setOnRefreshListener(this);
        binding.itemInfo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping the car cards moves the map to that car.
                if (trackDevice == null) {
                    // Reached only for car cards; while tracking, the pager's single page index
                    // does not refer to carList.
                    postion = position;
                    selectCarId = carList.get(position).car_id;
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(carList.get(position).getLatlng()));
                    MovingHeight();
                }
            }
        });
        if (getIntent() != null) {
            // Opened from the search screen with the chosen car.
            keyword = getIntent().getStringExtra("keyword");
            // Kept until the first load, which opens this car's card and then clears the field.
            searchCar = (DataCars) getIntent().getSerializableExtra("car");
            binding.searchInput.setText(keyword);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapPart.mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapPart.mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapPart.mapview.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Loads once, on the first focus gained, rather than in onCreate; later focus changes do
        // nothing.
        if (hasFocus && isFirst) {
            initData();
            isFirst = false;
        }
    }

    /**
     * 6 and 11 are sent by the card adapters before a tracked device is shown.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://实时监管
                    tab(binding.txRealTimeSupervise, binding.lineRealTimeSupervise);
                    binding.LinFlow.setVisibility(View.GONE);
                    break;
                case 3://关注
                    tab(binding.txFollow, binding.lineFollow);
                    // Only the follow tab shows the followed-cars list; the other tabs hide it.
                    binding.LinFlow.setVisibility(View.VISIBLE);
                    break;
                case 6://追踪时地图上只留追踪的设备
                    // Removes only the car markers. carList and the device marker stay, so
                    // showCars can draw the cars again later.
                    for (Marker marker : markers) {
                        marker.remove();
                    }
                    markers.clear();
                    break;
                case 11://实时追踪
                    tab(binding.txRealTimeTrack, binding.lineRealTimeTrack);
                    binding.LinFlow.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Resets all four tab labels and underlines to the plain colours, then highlights the given
     * pair; tx and line should be a matching pair from these arrays.
     */
    private void tab(TextView tx, View line) {
        TextView[] txs = {binding.txRealTimeSupervise, binding.txListBtn, binding.txRealTimeTrack, binding.txFollow};
        View[] lines = {binding.lineRealTimeSupervise, binding.lineListBtn, binding.lineRealTimeTrack, binding.lineFollow};
        for (int i = 0; i < txs.length; i++) {
            txs[i].setTextColor(getResources().getColor(R.color.colorFontA));
            lines[i].setBackgroundColor(getResources().getColor(R.color.trans));
        }
        tx.setTextColor(getResources().getColor(R.color.btn_Blue));
        line.setBackgroundColor(getResources().getColor(R.color.btn_Blue));
    }

    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View view) {
            // Declared final so the network callbacks below can fill it before they open the next
            // screen.
            final Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.left_header:
                    finish();
                    break;
                case R.id.search_btn:
                case R.id.Rela_address:
                    gotoActivity(SearchActivity.class, HttpFinals.MANGER_AND_SEARCH_REQUEST);
                    break;
                case R.id.btn_ListMap://实时监管
                    handler.sendEmptyMessage(1);
                    // Leaves tracking mode only when it is active; when cars are already shown,
                    // only the tab changes.
                    if (trackDevice != null) {
                        hideInfo();
                        showCars();
                    }
                    break;
                case R.id.btn_ListCar://列表
                    // position() is null before the first location fix, so the list screen then
                    // receives a null position.
                    bundle.putString("position", position());
                    bundle.putString("round", "999999999");
                    bundle.putString("groupId", groupId);
                    bundle.putString("keyWord", keyword);
                    bundle.putString("type", "0");
                    gotoActivity(CarsActivity.class, HttpFinals.MANGER_TO_LIST_REQUEST, bundle);
                    break;
                case R.id.btn_ListTrack://实时追踪
                    bundle.putString("groupId", groupId);
                    gotoActivity(TrackListActivity.class, HttpFinals.MANGER_TO_LIST_REQUEST, bundle);
                    break;
                case R.id.btn_ListFollow://关注
                    handler.sendEmptyMessage(3);
                    getFlowCars(true);
                    break;
                case R.id.btn_AllCountry://城市
                    // The city list is kept in countryList because the city screen's result later
                    // picks a city from it by its returned position.
                    Cars.getInstance(true).get_addr(groupId, 2, new Success() {
                        @Override
                        public void success(JSONObject data) {
                            countryList.clear();
                            JSONArray arr = data.optJSONObject("data").optJSONArray("list");
                            if (arr != null) {
                                for (int i = 0; i < arr.length(); i++) {
                                    countryList.add(new Country(arr.optJSONObject(i)));
                                }
                            }
                            bundle.putString("CountryTotal", data.optJSONObject("data").optString("total_nums"));
                            bundle.putSerializable("Countrylist", (Serializable) countryList);
                            gotoActivity(AllCountryActivity.class, HttpFinals.MANGER_TO_CITYLIST_REQUEST, bundle);
                        }
                    });
                    break;
                case R.id.btn_AllRrganizat://分组
                    // Group counts are requested for the user's position, which is null before the
                    // first fix.
                    Cars.getInstance(true).get_nums(position(), new Success() {
                        @Override
                        public void success(JSONObject data) {
                            groupList.clear();
                            JSONArray arr = data.optJSONObject("data").optJSONArray("list");
                            if (arr != null) {
                                for (int i = 0; i < arr.length(); i++) {
                                    groupList.add(new ManGroup(arr.optJSONObject(i)));
                                }
                            }
                            bundle.putString("carTotal", data.optJSONObject("data").optString("total_nums"));
                            bundle.putSerializable("Grouplist", (Serializable) groupList);
                            gotoActivity(GroupListActivity.class, HttpFinals.MANGER_TO_GROUPLIST_REQUEST, bundle);
                        }
                    });
                    break;
                case R.id.switchBtn:
                    // The icon and the label are swapped together with the map type; child 0 of
                    // the button must be a CTextView and child 1 a TextView, or the casts throw.
                    if (aMap.getMapType() == AMap.MAP_TYPE_SATELLITE) {
                        ((CTextView) ((ViewGroup) view).getChildAt(0)).setTexts(getResources().getString(R.string.sail_icon));
                        ((TextView) ((ViewGroup) view).getChildAt(1)).setText("卫星");
                        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                    } else {
                        ((CTextView) ((ViewGroup) view).getChildAt(0)).setTexts(getResources().getString(R.string.map_icon));
                        ((TextView) ((ViewGroup) view).getChildAt(1)).setText("地图");
                        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                    }
                    break;
                case R.id.zoom_p:
                    aMap.animateCamera(CameraUpdateFactory.zoomIn());
                    break;
                case R.id.zoom_a:
                    aMap.animateCamera(CameraUpdateFactory.zoomOut());
                    break;
                case R.id.location_btn:
                    // The camera moves only once a fix has arrived; before that, only the style is
                    // applied again.
                    aMap.setMyLocationStyle(style);
                    if (currentPosition != null) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLng(currentPosition));
                    }
                    break;
                case R.id.refresh_btn:
                    // While tracking, only the tracked device is reloaded.
                    if (trackDevice != null) {
                        Devices.getInstance(true).detail(String.valueOf(trackDevice.device_id), new Success() {
                            @Override
                            public void success(JSONObject data) {
                                // Mode 1 redraws the tracking card and marker with fresh data;
                                // isMove false keeps the camera where the user left it.
                                selectedDevices(new Device(data.optJSONObject("data")), 1, null, false);
                            }
                        });
                    } else {
                        initData();
                    }
                    break;
                case R.id.btn_left:
                    // The buttons page through car cards only and stay within carList: with 3
                    // cars, the right button stops at index 2 and the left at 0.
                    if (trackDevice == null && postion > 0) {
                        showCard(postion - 1);
                    }
                    break;
                case R.id.btn_right:
                    if (trackDevice == null && postion < carList.size() - 1) {
                        showCard(postion + 1);
                    }
                    break;
            }
        }
    };

    /**
     * The user's position as "longitude,latitude", the order the server keeps coordinates in.
     * Null until the first fix.
     */
    private String position() {
        // For example, a fix at latitude 31.2 and longitude 121.5 gives "121.5,31.2".
        return currentPosition == null ? null : currentPosition.longitude + "," + currentPosition.latitude;
    }

    /**
     * Loads the cars of the chosen group, area and keyword onto the map.
     */
    public void initData() {
        // Each success replaces carList and then takes one of three paths: open the car passed in
        // by search, reopen the card that was shown before the reload, or show all cars with the
        // camera fitted around them.
        Cars.getInstance(true).get_addr_car(groupId, keyword, adcode, page, pageSize, new Success() {
            @Override
            public void success(JSONObject data) {
                carList.clear();
                JSONArray arr = data.optJSONObject("data").optJSONArray("list");
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        DataCars c = new DataCars(arr.optJSONObject(i));
                        // 没有定位的车辆不上地图
                        if (c.car_rtd != null && c.car_rtd.car_latlng != null) {
                            carList.add(c);
                        }
                    }
                }
                // The search car goes through selectCar, which adds it to carList if the filters
                // left it out and opens its card. The field is cleared so later reloads take the
                // other paths.
                if (searchCar != null) {
                    hideInfo();
                    showCars();
                    selectCar(searchCar);
                    searchCar = null;
                } else if (selectCarId != null && indexOf(selectCarId) != -1) {
                    selectedCar(selectCarId);
                } else {
                    hideInfo();
                    showCars();
                    if (carList.size() > 0) {
                        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (DataCars c : carList) {
                            builder.include(c.getLatlng());
                        }
                        // Fits every car into view with 150 pixels of padding, posted through
                        // xUtils to run 500 ms later.
                        x.task().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150));
                            }
                        }, 500);
                    }
                }
            }
        });
    }

    /**
     * Draws the cars, online and offline told apart by icon, and ends the tracking view.
     */
    private void showCars() {
        // clear removes every marker, including the tracked device's, so the marker list and the
        // tracking state are reset to match.
        aMap.clear();
        aMap.setMyLocationStyle(style);
        markers.clear();
        trackDevice = null;
        for (int i = 0; i < carList.size(); i++) {
            DataCars c = carList.get(i);
            // car_state 2 is offline.
            MarkerOptions option = new MarkerOptions().position(c.getLatlng())
                    .icon(BitmapDescriptorFactory.fromResource(c.car_rtd.car_state == 2 ? R.mipmap.map_car_offline : R.mipmap.map_car_online));
            Marker marker = aMap.addMarker(option);
            // The index lets onMarkerClick open the matching card; it stays valid until carList
            // changes, and every path here that changes it runs showCars again.
            marker.setObject(new MarkerData(i));
            markers.add(marker);
        }
        // A new adapter is built on each redraw, so showCard sees a different object and sets it
        // on the pager again.
        carInfoAdapter = new CarInfoAdapter(this, carList);
    }

    /**
     * Linear search by car_id that returns -1 when the car is absent; the stored car_id must not
     * be null, because equals is called on it.
     */
    private int indexOf(String carId) {
        for (int i = 0; i < carList.size(); i++) {
            if (carList.get(i).car_id.equals(carId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows a car from another list on the map with its card.
     */
    private void selectCar(DataCars c) {
        if (c.car_rtd == null || c.car_rtd.car_latlng == null) {
            showMsg("此车辆暂无定位数据！");
            return;
        }
        // A car outside the current filters is appended so that it gets a marker and a card; it
        // stays only until the next load replaces carList.
        if (indexOf(c.car_id) == -1) {
            carList.add(c);
        }
        selectedCar(c.car_id);
    }

    /**
     * 选中某辆车：回到车辆地图并打开它的卡片
     */
    public void selectedCar(String carId) {
        // Redraws all the markers first, which also ends any tracking, then opens the card;
        // nothing opens if the id is not in carList.
        showCars();
        int index = indexOf(carId);
        if (index != -1) {
            showCard(index);
        }
    }

    private void showCard(int index) {
        postion = index;
        selectCarId = carList.get(index).car_id;
        // The car adapter is set again only after tracking or a redraw replaced it, so ordinary
        // paging keeps the pager's current adapter.
        if (binding.itemInfo.getAdapter() != carInfoAdapter) {
            binding.itemInfo.setAdapter(carInfoAdapter);
        }
        binding.itemInfo.setCurrentItem(index);
        binding.itemInfo.setVisibility(View.VISIBLE);
        aMap.animateCamera(CameraUpdateFactory.newLatLng(carList.get(index).getLatlng()));
        // Measured after the pager lays out the new page, because the card's view may not exist
        // yet; MovingHeight skips the resize if it is still missing.
        binding.itemInfo.post(new Runnable() {
            @Override
            public void run() {
                MovingHeight();
            }
        });
    }

    /**
     * Mode 0 opens the car's devices on their own map; mode 1 shows the tracked device alone with
     * its tracking card. car is the device's car, null to look it up among the cars shown.
     */
    public void selectedDevices(Device device, int mode, DataCars car, boolean isMove) {
        if (mode == 0) {
            if (car == null) {
                // Without car, the device's car must be in carList, because an index of -1 would
                // make get throw.
                car = carList.get(indexOf(device.device_car_id));
            }
            // AllDevicesActivity reads the index among the devices it lists: those without live
            // data and those with a position.
            int index = 0, listed = 0;
            // index counts the listed devices before the chosen one. For example, with A having no
            // live data, B at 0,0 and C with a position, A and C are listed, so choosing C gives
            // index 1 and B is skipped. If the device is not found, index stays 0.
            for (DataCars.CarDevicesBean d : car.car_devices) {
                if (d.device_id == device.device_id) {
                    index = listed;
                }
                if (d.device_info == null || (d.device_info.device_latlng != null
                        && d.device_info.device_latlng.coordinates != null
                        && d.device_info.device_latlng.coordinates.get(0) != 0
                        && d.device_info.device_latlng.coordinates.get(1) != 0)) {
                    listed++;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("deviceList", (Serializable) car.car_devices);
            bundle.putSerializable("car", car);
            bundle.putString("index", String.valueOf(index));
            gotoActivity(AllDevicesActivity.class, bundle);
        } else {
            // From here on, the page listener and the paging buttons ignore car cards until
            // showCars clears trackDevice.
            trackDevice = device;
            // Cleared so that a later initData does not reopen the previous car's card.
            selectCarId = null;
            trackDevices.clear();
            trackDevices.add(device);
            binding.itemInfo.setAdapter(new TrackInfoAdapter(this, trackDevices));
            binding.itemInfo.setVisibility(View.VISIBLE);
            // The tracking card takes its own height, not the car card's.
            ViewGroup.LayoutParams params = binding.itemInfo.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.itemInfo.setLayoutParams(params);
            if (deviceMarker != null) {
                deviceMarker.remove();
            }
            // A device without a position keeps its tracking card but gets no marker, and its
            // previous marker is already removed; device_info itself must not be null.
            if (device.device_info.device_latlng != null) {
                deviceMarker = aMap.addMarker(new MarkerOptions().position(device.getLatlng()).icon(device.getIcon()));
                if (isMove) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(device.getLatlng()));
                }
            }
        }
    }

    /**
     * Fits the pager to the height of the current car card, whose view id is its position.
     */
    public void MovingHeight() {
        View view = binding.itemInfo.findViewById(binding.itemInfo.getCurrentItem());
        if (view != null) {
            // The width is exact and the height spec is 0, which is MeasureSpec.UNSPECIFIED, so
            // the card reports its full natural height.
            view.measure(View.MeasureSpec.makeMeasureSpec(binding.itemInfo.getWidth(), View.MeasureSpec.EXACTLY), 0);
            ViewGroup.LayoutParams params = binding.itemInfo.getLayoutParams();
            params.height = view.getMeasuredHeight();
            binding.itemInfo.setLayoutParams(params);
        }
    }

    public void hideInfo() {
        binding.itemInfo.setVisibility(View.GONE);
        // Also drops the selection, so the next load shows all cars instead of reopening this
        // card.
        selectCarId = null;
    }

    /**
     * is is passed straight to Cars.getInstance; the follow tab click passes true and
     * pull-to-refresh passes false.
     */
    private void getFlowCars(boolean is) {
        Cars.getInstance(is).flow_car_list(groupId, page, pageSize, new Success() {
            @Override
            public void success(JSONObject data) {
                // Refreshing stops before the list is parsed, which also covers loads started by
                // the tab click.
                binding.pullToRefreshFlow.setRefreshing(false);
                flowList.clear();
                JSONArray arr = data.optJSONObject("data").optJSONArray("list");
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        flowList.add(new DataCars(arr.optJSONObject(i)));
                    }
                }
                flowAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        getFlowCars(false);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() != null) {
            // Car markers carry a MarkerData; the tracking marker has none, so tapping it opens no
            // card.
            showCard(((MarkerData) marker.getObject()).index);
        }
        // Returning false leaves the map's own marker click behaviour in place after the card
        // opens.
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Any tap on the map closes the card, including the tracking card.
        hideInfo();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Stored in the shared static field so that position(), the location button and other
        // screens see the latest fix.
        currentPosition = new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2003 && resultCode == 2001) {
            // 工作模式已更改，刷新设备状态
            initData();
        } else if (requestCode == HttpFinals.MANGER_TO_GROUPLIST_REQUEST && resultCode == HttpFinals.MANGER_TO_GROUPLIST_RESULT) {
            // A null groupIds is every group.
            groupId = data.getStringExtra("groupIds");
            binding.mapPart.txGroupName.setText(data.getStringExtra("groupName"));
            binding.mapPart.txGroupCarCount.setText(data.getStringExtra("groupCarCount"));
            // The card is closed first so that the reload shows the new group's cars without
            // reopening the old selection.
            hideInfo();
            initData();
        } else if (requestCode == HttpFinals.MANGER_TO_CITYLIST_REQUEST && resultCode == HttpFinals.MANGER_TO_CITYLIST_RESULT) {
            // Integer.valueOf throws if addr_code is missing or not numeric.
            adcode = Integer.valueOf(data.getStringExtra("addr_code"));
            binding.txCityName.setText(data.getStringExtra("addr_name"));
            binding.txCityCount.setText(data.getStringExtra("addr_num"));
            // The whole country comes back without a position.
            if (data.getStringExtra("position") != null) {
                // position indexes countryList as it was filled when the city screen was opened.
                aMap.animateCamera(CameraUpdateFactory.newLatLng(countryList.get(Integer.valueOf(data.getStringExtra("position"))).getLatlng()));
            }
            hideInfo();
            initData();
        } else if (requestCode == HttpFinals.MANGER_TO_LIST_REQUEST && resultCode == HttpFinals.MANGER_TO_LIST_RESULT) {
            // CarsActivity answers with a car, TrackListActivity with a tracked device.
            if (data.getSerializableExtra("car") != null) {
                // Only the tab change is queued; selectCar opens the car right away.
                handler.sendEmptyMessage(1);
                selectCar((DataCars) data.getSerializableExtra("car"));
            } else {
                // These messages run after selectedDevices returns; 6 removes only the car
                // markers, so the device marker just added stays on the map.
                handler.sendEmptyMessage(11);
                handler.sendEmptyMessage(6);
                selectedDevices((Device) data.getSerializableExtra("devices"), 1, null, true);
            }
        } else if (requestCode == HttpFinals.MANGER_AND_SEARCH_REQUEST && resultCode == HttpFinals.MANGER_AND_SEARCH_RESULT) {
            keyword = data.getStringExtra("keyword");
            binding.searchInput.setText(keyword);
            // The car is opened by the reload that follows, once the cars for the new keyword have
            // loaded.
            searchCar = (DataCars) data.getSerializableExtra("car");
            handler.sendEmptyMessage(1);
            initData();
        }
    }

    /**
     * Attached to each car marker; index is the car's place in carList.
     */
    public class MarkerData {
        public int index = 0;

        public MarkerData(int index) {
            this.index = index;
        }
    }

    /**
     * Navigation events are ignored here: every INaviInfoCallback method is empty and both view
     * hooks return null, so no custom views are supplied.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }
}
