/*
 * Shows one device's details fetched by its id, and lets users whose member level is not 0 bind it
 * to a car or, through a dialog at the bottom of the screen, unbind it. onCreate reads "Device_id"
 * from the intent and builds the dialog once. The first time the window gains focus, inits
 * requests the detail, builds a Device from the reply's "data" object, and showDetails fills the
 * layout. The device field stays null until that first reply, yet the bind and unbind handlers
 * read it. A successful unbind, or any return from the bind screen, calls Refresh, which fetches
 * and redraws again.
 */
package com.norrevan.fengkongyihao.controllers.device;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.binding.TieCarActivity;
import com.norrevan.fengkongyihao.databinding.ActivityDeviceDetailsBinding;
import com.norrevan.fengkongyihao.finals.Cars;
import com.norrevan.fengkongyihao.finals.Devices;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.Device;
import com.norrevan.fengkongyihao.util.MonkeyUtil;
import com.norrevan.fengkongyihao.finals.HttpFinals;

import components.LoginUser;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class DeviceDetailsActivity extends BActivity implements View.OnClickListener {

    private ActivityDeviceDetailsBinding binding;
    /**
     * Id taken from the launching intent and passed unchanged to every detail request; it is null
     * if the extra is absent.
     */
    private String Device_id;
    /**
     * Guards onWindowFocusChanged so that only the first focus gain triggers a fetch.
     */
    private boolean isFirst = true;
    /**
     * Replaced on each successful fetch; both the bind and unbind actions read it.
     */
    private Device device;

    private LayoutInflater inflater;
    /**
     * Created once in onCreate and reused by showSet, so the settings dialog keeps one view and
     * one set of listeners.
     */
    private Dialog dialog;
    private View device_view;
    private TextView btn_Change_mode_work,btn_device_operation,btn_device_set_canel;

    /**
     * Both the settings and the bind buttons are refused with a no-permission message when the
     * member level is 0.
     */
    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View v) {
            switch (v.getId()) {
                case R.id.btn_DeviceDetailsBack:
                    finish();
                    break;
                case R.id.btn_SetDevice:
                    if (LoginUser.getInstance().getMember_level()==0){
                        showMsg("您没有操作权限！");
                    }else {
                        showSet();
                    }
                    break;
                case R.id.btn_save:
                    //绑定车辆
                    if (LoginUser.getInstance().getMember_level()==0){
                        showMsg("您没有操作权限！");
                    }else {
                        Bundle bundle = new Bundle();
                        // The whole device is serialized with fastjson into a string under the key
                        // "device"; the request code lets onActivityResult refresh once the bind
                        // screen closes.
                        bundle.putString("device", String.valueOf(JSON.toJSON(device)));
                        gotoActivity(TieCarActivity.class,HttpFinals.DEVICEDETAILS_REQUEST,bundle);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true,true);
        binding = (ActivityDeviceDetailsBinding) setView(R.layout.activity_device_details);
        binding.setEvt(clicks);

        Device_id=getIntent().getStringExtra("Device_id");

        //弹框定义
        inflater = LayoutInflater.from(this);
        // R.style.dialog styles the dialog; its content view is set only when showSet runs.
        dialog=new Dialog(this,R.style.dialog);
        //弹框
        device_view=inflater.inflate(R.layout.item_device_set,null);
        //按钮手动赋值
        btn_Change_mode_work=device_view.findViewById(R.id.btn_Change_mode_work);
        btn_device_operation=device_view.findViewById(R.id.btn_device_operation);
        btn_device_set_canel=device_view.findViewById(R.id.btn_device_set_canel);
        // The three dialog buttons report to this activity's onClick, not to the clicks handler.
        btn_Change_mode_work.setOnClickListener(this);
        btn_device_operation.setOnClickListener(this);
        btn_device_set_canel.setOnClickListener(this);

    }

    /**
     * Each text field falls back to "--" when its string is null or empty or its number is 0, so
     * an unset value never shows as 0. device_model and device_info are read directly in the
     * earlier blocks.
     */
    private void showDetails(){

        //绑定或者解绑
        if (device.device_car_id!=null&&!device.device_car_id.equals("")){
            // A non-empty car id means the device is already bound, so the settings (unbind)
            // button replaces the bind button; otherwise the bind button shows.
            binding.btnSetDevice.setVisibility(View.VISIBLE);
            binding.btnSave.setVisibility(View.GONE);
        }else {
            binding.btnSetDevice.setVisibility(View.GONE);
            binding.btnSave.setVisibility(View.VISIBLE);
        }

        //设备名称
        if (device.device_name!=null && !device.device_name.equals("")){
            binding.txDeviceName.setText(device.device_name);
        }else {
            binding.txDeviceName.setText("--");
        }

        //设备ID
        if (device.device_id!=0){
            binding.txDeviceId.setText(device.device_id+"");
        }else {
            binding.txDeviceId.setText("--");
        }

        //设备SIM卡号
        if (device.device_sim!=0){
            binding.txDeviceSim.setText(device.device_sim+"");
        }else {
            binding.txDeviceSim.setText("--");
        }

        //sim卡到期日期
        if (device.device_sim_endtime!=0){
            binding.txDeviceSimEndtime.setText(MonkeyUtil.TimeConversion(device.device_sim_endtime));
        }else {
            binding.txDeviceSimEndtime.setText("--");
        }

        //设备型号，有线，无线
        if (device.device_model.model_type==1){
            // Only model_type 1 counts as wired here, while the status block below treats only 0
            // as wireless, so any other value shows as wireless here but takes the wired branch
            // there.
            binding.txModelType.setText("有线");
        }else {
            binding.txModelType.setText("无线");
        }

        //设备型号名称
        if (device.device_model.model_name!=null && !device.device_model.model_name.equals("")){
            binding.txModelName.setText(device.device_model.model_name);
        }else {
            binding.txModelName.setText("--");
        }

        //设备对应设备
        if (device.device_model.model_correspondence!=null && !device.device_model.model_correspondence.equals("")){
            binding.txModelCorrespondence.setText(device.device_model.model_correspondence);
        }else {
            binding.txModelCorrespondence.setText("--");
        }

        //设备所属车牌
        if (device.device_car_plate!=null && !device.device_car_plate.equals("")){
            binding.txDeviceCarPlate.setText(device.device_car_plate);
        }else {
            binding.txDeviceCarPlate.setText("--");
        }

        //设备安装位置
        if(device.device_install==-1){
            // Codes -1 to 17 map to fixed positions; for example 12 shows the trunk, and any code
            // outside that range shows "other".
            binding.txDeviceInstall.setText("--");
        }else if(device.device_install==0){
            binding.txDeviceInstall.setText("前保险杠");
        }else if(device.device_install==1){
            binding.txDeviceInstall.setText("后保险杠");
        }else if(device.device_install==2){
            binding.txDeviceInstall.setText("引擎盖");
        }else if(device.device_install==3){
            binding.txDeviceInstall.setText("前左车门");
        }else if(device.device_install==4){
            binding.txDeviceInstall.setText("前右车门");
        }else if(device.device_install==5){
            binding.txDeviceInstall.setText("后左车门");
        }else if(device.device_install==6){
            binding.txDeviceInstall.setText("后右车门");
        }else if(device.device_install==7){
            binding.txDeviceInstall.setText("前车灯");
        }else if(device.device_install==8){
            binding.txDeviceInstall.setText("后车灯");
        }else if(device.device_install==9){
            binding.txDeviceInstall.setText("方向盘");
        }else if(device.device_install==10){
            binding.txDeviceInstall.setText("底盘");
        }else if(device.device_install==11){
            binding.txDeviceInstall.setText("顶棚");
        }else if(device.device_install==12){
            binding.txDeviceInstall.setText("后备箱");
        }else if(device.device_install==13){
            binding.txDeviceInstall.setText("备用轮");
        }else if(device.device_install==14){
            binding.txDeviceInstall.setText("副驾驶座椅");
        }else if(device.device_install==15){
            binding.txDeviceInstall.setText("驾驶座座椅");
        }else if(device.device_install==16){
            binding.txDeviceInstall.setText("后排座椅");
        }else if(device.device_install==17){
            binding.txDeviceInstall.setText("扶手箱");
        }else {
            binding.txDeviceInstall.setText("其他");
        }

        //工作模式
        if (device.device_model.model_current_work==0){
            // Mode 0 is alarm and 2 is weekday; any other value, 1 included, shows tracking.
            binding.txModelCurrentWork.setText("闹钟模式");
        }else if (device.device_model.model_current_work==2){
            binding.txModelCurrentWork.setText("星期模式");
        }else {
            binding.txModelCurrentWork.setText("追踪模式");
        }

        //最后定位时间
        if (device.device_info.device_loctime==0){
            binding.txDeviceLoctime.setText("--");
        }else {
            binding.txDeviceLoctime.setText(MonkeyUtil.TimeConversion(device.device_info.device_loctime));
        }

        //最后活动时间
        if (device.device_info.device_acttime==0){
            binding.txDeviceTimertime.setText("--");
        }else {
            binding.txDeviceTimertime.setText(MonkeyUtil.TimeConversion(device.device_info.device_acttime));
        }

        //最后定位方式
        if (device.device_info.device_loctype==0){
            // Only types 0, 1 and 2 set this text; any other value leaves the text the layout
            // already holds.
            binding.txDeviceLoctype.setText("GPS");
        }else if (device.device_info.device_loctype==1){
            binding.txDeviceLoctype.setText("基站");
        }else if (device.device_info.device_loctype==2){
            binding.txDeviceLoctype.setText("WiFi");
        }

        //最后定位地址
        if (device.device_info.device_address!=null && !device.device_info.device_address.equals("")){
            binding.txDeviceAddress.setText(device.device_info.device_address);
        }else {
            binding.txDeviceAddress.setText("--");
        }

        //设备所属群组
        if (device.device_group_name!=null && !device.device_group_name.equals("")){
            binding.txDeviceGroupName.setText(device.device_group_name);
        }else {
            binding.txDeviceGroupName.setText("--");
        }

        //服务起始时间
        if(device.device_server_starttime!=0){
            binding.txDeviceServerStarttime.setText(MonkeyUtil.TimeConversion(device.device_server_starttime));
        }else {
            binding.txDeviceServerStarttime.setText("--");
        }

        //服务截止时间
        if (device.device_server_endtime!=0){
            binding.txDeviceServerEndtime.setText(MonkeyUtil.TimeConversion(device.device_server_endtime));
        }else {
            binding.txDeviceServerEndtime.setText("--");
        }

        // 设备状态
        if (device.device_info!=null){
            // Filled by whichever status branch matches below, then used to choose the text
            // colour.
            String state=null;
            // For wireless devices, status 2 shows how long since the last activity; any other
            // status shows the tracking state.
            if (device.device_model.model_type==0) {

                //无线

                if (device.device_info.device_status == 2) {
                    //离线

                    SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");//设置日期格式
                    Date date = new Date();
                    String nowtime=df.format(date);
                    // The current time is formatted and then parsed back by StringToTimeLong, so
                    // nowTime comes in that helper's units, which the subtraction from
                    // device_acttime relies on.
                    Long nowTime = MonkeyUtil.StringToTimeLong(nowtime);
                    Long offlinetime=nowTime-device.device_info.device_acttime;
                    state="离线"+MonkeyUtil.formatDuring(offlinetime);

                } else {
                    //在线

                    //追踪状态
                     if (device.device_info.device_tracking==0) {
                         // device_next_time is appended exactly as the server sent it.
                         state="距离下次定位"+device.device_info.device_next_time;
                     }

                     else if (device.device_info.device_tracking==1){
                        state="准备追踪";
                     }

                     else if (device.device_info.device_tracking==2){
                        state="正在追踪";
                     }

                     else if (device.device_info.device_tracking==3){
                        state="等待关闭追踪";
                     }

                     else if (device.device_info.device_tracking==4){
                         state="等待更改工作模式";
                     }
                }
            } else {
                //有线
                SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");//设置日期格式
                Date date = new Date();
                String nowtime=df.format(date);
                Long nowTime = MonkeyUtil.StringToTimeLong(nowtime);

                // Wired devices: status 0 shows time since the last fix, 1 shows speed in km/h,
                // and 2 shows time since the last activity.
                if (device.device_info.device_status == 0) {
                    //静止
                    Long llsttime=nowTime-device.device_info.device_loctime;
                    state="静止"+MonkeyUtil.formatDuring(llsttime);
                } else if (device.device_info.device_status == 1){
                    //行驶
                    state="行驶中"+device.device_info.device_speed+"km/h";
                }else if (device.device_info.device_status == 2){
                    //离线
                    Long llsttime=nowTime-device.device_info.device_acttime;
                    state="离线"+MonkeyUtil.formatDuring(llsttime);
                }
            }

            //修改字体状态
            if (state.contains("离线")){
                // Any state containing the offline text is drawn red; every other state is grey.
                binding.txDeviceSpeed.setTextColor(Color.rgb(255,104,96));
            }else {
                binding.txDeviceSpeed.setTextColor(Color.rgb(148,156,166));
            }

            binding.txDeviceSpeed.setText(state);

        }else {

            //设备状态
            binding.txDeviceSpeed.setTextColor(Color.rgb(148,156,166));
            binding.txDeviceSpeed.setText("--");

        }

    }

    /**
     * The content view is set again on each call, and the window is pinned to the bottom of the
     * screen before showing.
     */
    private void showSet(){
        dialog.setContentView(device_view);
        Window dialogWindow=dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus also returns after closing the dialog or another screen, so without isFirst each
        // return would fetch again; later refreshes come from Refresh instead.
        if(isFirst && hasFocus) {
            inits(true);
            isFirst = false;
        }
    }

    public void inits(boolean is) {
        Devices.getInstance(is).detail(Device_id, new Success() {
            @Override
            public void success(JSONObject json) {

                JSONObject jsonObject = json.optJSONObject("data");
                // A new Device is built from the "data" object, replacing the old one before the
                // layout is redrawn.
                device = new Device(jsonObject);

                //初始化详情内容
                showDetails();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Changing the work mode only shows a message and sends no request.
            case R.id.btn_Change_mode_work:
                //更改工作模式
                showMsg("更改工作模式");

                break;
            case R.id.btn_device_operation:
                //解绑
                Cars.getInstance(true).unbind_device(String.valueOf(device.device_id), device.device_car_id, new Success() {
                    @Override
                    public void success(JSONObject json) {

                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        showMsg("解绑成功");

                        //刷新
                        Refresh();

                    }
                });

                break;
            case R.id.btn_device_set_canel:
                //取消
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                break;
        }
    }

    /**
     * Fetches the detail again with the same id and redraws through showDetails.
     */
    private void Refresh() {
        //刷新详情
        inits(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新
        if (requestCode==HttpFinals.DEVICEDETAILS_REQUEST){
            Refresh();
        }
    }
}
