/*
 * Takes a device number, typed or scanned, looks it up with the device detail request, and opens
 * DeviceDetailsActivity for the id the server returns. The save button and any keyboard editor
 * action both trim the input, reject it when empty, and call addDevice. Scanning opens
 * CommonScanActivity with request code 1, and a result code 1 puts its "DeviceNumber" into the
 * field. A touch that reaches the activity hides the keyboard.
 */
package com.norrevan.fengkongyihao.controllers.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityDeviceTestBinding;
import com.norrevan.fengkongyihao.finals.Devices;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.Device;
import com.norrevan.fengkongyihao.zxing.CommonScanActivity;

import org.json.JSONObject;

public class DeviceTestActivity extends BActivity implements TextView.OnEditorActionListener{

    private ActivityDeviceTestBinding binding;
    /**
     * Trimmed input, set just before each addDevice call, which reads it.
     */
    private String idnames;
    InputMethodManager manager;

    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View v) {

            Bundle bundle=new Bundle();
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.btn_save:
                    idnames=binding.etDeviceNumber.getText().toString().trim();
                    if ("".equals(idnames)){
                        showMsg("设备号不能为空！");
                    }else {
                        addDevice();
                    }
                    break;
                case R.id.btn_Scan:
                    bundle.putString("type","2");
                    bundle.putInt("ScanMode",768);
                    gotoActivity(CommonScanActivity.class,1,bundle);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true,true);
        binding=(ActivityDeviceTestBinding) setView(R.layout.activity_device_test);
        binding.setEvt(clicks);

        //键盘
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.etDeviceNumber.setOnEditorActionListener(this);

    }

    private void addDevice(){
        Devices.getInstance(true).detail(idnames, new Success() {
            @Override
            public void success(JSONObject json) {
                JSONObject jsonObject = json.optJSONObject("data");
                Device device = new Device(jsonObject);
                Bundle bundle=new Bundle();
                // Passes the server's device_id as a string, not the typed text, under the key
                // DeviceDetailsActivity reads.
                bundle.putString("Device_id",String.valueOf(device.device_id));
                gotoActivity(DeviceDetailsActivity.class,bundle);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan closed without result data returns here, leaving the field unchanged.
        if (data == null) {
            return;
        }
        //处理扫描结果（在界面上显示）
        if (requestCode == 1) {
            if (resultCode==1){
                String DeviceNumber=data.getStringExtra("DeviceNumber");
                binding.etDeviceNumber.setText(DeviceNumber);
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus()!=null && getCurrentFocus().getWindowToken() != null) {
                //收起键盘
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action, not only done, runs the lookup; returning false lets the default
        // handling continue.
        idnames=binding.etDeviceNumber.getText().toString().trim();
        if ("".equals(idnames)){
            showMsg("设备号不能为空！");
        }else {
            addDevice();
        }
        return false;
    }
}
