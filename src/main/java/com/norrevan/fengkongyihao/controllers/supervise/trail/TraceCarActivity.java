/*
 * Shows a tracked car device on an AMap map, keeps polling its latest track detail, and lets the
 * user change the report interval or stop tracking. Data enters through getDeatil, which runs on
 * first window focus, from the ten-second ClockThread loop, ten seconds after each onResume, on
 * refresh and after each successful interval change. Each response replaces deviceTrace, may
 * append the car position to pointsList, and calls drawPolyline. drawPolyline turns that shared
 * state, plus the phone position stored by onMyLocationChange, into labels, markers, a red
 * phone-to-car line, a blue trail and a camera move. One Dialog is reused for the exit prompt and
 * the interval picker, and dialogView builds both views in onCreate.
 */
package com.norrevan.fengkongyihao.controllers.supervise.trail;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityTracecarBinding;
import com.norrevan.fengkongyihao.databinding.PopupZhuizongBinding;
import com.norrevan.fengkongyihao.finals.Devices;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.DataCars;
import com.norrevan.fengkongyihao.models.DateTrail;
import com.norrevan.fengkongyihao.models.DeviceTrace;
import com.norrevan.fengkongyihao.popu.DateSecletMinute;

import components.AlertDialog;
import components.LoginUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.x;

/**
 * Acts as its own listener for phone location changes, marker clicks, info windows, map clicks,
 * dialog buttons and the custom-interval picker, so all those callbacks land here and share the
 * fields below.
 */
public class TraceCarActivity extends BActivity implements AMap.OnMyLocationChangeListener,View.OnClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener, DateSecletMinute.DateSelected {

    private ActivityTracecarBinding binding;
    /**
     * Location style applied in view() and applied again by the location button.
     */
    private MyLocationStyle style = new MyLocationStyle();
    /**
     * Points the camera should fit; getDeatil adds each car position and drawPolyline builds from
     * it after a delay.
     */
    private LatLngBounds.Builder builder = new LatLngBounds.Builder();


    /**
     * Latest parsed track detail, null until the first response arrives; drawPolyline and setTrcak
     * both read it.
     */
    private DeviceTrace deviceTrace;
    /**
     * Duration text from the response's longTime field, appended to the tracking-state text in
     * drawPolyline.
     */
    private String longTime;
    private LatLng carLocal;
    /**
     * Device from the intent extra "devices"; its device_id drives detail and close requests, and
     * its model and tracking state decide what the back key does.
     */
    private DataCars.CarDevicesBean devices;
    private DataCars car;
    private DateSecletMinute da;
    /**
     * Report interval in minutes, overwritten by each detail response that has device info; it is
     * set to 0 while a custom value is being picked.
     */
    private int Frequency = 1;
    /**
     * Lets onWindowFocusChanged load details only the first time the window gains focus.
     */
    private boolean isFirst = true;
    /**
     * Car positions from every detail response that had device info, in arrival order; nothing
     * here clears it, so the blue trail keeps growing while the activity lives.
     */
    private List<LatLng> pointsList = new ArrayList<LatLng>();
    Marker startMarker ;
    /**
     * Loop condition of ClockThread; clearing it lets the running loop end after its current
     * sleep, and setting it again only polls once a new thread is started.
     */
    private boolean isPlaying = true;
    ClockThread clockThread;
    /**
     * Red line from the phone position to the car; drawPolyline removes it before drawing a new
     * one, so one segment is kept at a time.
     */
    private Polyline polygon;
    MarkerOptions startOption;

    /**
     * Click handler bound to the layout through binding.setEvt; the close and change-rate buttons
     * check the member level first and refuse with a no-permission message when it is 0.
     */
    private EventClick evt = new EventClick() {
        @Override
        public void evtClick(View view) {
            switch (view.getId()) {
                case R.id.location_btn://定位
                 binding.mapview.getMap().setMyLocationStyle(style);
                    break;
                case R.id.zoom_p://放大
                    binding.mapview.getMap().animateCamera(CameraUpdateFactory.zoomIn());
                    break;
                case R.id.zoom_a://缩小
                    binding.mapview.getMap().animateCamera(CameraUpdateFactory.zoomOut());
                    break;
                case R.id.refresh_btn://刷新
                 getDeatil(true);
                    break;
                // Pausing only clears the flag, so the current ClockThread stops after its sleep;
                // resuming starts a fresh thread, because a Thread that has finished cannot be
                // started again.
                case R.id.btn_Stop://暂停/继续刷新
                    if (isPlaying) {
                        isPlaying = false;
                        binding.txPlay.setText("刷新");
                        binding.btnPlay.setText(getString(R.string.play_player_icon));
                    } else {
                        isPlaying = true;
                        binding.txPlay.setText("暂停");
                        binding.btnPlay.setText(getString(R.string.pause_player_icon));
                        clockThread = new ClockThread();
                        clockThread.start();
                    }
                    break;
                case R.id.btn_TrackBack://当前车辆信息界面 返回按钮
                    if (dialog.isShowing() && dialog != null) {
                        dialog.cancel();
                    }
                    finish();
                    break;
                case R.id.btn_close://关闭追踪

                    if (LoginUser.getInstance().getMember_level() == 0) {
                        showMsg("您没有操作权限！");
                    } else {
                        // Asks for confirmation in showTwoSure before CloseTracking sends
                        // anything.
                        showTwoSure();
                        }
                    break;

                case R.id.btn_ChangeRate://修改追踪频率
                    if (LoginUser.getInstance().getMember_level() == 0) {
                        showMsg("您没有操作权限！");
                    } else {
                        showFrequencyWindow();
                    }
                    break;

            }
        }
    };
    /**
     * Single dialog shared by the exit prompt and the interval picker; each show method swaps in
     * its own content view before showing.
     */
    private Dialog dialog;
    private LayoutInflater inflater;
    private View View_ExitTrack;
    private Button btn_TrackStateExit;//保持追踪并退出
    private Button btn_OffTrackExit;//关闭追踪并退出
    private TextView btn_CancelExitTrack;//取消退出追踪
    private Button btn_OneEvery1Minutes;//1分钟
    private Button btn_OneEvery5Minutes;//5分钟
    private Button btn_OneEvery10Minutes;//10分钟
    private TextView btn_CustomTime;//自定义
    private TextView btn_DeselectTrack;//取消
    private View View_Frequency;//追踪频率

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The MapView gets onCreate with the saved state before view() touches its map; dialogView
        // then builds the dialog views that onClick, selected and the show methods use.
        super.onCreate(savedInstanceState);
        init(true,true);
        binding = (ActivityTracecarBinding) setView(R.layout.activity_tracecar);
        binding.mapview.onCreate(savedInstanceState);
        binding.setEvt(evt);
        view();
        dialogView();
    }

    /**
     * Sets up the map, registers this class for its callbacks, reads the intent extras and starts
     * polling; the extras are read before ClockThread starts because the thread's first getDeatil
     * call reads devices.device_id.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void view() {
        binding.mapview.getMap().animateCamera(CameraUpdateFactory.zoomTo(14));
        binding.mapview.getMap().getUiSettings().setZoomControlsEnabled(false);
        // The style is set before my-location is enabled; enabling it makes the map deliver phone
        // positions to onMyLocationChange, registered below.
        style.myLocationType(1);
        binding.mapview.getMap().setMyLocationStyle(style);
        binding.mapview.getMap().setMyLocationEnabled(true);
        binding.mapview.getMap().setOnMarkerClickListener(this);
        binding.mapview.getMap().setOnMapClickListener(this);
        binding.mapview.getMap().setInfoWindowAdapter(this);
        // Picker for a custom interval; its choice comes back through selected().
        da = new DateSecletMinute(this);
        da.setDateSelected(this);
        binding.mapview.getMap().setOnMyLocationChangeListener(this);
        if (getIntent() != null) {
            devices = (DataCars.CarDevicesBean) getIntent().getSerializableExtra("devices");
            car = (DataCars) getIntent().getSerializableExtra("car");
            binding.setCar(car);
        }
        clockThread = new ClockThread();
        clockThread.start();
    }

    /**
     * Polls every 10 seconds while isPlaying is true; each pass calls getDeatil(false) before
     * sleeping, so the first request goes out as soon as the thread starts. An interrupt is only
     * logged and the loop goes on.
     */
    class ClockThread extends Thread{
        @Override
        public void run() {
            super.run();
            while (isPlaying){
                getDeatil(false);
                try {
                    Thread.sleep(10*1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /***
     * 设置追踪的时间
     * @param date 显示的时间文字
     * @param minutes 定位间隔（分钟）
     */
    @Override
    public void selected(String date, int minutes) {
        btn_CustomTime.setText(date);
        Frequency = minutes;
        // A 0 from the picker leaves the dialog open and sends nothing; any other value closes it
        // and sends the new interval through setTrcak.
        if (Frequency != 0) {
            if (dialog.isShowing() && dialog != null) {
                dialog.cancel();
            }
            setTrcak();
        }else {
            showMsg("请选择定位时间！");
        }
    }

    /**
     * 加载追踪Dialog
     */
    private void dialogView() {
        // Inflates both dialog layouts once and routes all their buttons to onClick; the same
        // views are reused every time a dialog is shown.
        inflater = LayoutInflater.from(this);
        dialog = new Dialog(this, R.style.dialog);
        //退出当前车辆信息的dialog
        View_ExitTrack = inflater.inflate(R.layout.exit_tracking, null);
        btn_TrackStateExit = (Button) View_ExitTrack.findViewById(R.id.btn_TrackStateExit);
        btn_OffTrackExit = (Button) View_ExitTrack.findViewById(R.id.btn_OffTrackExit);
        btn_CancelExitTrack = (TextView) View_ExitTrack.findViewById(R.id.btn_CancelExitTrack);
        btn_TrackStateExit.setOnClickListener(this);
        btn_OffTrackExit.setOnClickListener(this);
        btn_CancelExitTrack.setOnClickListener(this);
        //追踪频率的dialog
        View_Frequency = inflater.inflate(R.layout.tracking_frequency, null);
        btn_OneEvery1Minutes = (Button) View_Frequency.findViewById(R.id.btn_OneEvery1Minutes);
        btn_OneEvery5Minutes = (Button) View_Frequency.findViewById(R.id.btn_OneEvery5Minutes);
        btn_OneEvery10Minutes = (Button) View_Frequency.findViewById(R.id.btn_OneEvery10Minutes);
        btn_CustomTime = (TextView) View_Frequency.findViewById(R.id.btn_CustomTime);
        btn_DeselectTrack = (TextView) View_Frequency.findViewById(R.id.btn_DeselectTrack);
        btn_OneEvery1Minutes.setOnClickListener(this);
        btn_OneEvery5Minutes.setOnClickListener(this);
        btn_OneEvery10Minutes.setOnClickListener(this);
        btn_CustomTime.setOnClickListener(this);
        btn_DeselectTrack.setOnClickListener(this);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onClick(View v) {
        // Each fixed-interval button closes the dialog, stores the minutes, updates the label at
        // once and sends the change; after the reload that follows, drawPolyline writes the label
        // again from the server value.
        switch (v.getId()){
            case R.id.btn_TrackStateExit://保持追踪并退出
                if (dialog.isShowing() && dialog != null) {
                    dialog.cancel();
                }
                finish();
                break;
            // The activity finishes only when CloseTracking's request succeeds, not when this
            // button is pressed.
            case R.id.btn_OffTrackExit://关闭追踪并退出
                if (dialog.isShowing() && dialog != null) {
                    dialog.cancel();
                }
                    CloseTracking();
                break;
            case R.id.btn_CancelExitTrack://取消dialog
                if (dialog.isShowing() && dialog != null) {
                    dialog.cancel();
                }
                break;
            case R.id.btn_OneEvery1Minutes:
                if (dialog.isShowing() && dialog != null) {
                    dialog.cancel();
                }
                Frequency = 1;
                binding.txTimeCount.setText("1分钟一次");
                setTrcak();
                break;
            case R.id.btn_OneEvery5Minutes:
                if (dialog.isShowing() && dialog != null) {
                    dialog.cancel();
                }
                Frequency = 5;
                binding.txTimeCount.setText("5分钟一次");
                setTrcak();
                break;
            case R.id.btn_OneEvery10Minutes:
                if (dialog.isShowing() && dialog != null) {
                    dialog.cancel();
                }
                Frequency = 10;
                binding.txTimeCount.setText("10分钟一次");
                setTrcak();
                break;
            // Frequency is cleared first, so the picker opens at 0 hours and 0 minutes; the chosen
            // value arrives later in selected().
            case R.id.btn_CustomTime:
                Frequency = 0;
                da.show(devices, Frequency/60, Frequency%60);
                break;
            case R.id.btn_DeselectTrack:
                if (dialog.isShowing() && dialog != null) {
                    dialog.cancel();
                }
                break;
            default:
                break;
        }
    }

    /***
     * 修改追踪频率
     */
    private void setTrcak() {
        // Sends Frequency for the device of the last detail response with 1 as the second argument
        // (CloseTracking sends 2), then reloads details so the screen shows the server's state;
        // deviceTrace has to be non-null by then.
        Devices.getInstance(false).set_track(String.valueOf(deviceTrace.device_id), 1, Frequency, new Success() {
            @Override
            public void success(JSONObject data) {
                getDeatil(true);
            }
        });
    }
    /**
     * 关闭追踪
     */
    private void CloseTracking() {
        // Uses the intent device's id with 2 as the second argument and finishes only in the
        // success callback; nothing else here closes the screen after this request.
        Devices.getInstance(true).set_track(String.valueOf(devices.device_id), 2, Frequency, new Success() {
            @Override
            public void success(JSONObject data) {
                finish();
            }
        });
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Loads details with getDeatil(true) the first time the window gains focus; isFirst keeps
        // later focus changes from repeating it.
        if (hasFocus && isFirst) {
            getDeatil(true);
            isFirst = false;
        }
    }
    /**
     * Called only from the back key, when the device is not a model_type 1 device and its tracking
     * state is 2; shows the exit choices at the bottom of the screen.
     */
    private void showSignOutWindow() {
        //底部定位
        dialog.setContentView(View_ExitTrack);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // 展示dialog
        dialog.show();
    }
    /**
     * Highlights the option matching Frequency and greys the rest; any value other than 1, 5 or 10
     * highlights the custom entry and shows it split into hours and minutes, e.g. 45 gives 45分钟,
     * 90 gives 1小时30分钟 and 120 gives 2小时.
     */
    private void showFrequencyWindow() {
        //底部定位
        dialog.setContentView(View_Frequency);
        Window w = dialog.getWindow();
        if (Frequency == 1) {
            btn_OneEvery1Minutes.setTextColor(getResources().getColor(R.color.car_hongse));
            btn_OneEvery5Minutes.setTextColor(getResources().getColor(R.color.colorFontA));
            btn_OneEvery10Minutes.setTextColor(getResources().getColor(R.color.colorFontA));
            btn_CustomTime.setTextColor(getResources().getColor(R.color.colorFontA));
            btn_CustomTime.setText("自定义定位时间");
        } else if (Frequency == 5) {
            btn_OneEvery1Minutes.setTextColor(getResources().getColor(R.color.colorFontA));
            btn_OneEvery5Minutes.setTextColor(getResources().getColor(R.color.car_hongse));
            btn_OneEvery10Minutes.setTextColor(getResources().getColor(R.color.colorFontA));
            btn_CustomTime.setTextColor(getResources().getColor(R.color.colorFontA));
            btn_CustomTime.setText("自定义定位时间");
        } else if (Frequency == 10) {
            btn_OneEvery1Minutes.setTextColor(getResources().getColor(R.color.colorFontA));
            btn_OneEvery5Minutes.setTextColor(getResources().getColor(R.color.colorFontA));
            btn_OneEvery10Minutes.setTextColor(getResources().getColor(R.color.car_hongse));
            btn_CustomTime.setTextColor(getResources().getColor(R.color.colorFontA));
            btn_CustomTime.setText("自定义定位时间");
        } else {
            btn_OneEvery1Minutes.setTextColor(getResources().getColor(R.color.colorFontA));
            btn_OneEvery5Minutes.setTextColor(getResources().getColor(R.color.colorFontA));
            btn_OneEvery10Minutes.setTextColor(getResources().getColor(R.color.colorFontA));
            btn_CustomTime.setTextColor(getResources().getColor(R.color.car_hongse));
            if (Frequency < 60) {
                btn_CustomTime.setText(Frequency + "分钟");
            } else if (Frequency % 60 > 0) {
                btn_CustomTime.setText((Frequency / 60) + "小时" + (Frequency % 60) + "分钟");
            } else {
                btn_CustomTime.setText((Frequency / 60) + "小时");
            }
        }
        w.setGravity(Gravity.BOTTOM);
        dialog.show();
    }
    /***
     * 拦截返回键：根据权限、设备类型和追踪状态决定直接退出或弹出退出追踪的dialog。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled and consumed; repeats from a held key go to the
        // superclass. Level-0 members and model_type 1 devices leave at once, the others get the
        // exit dialog only while device_tracking is 2.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (LoginUser.getInstance().getMember_level() == 0) {
                finish();
            } else {
                if (devices.device_model.model_type == 1) {
                    if (dialog.isShowing() && dialog != null) {
                        dialog.cancel();
                    }
                    finish();
                } else {
                    if (devices.device_info.device_tracking == 2) {
                        showSignOutWindow();
                    } else {
                        finish();
                    }
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Confirmation before closing tracking; only the positive button acts, and the negative
     * button's listener does nothing.
     */
    private void showTwoSure() {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder()
                .setMsg("确定关闭追踪？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        CloseTracking();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                    }
                }).show();
    }
    /**
     * Rebuilds the screen from deviceTrace, longTime, Frequency, pointsList and currentPosition;
     * it runs after every detail response and after every phone position change once a detail
     * exists.
     */
    private void drawPolyline() {
        // Same hours-and-minutes split as the picker, e.g. 150 gives 2小时30分钟一次; the 1, 5 and 10
        // branches print the same text as any other value under 60.
        if (Frequency == 1) {
            binding.txTimeCount.setText(Frequency + "分钟一次");
        } else if (Frequency==5){
            binding.txTimeCount.setText(Frequency + "分钟一次");
        } else if (Frequency==10){
            binding.txTimeCount.setText(Frequency + "分钟一次");
        } else {
            if (Frequency < 60) {
                binding.txTimeCount.setText(Frequency + "分钟一次");
            } else if (Frequency % 60 > 0) {
                binding.txTimeCount.setText(((Frequency / 60) + "小时" + Frequency % 60 + "分钟一次"));
            } else {
                binding.txTimeCount.setText((Frequency / 60 + "小时一次"));
            }
        }
        // model_type 0 is labelled wireless and shows battery, tracking time, close and rate
        // controls; every other value is labelled wired and hides them.
        if (deviceTrace.device_model.model_type == 0) {
            binding.txDeviceName.setText("开启追踪的设备：无线 " + deviceTrace.device_name);
            // Battery level picks an icon per 10-point band, for example 57 gives power_050. A
            // value above 100 matches no branch and leaves the previous icon in place.
            if (deviceTrace.device_info == null) {
                // No battery level to show.
            } else if (deviceTrace.device_info.device_voltage < 10) {
                binding.ImgVoltage.setBackgroundResource(R.mipmap.power_000);
            } else if (deviceTrace.device_info.device_voltage >= 10 && deviceTrace.device_info.device_voltage < 20) {
                binding.ImgVoltage.setBackgroundResource(R.mipmap.power_010);
            } else if (deviceTrace.device_info.device_voltage >= 20 && deviceTrace.device_info.device_voltage < 30) {
                binding.ImgVoltage.setBackgroundResource(R.mipmap.power_020);
            } else if (deviceTrace.device_info.device_voltage >= 30 && deviceTrace.device_info.device_voltage < 40) {
                binding.ImgVoltage.setBackgroundResource(R.mipmap.power_030);
            } else if (deviceTrace.device_info.device_voltage >= 40 && deviceTrace.device_info.device_voltage < 50) {
                binding.ImgVoltage.setBackgroundResource(R.mipmap.power_040);
            } else if (deviceTrace.device_info.device_voltage >= 50 && deviceTrace.device_info.device_voltage < 60) {
                binding.ImgVoltage.setBackgroundResource(R.mipmap.power_050);
            } else if (deviceTrace.device_info.device_voltage >= 60 && deviceTrace.device_info.device_voltage < 70) {
                binding.ImgVoltage.setBackgroundResource(R.mipmap.power_060);
            } else if (deviceTrace.device_info.device_voltage >= 70 && deviceTrace.device_info.device_voltage < 80) {
                binding.ImgVoltage.setBackgroundResource(R.mipmap.power_070);
            } else if (deviceTrace.device_info.device_voltage >= 80 && deviceTrace.device_info.device_voltage < 90) {
                binding.ImgVoltage.setBackgroundResource(R.mipmap.power_080);
            } else if (deviceTrace.device_info.device_voltage >= 90 && deviceTrace.device_info.device_voltage < 100) {
                binding.ImgVoltage.setBackgroundResource(R.mipmap.power_090);
            } else if (deviceTrace.device_info.device_voltage == 100) {
                binding.ImgVoltage.setBackgroundResource(R.mipmap.power_100);
            }
            // Tracking state picks the status text and the close button: 1 shows the time until
            // tracking starts and 2 the time tracked so far, both with the button; 3 (closing), 0
            // (closed) and 4 (changing mode) hide it, and other values keep the previous text.
            if (deviceTrace.device_info == null) {
                // No tracking state to show.
            } else if (deviceTrace.device_info.device_tracking == 1) {
                binding.txTrackTime.setText("预计" + longTime + "后开启追踪");
                binding.btnClose.setVisibility(View.VISIBLE);
            } else if (deviceTrace.device_info.device_tracking == 2) {
                binding.txTrackTime.setText("已追踪了" + longTime);
                binding.btnClose.setVisibility(View.VISIBLE);
            } else if (deviceTrace.device_info.device_tracking == 3) {
                binding.txTrackTime.setText("正在关闭追踪，请稍后");
                binding.btnClose.setVisibility(View.GONE);
            } else if (deviceTrace.device_info.device_tracking == 0) {
                binding.txTrackTime.setText("关闭追踪成功");
                binding.btnClose.setVisibility(View.GONE);
            } else if (deviceTrace.device_info.device_tracking == 4) {
                binding.txTrackTime.setText("正在更改工作模式");
                binding.btnClose.setVisibility(View.GONE);
            }
            binding.ImgVoltage.setVisibility(View.VISIBLE);
            binding.txTrackTime.setVisibility(View.VISIBLE);
            binding.btnChangeRate.setVisibility(View.VISIBLE);
        } else {
            binding.txDeviceName.setText("开启追踪的设备：有线 " + deviceTrace.device_name);
            binding.ImgVoltage.setVisibility(View.GONE);
            binding.txTrackTime.setVisibility(View.GONE);
            binding.btnClose.setVisibility(View.GONE);
            binding.btnChangeRate.setVisibility(View.GONE);
        }
        // Prefix shows the location source: 0 GPS, 1 base station, 2 WIFI; any other source keeps
        // the previous address text, and missing device info shows a no-address message.
        if (deviceTrace.device_info!=null){
            if (deviceTrace.device_info.device_loctype==0){
                binding.txAddress.setText("[GPS]"+deviceTrace.device_info.device_address);
            }else if (deviceTrace.device_info.device_loctype==1){
                binding.txAddress.setText("[基站]"+deviceTrace.device_info.device_address);
            }else if(deviceTrace.device_info.device_loctype==2){
                binding.txAddress.setText("[WIFI]"+deviceTrace.device_info.device_address);
            }
        }else{
            binding.txAddress.setText("暂无地址信息");
        }
        // A null position means nothing is drawn and the camera stays put, only a message is
        // shown.
        carLocal = deviceTrace.getLatlng();

        if (carLocal == null) {
            showMsg("暂无车辆的定位数据！");
        } else {
            // A new car marker is added on every call and its info window opened; the window's
            // view comes from getInfoWindow.
            MarkerOptions option = new MarkerOptions().position(carLocal).setInfoWindowOffset(0, 60).icon(DateTrail.pixel).zIndex(2);
            binding.mapview.getMap().addMarker(option).showInfoWindow();
            // The builder is recreated here, so the points included in getDeatil are dropped and the
            // camera bounds cover only the car and, once known, the current position.
            builder = new LatLngBounds.Builder();
            builder.include(carLocal);
            if (currentPosition != null) {
                builder.include(currentPosition);
            }
            // The old red line goes first, and a new one is drawn only once the phone position is
            // known.
            if (polygon != null) {
                polygon.remove();
            }
            if (currentPosition != null) {
                List<LatLng> points = new ArrayList<LatLng>();
                points.add(currentPosition);
                points.add(carLocal);
                PolylineOptions options = new PolylineOptions().color(Color.RED).width(10);
                options.setPoints(points);
                polygon = binding.mapview.getMap().addPolyline(options);
            }

            PolylineOptions po = new PolylineOptions(); // 绘制蓝色的线
            po.color(Color.parseColor("#009AFB"));
            po.setPoints(pointsList);
            po.width(12);
            po.setUseTexture(true);
            // The blue trail needs at least two points; the start marker is placed on the first
            // point while the list holds exactly two, which is when the trail first appears.
            if(pointsList.size()>1){
                if(pointsList.size()==2){
                    LatLng start = new LatLng(pointsList.get(0).latitude, pointsList.get(0).longitude);
                    startOption = new MarkerOptions().position(start).icon(DateTrail.icon1);
                    startMarker = binding.mapview.getMap().addMarker(startOption);
                }
                binding.mapview.getMap().addPolyline(po);
            }
            // Both camera moves are posted with the same 500 ms delay: first fit the bounds with
            // 200 pixels of padding, then centre on the car.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.mapview.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
                }
            }, 500);
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.mapview.getMap().animateCamera(CameraUpdateFactory.newLatLng(carLocal));
                }
            }, 500);
        }
    }
    /***
     * 获取追踪设备的详情
     * @param re
     */
    public void getDeatil(boolean re) {
        // Asks for the intent device's track detail, passing re on to Devices.getInstance. On
        // success it reads data.dev into deviceTrace and data.longTime; only with device info
        // present does it take Frequency from device_tracking_params and record the position for
        // trail and bounds, while drawPolyline runs either way.
        Devices.getInstance(re).track_detail(String.valueOf(devices.device_id), new Success() {
            @Override
            public void success(JSONObject data) {
                Gson gson = new Gson();
                JSONObject datas = data.optJSONObject("data");
                deviceTrace = new DeviceTrace(datas.optJSONObject("dev"));
                longTime = datas.optString("longTime");
                if(deviceTrace.device_info!=null){
                    Frequency = deviceTrace.device_info.device_tracking_params;
                    pointsList.add(deviceTrace.getLatlng());
                    builder.include(deviceTrace.getLatlng());
                }
                drawPolyline();
            }
        });
    }
    @Override
    public void onMyLocationChange(Location location) {
        // Stores the phone position for the red line and the bounds, and redraws only once a
        // detail exists, since drawPolyline reads deviceTrace.
        currentPosition = new LatLng(location.getLatitude(), location.getLongitude());
        if(deviceTrace!=null){
            this.drawPolyline();
        }
  }
    @Override
    public View getInfoWindow(Marker marker) {
        // Inflates a fresh popup and binds the current deviceTrace each time a window is
        // requested, whichever marker asks, so it shows the detail held at that moment.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_zhuizong, null);
        PopupZhuizongBinding popupMapBinding = (PopupZhuizongBinding) DataBindingUtil.bind(view);
        popupMapBinding.setDeviceTeace(deviceTrace);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow already supplies the whole window, so no contents view is given.
        return null;
    }

    /**
     * Registered in view(); a map click has no effect.
     */
    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // runs.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the lifecycle to the MapView and schedules one extra detail load 10 seconds after
        // each resume, on top of ClockThread's loop.
        binding.mapview.onResume();
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDeatil(false);
            }
        },10*1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the MapView in step with the activity lifecycle.
        binding.mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isPlaying ends ClockThread's loop after its current sleep; the MapView is
        // destroyed along with the activity.
        isPlaying = false;
        binding.mapview.onDestroy();
    }
}
