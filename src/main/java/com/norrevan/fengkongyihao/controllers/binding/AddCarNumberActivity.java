/*
 * Lets the user enter or scan a device number, pick an install location and add a remark, then
 * hands the chosen device back to the calling screen. Saving checks, in order, that the number is
 * not empty, that a location was picked, and that no device in the caller's "list" extra already
 * has that name. Only then is the device's detail fetched, and it is returned only if no car is
 * bound to it. The scanner and the location picker report back through onActivityResult, which
 * fills the number field and the install code that saving reads.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityAddCarNumberBinding;
import com.norrevan.fengkongyihao.finals.Devices;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.Device;
import com.norrevan.fengkongyihao.zxing.CommonScanActivity;
import com.norrevan.fengkongyihao.finals.HttpFinals;
import com.norrevan.fengkongyihao.zxing.ScanManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddCarNumberActivity extends BActivity {

    private ActivityAddCarNumberBinding binding;
    /**
     * Result code handed to back() when a free device is returned to the caller; value 2.
     */
    private int AddDevice = 2;
    /**
     * Install location code; -1 means none chosen yet, and save refuses while it stays -1. It is
     * set from the picker's "LocationNumber" extra.
     */
    private int deviceInstall = -1;
    /**
     * Trimmed device number captured on save; addDevice reads it for the server lookup, so it must
     * be set before that call.
     */
    private String idnames;
    InputMethodManager manager;
    private String deviceRemark;
    private List<Device> list = new ArrayList<>();
    private String groupId;
    /**
     * Devices the caller has already attached; save compares each device_name with the typed
     * number to block duplicates.
     */
    private List<Device> TieCarlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        binding = (ActivityAddCarNumberBinding) setView(R.layout.activity_add_car_number);
        binding.setEvt(clicks);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//收起软键盘
        groupId = getIntent().getStringExtra("groupId");
        // Replaces the empty default list with the caller's devices.
        TieCarlist = (List<Device>) getIntent().getSerializableExtra("list");
        // Optional prefill of the number field when the caller passes "deviceNumber".
        if ( getIntent().getStringExtra("deviceNumber") != null ) {
            binding.etDeviceNumber.setText(getIntent().getStringExtra("deviceNumber"));
        }

    }

    /**
     * Fetches the detail for idnames. An empty device_car_id means the device is unbound, so the
     * remark and install code are copied onto it, fastjson serializes it, and it goes back under
     * "device" with result code AddDevice. Any other car id only shows the already-bound message.
     */
    private void addDevice() {
        Devices.getInstance(true).detail(idnames, new Success() {
            @Override
            public void success(JSONObject data) {
                JSONObject jsonObject = data.optJSONObject("data");
                Device device = new Device(jsonObject);
                if(device.device_car_id.equals("")){
                    device.setDevice_remark(deviceRemark);
                    device.setDevice_install(deviceInstall);
                    Bundle bundle = new Bundle();
                    bundle.putString("device", String.valueOf(JSON.toJSON(device)));
                    back(AddDevice, bundle);
                }else {
                    showMsg("该设备已经绑定车辆！");
                }

            }
        });

    }

    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View view) {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.btn_Scan://扫描
                    // Request code 1; onActivityResult accepts the scanned number only when the
                    // result code is also 1.
                    bundle.putString("type", "2");
                    bundle.putInt("ScanMode", ScanManager.ALL_MODE);
                    gotoActivity(CommonScanActivity.class, 1, bundle);
                    break;
                case R.id.btn_SelectInstallatLocation://选择安装位置
                    gotoActivity(SelectLocationActivity.class, HttpFinals.SELECTLOCATION);
                    break;
                case R.id.btn_save:
                    idnames = binding.etDeviceNumber.getText().toString().trim();
                    if ("".equals(idnames)) {
                        showMsg("设备号不能为空！");
                        return;
                    }
                    if ( deviceInstall == -1 ) {
                        showMsg("请选择安装位置！");
                        return;
                    }
                    deviceRemark = binding.etDeviceRemark.getText().toString().trim();
                    // An empty list skips the duplicate scan and goes straight to the lookup.
                    if(TieCarlist.size() > 0){
                        boolean isIntent = false;
                        // The loop does not stop early; it only raises the flag on any match.
                        // Example: names "A1" and "B2" with input "B2" set isIntent, so the lookup
                        // is skipped and a message is shown.
                        for (int j = 0; j < TieCarlist.size(); j++) {
                            if (TieCarlist.get(j).device_name.equals(idnames)){
                                isIntent = true;
                            }
                        }
                        if(!isIntent){
                            addDevice();
                        }else {
                            showMsg("已添加该设备！");
                        }
                    }else {
                        addDevice();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, for example from a cancelled picker, changes nothing.
        if (data != null) {
            if (requestCode == 1 && resultCode == 1) {
                binding.etDeviceNumber.setText(data.getStringExtra("DeviceNumber"));
            }else if (requestCode == HttpFinals.SELECTLOCATION && resultCode == HttpFinals.SELECTLOCATION){
                // The parsed code replaces -1, which lets save go on; the visible label comes from
                // "LocationName".
                deviceInstall =Integer.valueOf(data.getStringExtra("LocationNumber"));
                binding.txSelectInstallatLocation.setText(data.getStringExtra("LocationName"));
            }
        }
    }


    /**
     * Activity.onTouchEvent receives only touches that no view consumed, so tapping blank space
     * hides the keyboard of whichever view has focus.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 隐藏键盘
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

}
