/*
 * Plays back one device's recorded track on an AMap map for a chosen day range, along with stops
 * longer than a chosen threshold. A date pick calls result, which resets paging and calls getList.
 * getList fetches pages of 500 points and calls itself after each non-empty page. Only when a
 * response carries no list array does it draw the location, start and end markers, the polyline
 * and the cumulative mileage, then call getStayList for the stop markers. Playback runs through a
 * SmoothMoveMarker driven by handler messages that share the routes, points, currentPlay and
 * playSpeed fields. Marker taps, info windows and results from the stop list screen find entries
 * through MarkerData indexes into parallel entry and marker lists.
 */
package com.norrevan.fengkongyihao.controllers.supervise.trajectory;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityRoutesLineBinding;
import com.norrevan.fengkongyihao.databinding.PopupMapLocationBinding;
import com.norrevan.fengkongyihao.databinding.PopupMapStopBinding;
import com.norrevan.fengkongyihao.finals.Routes;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.DateTrail;
import com.norrevan.fengkongyihao.util.MonkeyUtil;
import com.norrevan.fengkongyihao.finals.HttpFinals;

import components.PopupTime;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.x;

/**
 * TimeResult lets the date popup report its range to result. The AMap interfaces send taps, info
 * window requests and own-location fixes back to this activity, as registered in View.
 */
public class RoutesActivity extends BActivity implements PopupTime.TimeResult, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener, AMap.OnMyLocationChangeListener {

    ActivityRoutesLineBinding binding;
    private PopupTime ChoiceDate;
    public String showStartDate;
    public String showEndDate;
    /**
     * Playback multiplier, cycled 1, 2, 3 by the speed button. It divides the smooth-move
     * duration, so a higher value plays faster.
     */
    public int playSpeed = 1;
    private String car_plate;
    private String deviceId, startTime, endTime;
    /**
     * Point count from the response's "num" field. It sets the end marker's index and the
     * smooth-move duration.
     */
    private int totalNum = 0;
    private String deviceName;
    /**
     * Every fetched point across all pages, in response order. points holds their LatLngs in the
     * same order and feeds both the polyline and the moving marker.
     */
    private List<DateTrail> routes = new ArrayList<DateTrail>();
    /**
     * Stop entries from getStayList. markers holds their map markers at the same indexes, which
     * MarkerData refers to.
     */
    private List<DateTrail> markRoutes = new ArrayList<DateTrail>();
    /**
     * Route entries that have a location, with their markers in markersLocation at matching
     * indexes. Once any entry is skipped, an index here can differ from the same entry's index in
     * routes.
     */
    private List<DateTrail> markLoRoutes = new ArrayList<DateTrail>();
    private List<Marker> markers = new ArrayList<Marker>();
    private List<Marker> markersLocation = new ArrayList<Marker>();
    /**
     * Index into routes of the point playback has reached. It advances once per move callback and
     * is reset to 0 on stop or reload.
     */
    private int currentPlay = 0;
    private List<LatLng> points = new ArrayList<>();
    /**
     * Bounds of all drawn points. It is rebuilt on the first page so the camera fit covers only
     * the current range.
     */
    private LatLngBounds.Builder builders = new LatLngBounds.Builder();

    private MyLocationStyle style = new MyLocationStyle();

    private boolean isFirst = true;
    private boolean canget = false;
    /**
     * Minimum stop length in seconds, sent with the stay list request and to the stop list screen;
     * 3600 is one hour.
     */
    private int lenTime = 3600;
    private boolean    isPlaying = false;
    private LatLng startLat,endLat;
    /**
     * Replaced by message 4 after each load and each stop, and null until the first load finishes.
     */
    private SmoothMoveMarker smoothMarker;
    /**
     * Kilometres shown in the mileage text, each time derived from a metre count divided by 1000.
     */
    double     distances  =0;
    /**
     * Cumulative metres along the whole track, summed in getList as whole metres truncated per
     * segment.
     */
    int        countdistances  =0;
    private int allDevice_speed;
    /**
     * page starts at 1 and advances after each non-empty page. pageSize is sent unchanged with
     * every request.
     */
    private int page     = 1;
    private int pageSize = 500;
    /**
     * 0 means the address line is collapsed to one line and 1 means expanded. Only messages 7 and
     * 8 change it.
     */
    private int                  AddressExpansion = 0;//地址展开状态
    /**
     * Formats kilometres with two decimals, so 1234 m, divided to 1.234, shows as 1.23.
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * Attached to a marker with setObject. Its index points into markLoRoutes or markRoutes,
     * depending on which marker list holds the marker.
     */
    public class MarkerData{
        public int index = 0;
        public MarkerData(int i){
            index = i;
        }
    }
    /**
     * Marker chosen by the last tap. The delayed camera move and info window read it when they
     * run, not when they are posted.
     */
    private Marker currentMarker;
    /**
     * Decides which list a MarkerData index refers to. onMarkerClick sets it from the marker
     * tapped, before getInfoWindow reads it.
     */
    private int type = 0;//0 位置 1 停留
    /**
     * Created on the main thread without an explicit Looper, so queued messages run on the UI
     * thread after the current callback returns. Codes 1 to 5 drive playback; 7 and 8 drive the
     * address panel.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what){
                // Playback end or stop: resets the play state, shows the full-track mileage, then
                // queues 4 so a fresh marker waits at the start.
                case 1:
                    binding.btnPlay.setText(getString(R.string.play_player_icon));
                    isPlaying = false;
                    currentPlay = 0;
                    if(smoothMarker != null){
                        smoothMarker.removeMarker();
                    }

                        // countdistances is in metres, so 15320 becomes 15.32 km.
                        distances =Double.valueOf( String.valueOf( countdistances))/1000;
                        binding.txMileageSpeed.setText("共计里程"+df.format(distances)+"km" );

                    handler.sendEmptyMessage(4);
                    break;
                case 2:
                    // Each move step advances currentPlay by one but stops at the last index. An
                    // empty list skips the update, because get would throw on it.
                    if (currentPlay < routes.size() - 1) {
                        currentPlay++;
                    } else if (routes.isEmpty()) {
                        break;
                    }
                    // device_mileage holds the cumulative metres written in getList, so the text
                    // shows the distance covered so far and that point's own speed.
                    distances  =Double.valueOf(String.valueOf( routes.get(currentPlay).device_mileage))/1000;
                    binding.txMileageSpeed.setText("共计里程"+df.format(distances)+"km，平均时速"+routes.get(currentPlay).device_speed+"km/h");
                    // Keeps the camera centred on the moving car.
                    binding.mapview.getMap().animateCamera(CameraUpdateFactory.newLatLng(smoothMarker.getPosition()));
                    break;
                // Sent once a range finishes loading: shows the total mileage and fits all points
                // with 200 px padding.
                case 3:

                    distances  =Double.valueOf(String.valueOf( countdistances))/1000;
                    binding.txMileageSpeed.setText("共计里程"+df.format(distances)+"km" );
                    binding.mapview.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builders.build(), 200));
                    break;
                case 4:


                    // Builds a new moving marker over all points. Both senders of message 4 remove
                    // the previous marker first.
                    smoothMarker =  new SmoothMoveMarker(binding.mapview.getMap());
                    smoothMarker.setVisible(true);
                    smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.icon_car_nw));
                    smoothMarker.setPoints(points);
                    // Integer division: with totalNum 500 and currentPlay 0, speeds 1, 2 and 3
                    // give durations of 100, 50 and 33.
                    smoothMarker.setTotalDuration((totalNum-currentPlay)/(playSpeed*5));
                    smoothMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
                        @Override
                        public void move(double v) {

                            // Each callback counts as one step through routes via message 2. A
                            // value of 0 also queues message 1 to end playback.
                            handler.sendEmptyMessage(2);
                            Log.e("======",(""+currentPlay));

                           if( v==0){
                               handler.sendEmptyMessage(1);
                           }

                        }
                    });
                    break;
                case 5:
                    // Recomputes the duration from the current playSpeed and position before
                    // starting, so both resume and a speed change take effect here.
                    smoothMarker.setTotalDuration((totalNum-currentPlay)/(playSpeed*5));
                    smoothMarker.startSmoothMove();
                    break;

                case 7:
                    // 7 expands the address to several lines and 8 collapses it. getInfoWindow
                    // sends 8, so each new info window starts collapsed.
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
    /**
     * One click handler, bound to the layout through binding.setEvt, that dispatches on the view
     * id.
     */
    public EventClick evt = new EventClick() {
        @Override
        public void evtClick(View v) {
            Bundle bundle;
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

               case R.id.Rela_address://展开详细地址

                   // Toggles through the handler so AddressExpansion and the arrow icon change
                   // together with the text.
                   if (AddressExpansion ==0) {
                       handler.sendEmptyMessage(7);
                   }else {
                       handler.sendEmptyMessage(8);
                   }

                    break;
                   case R.id.list_btn://停留列表
                       // Sends the whole-day range converted by MonkeyUtil.StringToTime, the
                       // current lenTime and the loaded stops. The chosen stop comes back through
                       // onActivityResult.
                       startTime = String.valueOf( MonkeyUtil.StringToTime(showStartDate+" 00:00:00"));
                       endTime = String.valueOf( MonkeyUtil.StringToTime(showEndDate+" 23:59:59"));
                       bundle =  new Bundle();
                       bundle.putString("id",deviceId );
                       bundle.putString("startTime",startTime );
                       bundle.putString("endTime",endTime );
                       bundle.putString("lenTime",""+lenTime);
                       bundle.putSerializable("stoplist",( Serializable )markRoutes);
                       gotoActivity(LineStopCountActivity.class,HttpFinals.TRAJECTORY_LINE_REQUEST,bundle);

                    break;
                case R.id.btn_ChoiceDate://**** 选择日期时间 ****
                    if (ChoiceDate != null) {
                        ChoiceDate.show();
                    }
                    break;
                case R.id.btn_backRoutesLines://**** 返回 ****
                    finish();
                    break;
                case R.id.btn_getStop://**** 查看 时间段 ****

                    // Choosing an item stores lenTime in seconds; item 2, for example, gives
                    // 120*60 = 7200. The whole range then reloads from page 1, so getStayList runs
                    // again with the new threshold.
                    new AlertDialog.Builder(RoutesActivity.this,R.style.dialog)
                            .setTitle("选择停留时间")
                            .setItems(new String[]{"30分钟", "1小时", "2小时", "3小时","6小时","24小时"}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    if (which == 0) {
                                        lenTime = 30*60;
                                        binding.txStop.setText("停留30分钟");
                                    }else if (which == 1) {
                                        lenTime = 60*60;
                                        binding.txStop.setText("停留1小时");
                                    }else if (which == 2) {
                                        lenTime = 120*60;
                                        binding.txStop.setText("停留2小时");
                                    }else if (which == 3) {
                                        lenTime = 180*60;
                                        binding.txStop.setText("停留3小时");
                                    }else if (which == 4) {
                                        lenTime = 360*60;
                                        binding.txStop.setText("停留6小时");
                                    }else if (which == 5) {
                                        lenTime = 1440*60;
                                        binding.txStop.setText("停留24小时");
                                    }

                                    page = 1;
                                    getList();

                            }})
                            .show();
                    break;
                case R.id.btn_Play://**** 播放 ****

                    // Toggles between stopMove and message 5. Message 5 resets the duration from
                    // currentPlay, so a resume is timed by the points left.
                    if (routes.size() > 0) {
                        if (isPlaying) {
                            isPlaying = false;
                            if( smoothMarker !=null){
                                smoothMarker.stopMove();
                            }
                            binding.btnPlay.setText(getString(R.string.play_player_icon));
                        } else {
                            isPlaying = true;
                            binding.btnPlay.setText(getString(R.string.pause_player_icon));
                            if (routes.size() > 0) {
                                handler.sendEmptyMessage(5);
                            }
                        }
                    } else {
                        BActivity.showMsg("暂无轨迹播放！");
                    }

                    break;
                case R.id.btn_Stop://**** 停止 ****

                    if (routes.size() > 0) {
                        // stopMove and removeMarker below run at once. Message 1 runs after this
                        // callback, removes the marker again and queues 4 to place a new one at
                        // the start.
                        handler.sendEmptyMessage(1);
                        if( smoothMarker !=null){
                            smoothMarker.stopMove();
                            smoothMarker.removeMarker();
                        }
                        binding.mapview.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builders.build(), 200));
                    } else {
                        BActivity.showMsg("暂无轨迹！");
                    }

                    break;
                case R.id.btn_Speed://**** 速度 ****
                    // Cycles 1 to 3. While playing, message 5 restarts the move with the new
                    // duration.
                    playSpeed++;
                    if (playSpeed > 3) {
                        playSpeed = 1;
                    }
                    if (playSpeed == 1) {
                        binding.btnSpeed.setText(getString(R.string.speed1_player_icon));
                    }else if (playSpeed == 2) {
                        binding.btnSpeed.setText(getString(R.string.speed2_player_icon));
                    }else if (playSpeed == 3) {
                        binding.btnSpeed.setText(getString(R.string.speed3_player_icon));
                    }
                    if( smoothMarker !=null &&isPlaying){
                        handler.sendEmptyMessage(5);
                    }
                    break;


            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setView must run before View, which uses binding. View also calls mapview.onCreate,
        // which the MapView needs before its map is used.
        init(true, true);
        initLoad(true);
        binding = (ActivityRoutesLineBinding) setView(R.layout.activity_routes_line);
        View(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is forwarded to the MapView, as AMap's MapView expects.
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

    /**
     * Sets up the map, registers this activity as its listener and reads the id, car_plate and
     * name extras. The first fetch happens later, in onWindowFocusChanged.
     */
    private void View(Bundle savedInstanceState) {
        binding.mapview.onCreate(savedInstanceState);
        binding.mapview.getMap().animateCamera(CameraUpdateFactory.zoomTo(10));
        binding.mapview.getMap().getUiSettings().setZoomControlsEnabled(false);// 隐藏放大缩小图标
        binding.mapview.getMap().getUiSettings().setRotateGesturesEnabled(false);// 禁用旋转手势
        binding.mapview.getMap().setOnMarkerClickListener(this);
        binding.mapview.getMap().setOnMapClickListener(this);
        binding.mapview.getMap().setInfoWindowAdapter(this);
        // LOCATION_TYPE_LOCATE locates once and moves the view there. Later fixes arrive in
        // onMyLocationChange.
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        binding.mapview.getMap().setMyLocationStyle(style);
        binding.mapview.getMap().setMyLocationEnabled(true);// 启动显示定位蓝点
        binding.mapview.getMap().setOnMyLocationChangeListener(this);


        if (getIntent() != null) {
            // ChoiceDate is created only here, which is why the date button checks it for null.
            ChoiceDate = new PopupTime(this);
            ChoiceDate.setTimeResult(this);
            deviceId = getIntent().getStringExtra("id");
            car_plate = getIntent().getStringExtra("car_plate");
            deviceName = getIntent().getStringExtra("name");
            binding.txDeviceName.setText("回放的设备："+deviceName);
        }
        binding.headerTitle.setText(car_plate+" 的轨迹 ");
        binding.setEvt(evt);
        binding.txMileageSpeed.setText("共计里程0km，平均时速0km/h" );
    }

    @Override
    public void result(String sDate, String eDate) {
        showStartDate = sDate;
        showEndDate = eDate;
        binding.txTime.setText(showStartDate + "至" + showEndDate);
        page = 1;
        getList();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Loads today's track once, on the first gain of focus; clearing isFirst stops later focus
        // changes from reloading.
        if (hasFocus && isFirst) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String curDate  = sdf.format(Calendar.getInstance().getTime());
            Calendar calendar = Calendar.getInstance();
            // Adds 0 days, so targetDate is today.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 0);
            Date date = calendar.getTime();
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            String targetDate = sdf.format(date);

            showStartDate = targetDate;
            showEndDate   = targetDate;
            result(showStartDate, showEndDate);
            isFirst = false;
        }
    }


    public void getList() {
        // Stops and removes any running playback before fetching, so a reload leaves no marker
        // moving over old points.
        isPlaying = false;
        if( smoothMarker !=null){
            smoothMarker.stopMove();
            smoothMarker.removeMarker();
        }
        currentPlay = 0 ;
        binding.btnPlay.setText(getString(R.string.play_player_icon));
        // Runs from the first second of the first day to the last second of the last day, as
        // converted by MonkeyUtil.StringToTime.
        startTime = String.valueOf( MonkeyUtil.StringToTime(showStartDate+" 00:00:00"));
        endTime = String.valueOf( MonkeyUtil.StringToTime(showEndDate+" 23:59:59"));
        show();
        Routes.getInstance(false).list(deviceId, startTime, endTime, page, pageSize, new Success() {
            @Override
            public void success(JSONObject data) {
                // Only the first page clears the accumulated points, markers, mileage and bounds;
                // later pages append to them.
                if (page == 1) {
                    routes.clear();
                    points.clear();
                    markLoRoutes.clear();
                    markersLocation.clear();
                    countdistances = 0;
                    allDevice_speed = 0;
                    // Clearing the map also drops the old polyline, the start and end markers and
                    // the stop marker overlays.
                    binding.mapview.getMap().clear();
                    builders = new LatLngBounds.Builder();
                }


                JSONObject datas = data.optJSONObject("data");
                JSONArray arr = datas.optJSONArray("list");
                // Read from every response, so the value in the final response is the one used for
                // the end marker and the duration.
                totalNum = datas.optInt("num");

                if (arr != null) {
                    int len = arr.length();
                    currentPlay = 0;
                    for (int i = 0; i < len; i++) {
                        DateTrail dp = new DateTrail(arr.optJSONObject(i));
                        routes.add(dp);
                        points.add(dp.getLatlng());
                        // On the last item of a non-empty page the next page is requested. Pages
                        // chain until a response without a list array reaches the drawing branch.
                        if (i == len - 1) {
                            page++ ;
                            getList();
                        }
                    }
                } else {
                    // A response without a list array ends the range: the loading indicator is
                    // hidden and everything accumulated is drawn.
                    hide();
                    if (routes != null && routes.size() > 0) {
                        for (int i = 0; i < routes.size(); i ++) {
                            DateTrail dp = routes.get(i);
                            // Only entries with a location get a tappable marker. Its MarkerData
                            // index is its position in markLoRoutes, not in routes.
                            if (dp.device_latlng != null) {
                                markLoRoutes.add(dp);
                                MarkerOptions option = new MarkerOptions().position(dp.getLatlng()).icon(DateTrail.pixel);
                                Marker marker = binding.mapview.getMap().addMarker(option);
                                marker.setObject(new MarkerData(markLoRoutes.size() - 1));
                                markersLocation.add(marker);
                            }

                            if (i > 0){
                                DateTrail lastdp = routes.get(i - 1);
                                // Straight-line metres between consecutive points, truncated per
                                // segment. Legs of 120.7 m and 80.9 m give cumulative values of
                                // 120 and 200.
                                int range =(int) AMapUtils.calculateLineDistance(dp.getLatlng(), lastdp.getLatlng());
                                countdistances = countdistances +range;
                                // Stored on the point so message 2 can show the distance covered
                                // when playback reaches it. The first point keeps the value it was
                                // loaded with.
                                routes.get(i).device_mileage=countdistances;
                                allDevice_speed =allDevice_speed+  dp.device_speed;
                            }


                            // The start icon goes on the first point and the end icon on index
                            // totalNum - 1. The end marker therefore depends on num matching the
                            // number of loaded points.
                            if( i == 0 ){
                                startLat = dp.getLatlng();
                                MarkerOptions option = new MarkerOptions().position(startLat).icon(DateTrail.startIcon);
                                binding.mapview.getMap().addMarker(option);
                            }else  if (i == totalNum -1 ){
                                endLat = dp.getLatlng();
                                MarkerOptions option = new MarkerOptions().position(endLat).icon(DateTrail.endIcon);
                                binding.mapview.getMap().addMarker(option);
                            }

                            builders.include(dp.getLatlng());
                        }

                            List<BitmapDescriptor> textureList = new ArrayList<BitmapDescriptor>();
                            BitmapDescriptor mGreenTexture = BitmapDescriptorFactory.fromAsset("fangxiang.png");
                            textureList.add(mGreenTexture);
                            List<Integer> textureIndexs = new ArrayList<Integer>();
                            textureIndexs.add(0);
                            // Polyline through all points in load order, 8 dp wide converted to
                            // pixels.
                            PolylineOptions po = new PolylineOptions();
                            po.color(Color.parseColor("#15CAA8"));//设置折线的颜色
                            po.setPoints(points);//设置折线的点坐标
                            po.width(DensityUtil.dip2px(8));//设置路线宽度 像素
                            po.setUseTexture(true);
                            binding.mapview.getMap().addPolyline(po);

                        canget = true;
                        // The seek bar's maximum is the point count.
                        binding.SeekBar.setMax(routes.size());
                        // Both messages run after this callback returns: 3 fits the camera and
                        // shows the mileage, and 4 builds the moving marker from points.
                        handler.sendEmptyMessage(3);
                        handler.sendEmptyMessage(4);

                        // Stops are fetched only after the track is drawn, so their markers are
                        // added on top of the freshly cleared map.
                        if (canget) {
                            getStayList();
                        }
                    }
                }
            }
        });
    }

    /**
     * Replaces the stop markers with the response's entries. An empty or missing array leaves
     * markRoutes empty.
     */
    public void getStayList() {
        show();
        // Uses the same whole-day range as getList, with the current lenTime as the minimum stop
        // length.
        startTime = String.valueOf( MonkeyUtil.StringToTime(showStartDate + " 00:00:00"));
        endTime = String.valueOf( MonkeyUtil.StringToTime(showEndDate+" 23:59:59"));
        Routes.getInstance(false).staylist(deviceId, startTime, endTime, lenTime, new Success() {
            @Override
            public void success(JSONObject data) {
                hide();
                JSONArray arr = data.optJSONArray("data");
                markRoutes.clear();
                // Old stop markers are removed and both parallel lists emptied together, so
                // MarkerData indexes stay in step.
                for (Marker m : markers) {
                    m.remove();
                }
                markers.clear();
                if (arr != null && arr.length() > 0) {
                    int len = arr.length();
                    for (int i = 0; i < len; i++) {
                        DateTrail dp = new DateTrail(arr.optJSONObject(i));
                        // Entries without a location are skipped, so a stop's index counts only
                        // located stops.
                        if (dp.device_latlng != null) {
                            markRoutes.add(dp);
                            MarkerOptions option = new MarkerOptions().position(dp.getLatlng()).icon(DateTrail.iconStop);
                            Marker marker = binding.mapview.getMap().addMarker(option);
                            marker.setObject(new MarkerData(markRoutes.size() -1 ));
                            markers.add(marker);
                        }
                    }
                }
            }
        });
    }

    /**
     * Called by AMap when a marker's info window is shown. type, set by the preceding tap, picks
     * which list md.index reads and which layout is inflated, so the marker must carry MarkerData.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        MarkerData md = (MarkerData)marker.getObject();
        // Collapses the address panel each time a window is built.
        handler.sendEmptyMessage(8);
        View view = null;
        if( type == 0){
            DateTrail car = markLoRoutes.get(md.index);
            view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_map_location, null);
            PopupMapLocationBinding popupMapBinding = DataBindingUtil.bind(view);
            popupMapBinding.setDataTrail(car);
        }else{
            DateTrail car = markRoutes.get(md.index);
            view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_map_stop, null);
            PopupMapStopBinding popupMapBinding = DataBindingUtil.bind(view);
            popupMapBinding.setDataTrail(car);
        }


        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        binding.LinDizhi.setVisibility(View.GONE);

        if (currentMarker != null && currentMarker.isInfoWindowShown()) {
            currentMarker.hideInfoWindow();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Start and end markers carry no MarkerData. Returning true for them consumes the tap
        // without showing the panel or a window.
        MarkerData md = (MarkerData) marker.getObject();
        if (md == null) {
            return true;
        }
        // Membership in the stop marker list decides the type, which getInfoWindow reads later.
        type = markers.contains(marker) ? 1 : 0;

        Marker mark;
        binding.LinDizhi.setVisibility(View.VISIBLE);
        if( type == 0){
            mark = markersLocation.get(md.index);
            // device_loctype 0, 1 and 2 get a GPS, base station or WIFI prefix. Any other value
            // leaves the previous address text in place.
            if(markLoRoutes.get(md.index).device_loctype == 0){
                binding.txDizhi.setText("[GPS]"+markLoRoutes.get(md.index).device_address);
            }else if(markLoRoutes.get(md.index).device_loctype == 1){
                binding.txDizhi.setText("[基站]"+markLoRoutes.get(md.index).device_address);
            }else if(markLoRoutes.get(md.index).device_loctype == 2){
                binding.txDizhi.setText("[WIFI]"+markLoRoutes.get(md.index).device_address);
            }
        }else{
            mark = markers.get(md.index);
            if(markRoutes.get(md.index).device_loctype == 0){
                binding.txDizhi.setText("[GPS]"+markRoutes.get(md.index).device_address);
            }else if(markRoutes.get(md.index).device_loctype == 1){
                binding.txDizhi.setText("[基站]"+markRoutes.get(md.index).device_address);
            }else if(markRoutes.get(md.index).device_loctype == 2){
                binding.txDizhi.setText("[WIFI]"+markRoutes.get(md.index).device_address);
            }
        }
        currentMarker = mark;
        // Centres on the marker after 500 ms and shows its window after 1000 ms, both posted
        // through the xUtils task manager.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.mapview.getMap().animateCamera(CameraUpdateFactory.newLatLng(currentMarker.getPosition()));
            }
        }, 500);
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                currentMarker.showInfoWindow();
            }
        }, 1000);
        // Returning false lets AMap carry on with its own handling of the tap.
        return false;
    }

    @Override
    public void onMyLocationChange(Location location) {
        currentPosition = new LatLng(location.getLatitude(),location.getLongitude());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == HttpFinals.TRAJECTORY_LINE_REQUEST && resultCode == HttpFinals.TRAJECTORY_LINE_RESULT) {
            type = 1;

            DateTrail dateTrail = (DateTrail)data.getSerializableExtra("DateTrail");
            Marker marker;
            int i=0 ;
            // i walks markRoutes and markers in step; no match leaves the map unchanged.
            for(DateTrail c : markRoutes){
                if(c.device_loctime == dateTrail.device_loctime){
                    marker = markers.get(i);
                    onMarkerClick(marker);
                    break;
                }
                i++;
            }
        }
        else if (resultCode == 2002) {
            // A 2002 result code is handled whatever the request code, and it searches the located
            // route points instead of the stops.
            type =0 ;
            DateTrail dateTrail = (DateTrail)data.getSerializableExtra("DateTrail");
            Marker marker;
            int i = 0;
            for(DateTrail c : markLoRoutes){
                if(c.device_loctime == dateTrail.device_loctime){
                    marker = markersLocation.get(i);
                    onMarkerClick(marker);
                    break;
                }
                i++;
            }
        }
    }
}
