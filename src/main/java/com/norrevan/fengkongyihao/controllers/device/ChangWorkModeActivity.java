/*
 * Lets the user switch a device between daily alarm-clock positioning (work code 0) and weekly
 * positioning (work code 2), edit each mode's settings, and submit the choice. The Device arrives
 * as an intent extra; on the first window focus inits fetches fresh detail and showDetails fills
 * the labels and selects the current mode. The settings buttons open AlarmClockActivity (request
 * 1001) or WeekModeActivity (request 1002), and their results overwrite the shared string fields.
 * The confirm dialog turns those fields into Margs for the chosen Mworks, and postWorkMode sends
 * them.
 */
package com.norrevan.fengkongyihao.controllers.device;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityChangWorkModeBinding;
import com.norrevan.fengkongyihao.finals.Devices;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.Device;

import components.AlertDialog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ChangWorkModeActivity extends BActivity {
    private ActivityChangWorkModeBinding binding;
    private Device device;
    /**
     * Work code sent to new_setup; SelectMode and onActivityResult only ever assign 0 (daily
     * points) or 2 (weekly).
     */
    private int Mworks = 0;          //设置的类型
    /**
     * Built only in the confirm dialog's positive click, just before postWorkMode reads it.
     */
    private String Margs = "";        //设置的参数
    /**
     * Stays empty until AlarmClockActivity returns; the btn_AlarmClock branch uses that emptiness
     * to decide whether to rebuild the daily list before opening the settings page.
     */
    private String AlarmClockTime = "";  //每天定位次数
    /**
     * Space-prefixed list of daily times; for example a daily list ["08:00","20:00"] becomes "
     * 08:00 20:00" in showDetails.
     */
    private String AlarmClockContent = "";
    /**
     * Taken from element 0 of model_works index 2.
     */
    private String WeekTime = "";        //每周定位时间
    /**
     * Space-prefixed day names such as " 周一 周三", parsed back into digits when the change is
     * confirmed.
     */
    private String WeekContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, false);
        initLoad(true);
        binding = (ActivityChangWorkModeBinding) setView(R.layout.activity_chang_work_mode);
        binding.setEvt(evt);
        // Callers must supply a Device under "device"; the log lines below dereference its
        // device_model straight away.
        device = (Device) getIntent().getSerializableExtra("device");
        Log.e("======当前的类型", device.device_model.model_current_work + "");
        Log.e("======参数", device.device_model.model_works.toString());
        Log.e("======模式", device.device_model.model_works_mode.toString());
    }

    /**
     * Window focus returns after dialogs and child activities too, so this flag limits the detail
     * fetch to the first focus gain.
     */
    private boolean isFirst = true;

    /**
     * 界面所有的加载再此执行
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFirst) {
            inits(true);
            isFirst = false;
        }
    }

    /**
     * 重新获取设备详细信息
     *
     * @param initLoad 传给Devices.getInstance的参数
     */
    public void inits(boolean initLoad) {
        // Only the success path is handled here; the callback replaces device with one built from
        // the response's "data" object, then refreshes the screen.
        Devices.getInstance(initLoad).detail(device.device_id + "", new Success() {
            @Override
            public void success(JSONObject resp) {
                JSONObject data = resp.optJSONObject("data");
                device = new Device(data);
                showDetails();
            }
        });
    }

    /**
     * 数据处理
     */
    private void showDetails() {
        Mworks = device.device_model.model_current_work;
        // Entries are numeric strings: "0" reveals the alarm-clock row and "2" the weekly row;
        // other values are ignored, so rows keep their layout visibility.
        for (int i = 0; i < device.device_model.model_works_mode.size(); i++) {
            if (Integer.valueOf(device.device_model.model_works_mode.get(i)) == 0) {
                binding.LinAlarmClock.setVisibility(View.VISIBLE);

            }
            if (Integer.valueOf(device.device_model.model_works_mode.get(i)) == 2) {
                binding.LinWeek.setVisibility(View.VISIBLE);

            }
        }
        // Only current work 2 selects the weekly row; any other value, including 1, falls back to
        // alarm-clock mode.
        if (device.device_model.model_current_work==2) {
            SelectMode(1);
        } else {
            SelectMode(0);
        }
        // Index 2 is read below as well, so model_works must hold at least three entries; only a
        // null entry at index 2 is tolerated.
        for (int i = 0; i < device.device_model.model_works.get(0).size(); i++) {
            AlarmClockContent += " " + device.device_model.model_works.get(0).get(i);      //定位时间
        }

        if (device.device_model.model_works.get(2) != null) {
            if (device.device_model.model_works.get(2).size() > 0) {
                if (device.device_model.model_works.get(2).get(0) != null) {
                    WeekTime = device.device_model.model_works.get(2).get(0);     //每周定位时间
                }
                // Day digits 1 to 7 map to Monday through Sunday. For example "1,3" gives " 周一
                // 周三". The checks read element 1 and run only when that element exists.
                if (device.device_model.model_works.get(2).size() > 1) {
                    if (device.device_model.model_works.get(2).get(1).toString().contains("1")) {
                        WeekContent += " 周一";
                    }
                    if (device.device_model.model_works.get(2).get(1).toString().contains("2")) {
                        WeekContent += " 周二";
                    }
                    if (device.device_model.model_works.get(2).get(1).toString().contains("3")) {
                        WeekContent += " 周三";
                    }
                    if (device.device_model.model_works.get(2).get(1).toString().contains("4")) {
                        WeekContent += " 周四";
                    }
                    if (device.device_model.model_works.get(2).get(1).toString().contains("5")) {
                        WeekContent += " 周五";
                    }
                    if (device.device_model.model_works.get(2).get(1).toString().contains("6")) {
                        WeekContent += " 周六";
                    }
                    if (device.device_model.model_works.get(2).get(1).toString().contains("7")) {
                        WeekContent += " 周日";
                    }
                }
            }
        }
        binding.txWeek.setText("定位：" + WeekTime + WeekContent);
        // The count shown is the size of the daily list, e.g. two times gives "每天定位2次：".
        binding.txAlarmClock.setText("每天定位" + device.device_model.model_works.get(0).size() + "次：" + AlarmClockContent);

    }

    /**
     * @param Mwoek 设置的类型 0 定点定位，1 每周定位
     */
    private void SelectMode(int Mwoek) {
        // Any non-zero argument selects weekly mode and stores code 2. The chosen row gets the
        // selected icon and blue text, and its settings button is enabled, while the other row is
        // greyed and its button disabled, so only the active mode's settings can be opened.
        if (Mwoek == 0) {
            Mworks = 0;
            binding.CTtxAlarmClock.setText(getResources().getString(R.string.sel_dev_icon));
            binding.CTtxAlarmClock.setTextColor(getResources().getColor(R.color.btn_Blue));
            binding.txAlarmClock.setTextColor(getResources().getColor(R.color.colorFontA));
            binding.btnAlarmClock.setEnabled(true);                                        //启用改变定位模式
            binding.CTtxWeek.setText(getResources().getString(R.string.unsel_dev_icon));
            binding.CTtxWeek.setTextColor(getResources().getColor(R.color.colorFontB));
            binding.txWeek.setTextColor(getResources().getColor(R.color.colorFontB));
            binding.btnWeek.setEnabled(false);
        } else {
            Mworks = 2;
            binding.CTtxWeek.setText(getResources().getString(R.string.sel_dev_icon));
            binding.CTtxWeek.setTextColor(getResources().getColor(R.color.btn_Blue));
            binding.txWeek.setTextColor(getResources().getColor(R.color.colorFontA));
            binding.btnWeek.setEnabled(true);                                  //启用改变每周定位模式
            binding.CTtxAlarmClock.setText(getResources().getString(R.string.unsel_dev_icon));
            binding.CTtxAlarmClock.setTextColor(getResources().getColor(R.color.colorFontB));
            binding.txAlarmClock.setTextColor(getResources().getColor(R.color.colorFontB));
            binding.btnAlarmClock.setEnabled(false);
        }
    }

    /**
     * 点击事件处理
     */
    private EventClick evt = new EventClick() {
        @Override
        public void evtClick(View view) {
            // A fresh Bundle per click, filled only by the two settings branches.
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.btn_Back://返回
                    finish();
                    break;
                case R.id.CT_AlarmClock://闹钟点定位模式选择
                    SelectMode(0);
                    break;
                case R.id.btn_Sure://确定更改
                    showSureDialog();
                    break;
                case R.id.btn_AlarmClock://闹钟点时间设置
                    if (AlarmClockTime.toString().equals("")) {            //尚未在设置页面修改过，直接传当前设备
                        bundle.putSerializable("device", device);
                    } else {
                        // Spaces become commas before splitting, and the resulting list replaces
                        // index 0 so the settings page opens with the times last returned.
                        // Arrays.asList gives a fixed-size list.
                        List<String> Alarys1 = Arrays.asList(AlarmClockContent.replace(" ", ",").split(","));
                        device.device_model.model_works.set(0, Alarys1);                  //用已修改的闹钟定位时间替换后台返回的数据
                        bundle.putSerializable("device", device);
                    }
                    Log.e("======;", device.device_model.model_works.get(0).toString());
                    gotoActivity(AlarmClockActivity.class, 1001, bundle);  //进入闹钟版设置页面
                    break;
                case R.id.CT_Week://周定位模式选择
                    SelectMode(1);
                    break;
                case R.id.btn_Week://周定位时间设置
                    if (WeekContent.toString().equals("")) {                //没有周定位日期，直接传当前设备
                        bundle.putSerializable("device", device);
                    } else {
                        // set does not grow a list, so model_works index 2 must already hold at
                        // least two entries; the days go in comma form, e.g. " 周一 周三" becomes
                        // ",周一,周三".
                        device.device_model.model_works.get(2).set(0, WeekTime);
                        device.device_model.model_works.get(2).set(1, WeekContent.replace(" ", ","));
                        bundle.putSerializable("device", device);
                    }
                    gotoActivity(WeekModeActivity.class, 1002, bundle);   //进入周定位模式设置页面
                    break;
            }
        }
    };

    /**
     * 从其他地方返回到该页面调用
     *
     * @param requestCode onActivityResult对应的request_code
     * @param resultCode  返回的result_code
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when a child closes without setting a result, leaves all fields
        // unchanged.
        if (data != null) {
            // Both codes must match. Only Mworks changes here; the row highlighting from
            // SelectMode is left as it was.
            if (requestCode == 1001 && resultCode == 1001) {    //设置点定位 点设置页面返回
                Mworks = 0;
                // The child returns the daily count under the "WeekTime" key and the times under
                // "Margs".
                AlarmClockTime = data.getStringExtra("WeekTime");
                AlarmClockContent = data.getStringExtra("Margs");
                binding.txAlarmClock.setText("每天定位" + AlarmClockTime + "次：" + AlarmClockContent);
            } else if (requestCode == 1002 && resultCode == 1002) {     //设置点定位 每周定位页面返回
                Mworks = 2;
                WeekTime = data.getStringExtra("WeekTime");
                WeekContent = data.getStringExtra("Margs");
                binding.txWeek.setText("定位：" + WeekTime + WeekContent);
            }
        }
    }

    /**
     * 创建dialog
     * 确定修改按钮
     * 回调函数中 先更据当前选择的定位模式处理返回的数据Margs，在回调函数中调度新建定位模式的方法
     */
    private void showSureDialog() {
        AlertDialog dialog = new AlertDialog(this).builder();
        dialog.setTitle("确定要更改吗？");
        dialog.setMsg("更改工作模式需要等下次设备上报定位点才会执行生效。");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Daily mode: spaces become semicolons, e.g. " 08:00 20:00" gives ";08:00;20:00".
                if (Mworks == 0) {
                    //点定位 及时定位和每天定位
                    Margs = AlarmClockContent.replace(" ", ";");
                } else {
                    // Weekly mode: WeekTime, a semicolon, then day digits in fixed
                    // Monday-to-Sunday order, each followed by a comma. With "09:00" and " 周一 周三"
                    // this builds "09:00;1,3," before trimming.
                    Margs = WeekTime + ";";
                    if (WeekContent.toString().contains("周一")) {
                        Margs += "1,";
                    }
                    if (WeekContent.toString().contains("周二")) {
                        Margs += "2,";
                    }
                    if (WeekContent.toString().contains("周三")) {
                        Margs += "3,";
                    }
                    if (WeekContent.toString().contains("周四")) {
                        Margs += "4,";
                    }
                    if (WeekContent.toString().contains("周五")) {
                        Margs += "5,";
                    }
                    if (WeekContent.toString().contains("周六")) {
                        Margs += "6,";
                    }
                    if (WeekContent.toString().contains("周日")) {
                        Margs += "7,";
                    }
                    // Drops the last character: the trailing comma, or the semicolon when no day
                    // matched, leaving just WeekTime.
                    Margs = Margs.substring(0, Margs.length() - 1);
                }
                postWorkMode();
            }
        });
        // Cancel has no action of its own.
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }

    /**
     * 更该设备定位模式
     */
    private void postWorkMode() {
        Log.e("=====Mworks", Mworks + "");
        Log.e("======Margs", Margs);
        // The id goes as a string together with the mode code and Margs; on success a message is
        // shown and back is called with 2001.
        Devices.getInstance(true).new_setup(device.device_id + "", Mworks, Margs, new Success() {
            @Override
            public void success(JSONObject resp) {
                showMsg("设置成功，请等待生效");
                back(2001);
            }
        });
    }
}
