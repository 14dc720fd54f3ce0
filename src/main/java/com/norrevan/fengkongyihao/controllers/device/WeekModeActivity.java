/*
 * Edits a device's weekly schedule, a time of day in quarter-hour steps plus a set of weekdays,
 * and returns both to the caller. onCreate seeds WeekTime and seven day flags from the Device
 * passed in the intent. The Choose methods keep each flag and its icon in step, and the click
 * handler toggles them. ShowItem opens a time picker whose minute column is cut down to four
 * quarter values and writes the chosen time back into WeekTime. postDate packs WeekTime and the
 * selected day labels into a bundle for back with code 1002.
 */
package com.norrevan.fengkongyihao.controllers.device;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityWeekModeBinding;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.models.Device;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WeekModeActivity extends BActivity {

    private ActivityWeekModeBinding binding;

    /**
     * Current schedule time as "HH:mm"; ShowItem parses it by fixed character positions, so it
     * must keep two-digit hours and minutes.
     */
    private String WeekTime;
    /**
     * Space-separated day labels built by postDate from the selected flags.
     */
    private String Margs = "";
    /**
     * Day flags Week1 to Week7 for Monday to Sunday, where 0 means selected and 1 means not
     * selected, the values the Choose methods write.
     */
    private int Week1 = 1;
    private int Week2 = 1;
    private int Week3 = 1;
    private int Week4 = 1;
    private int Week5 = 1;
    private int Week6 = 1;
    private int Week7 = 1;
    private Device device;

    /**
     * 时间选择相关
     */
    public LayoutInflater inflater;
    private TimePicker timePicker;
    public Dialog dialog;
    public View showItemView;
    private TextView sure_btn, cancel_btn;
    /**
     * Labels shown by the minute spinner; the picker's minute value becomes an index 0 to 3 into
     * this array, and the confirm handler multiplies it by 15.
     */
    String[] minuts = {"00", "15", "30", "45"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, false);
        initLoad(true);
        binding = (ActivityWeekModeBinding) setView(R.layout.activity_week_mode);

        binding.setEvt(evt);
        initTime();

        // Expects a Device extra under "device". Entry 2 of model_works, when it has exactly two
        // items, holds the time as item 0 and the day text as item 1.
        device = (Device) getIntent().getSerializableExtra("device");
        if (device.device_model.model_works.get(2) != null && device.device_model.model_works.get(2).size() == 2) {
            WeekTime = device.device_model.model_works.get(2).get(0);
            binding.txSelectTime.setText(WeekTime);
            // A day is selected if the day text contains its digit or its Chinese label; for
            // example "1 3" selects Monday and Wednesday and leaves the rest unselected.
            if (device.device_model.model_works.get(2).get(1).toString().contains("1") || device.device_model.model_works.get(2).get(1).toString().contains("周一")) {
                ChooseMonday(0);
            } else {
                ChooseMonday(1);
            }
            if (device.device_model.model_works.get(2).get(1).toString().contains("2") || device.device_model.model_works.get(2).get(1).toString().contains("周二")) {
                ChooseTuesday(0);
            } else {
                ChooseTuesday(1);
            }
            if (device.device_model.model_works.get(2).get(1).toString().contains("3") || device.device_model.model_works.get(2).get(1).toString().contains("周三")) {
                ChooseWednesday(0);
            } else {
                ChooseWednesday(1);
            }
            if (device.device_model.model_works.get(2).get(1).toString().contains("4") || device.device_model.model_works.get(2).get(1).toString().contains("周四")) {
                ChooseThursday(0);
            } else {
                ChooseThursday(1);
            }
            if (device.device_model.model_works.get(2).get(1).toString().contains("5") || device.device_model.model_works.get(2).get(1).toString().contains("周五")) {
                ChooseFriday(0);
            } else {
                ChooseFriday(1);
            }
            if (device.device_model.model_works.get(2).get(1).toString().contains("6") || device.device_model.model_works.get(2).get(1).toString().contains("周六")) {
                ChooseSaturday(0);
            } else {
                ChooseSaturday(1);
            }
            if (device.device_model.model_works.get(2).get(1).toString().contains("7") || device.device_model.model_works.get(2).get(1).toString().contains("周日")) {
                ChooseSunday(0);
            } else {
                ChooseSunday(1);
            }
        } else {
            // Without a stored weekly entry, the time starts at midnight and every day starts
            // unselected.
            WeekTime = "00:00";
            ChooseMonday(1);
            ChooseTuesday(1);
            ChooseWednesday(1);
            ChooseThursday(1);
            ChooseFriday(1);
            ChooseSaturday(1);
            ChooseSunday(1);
        }
    }

    /**
     * Builds the dialog, the inflated popup view and the picker once. It must run before ShowItem,
     * which reuses these objects on every open.
     */
    private void initTime() {
        inflater = LayoutInflater.from(this);
        dialog = new Dialog(this, R.style.dialog);
        showItemView = inflater.inflate(R.layout.popup_time, null, false);
        timePicker = (TimePicker) showItemView.findViewById(R.id.timePicker);
        sure_btn = (TextView) showItemView.findViewById(R.id.sure_btn);
        cancel_btn = (TextView) showItemView.findViewById(R.id.cancel_btn);
        // The 24-hour display follows the system setting, but the hour read back by getHour is
        // always 0 to 23.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(getApplicationContext()));
        timePicker.setCurrentHour(0);
        timePicker.setCurrentMinute(1);
        // TimePicker is itself a ViewGroup, so its inner spinners can be searched for directly.
        setNumberPickerTextSize((ViewGroup) timePicker);
    }

    private void setNumberPickerTextSize(ViewGroup viewGroup) {
        // Finds the picker's NumberPickers and reconfigures only the minute spinner, so its values
        // become the four indices of minuts.
        List<NumberPicker> npList = findNumberPicker(viewGroup);
        if (npList != null) {
            Iterator<NumberPicker> iterator = npList.iterator();
            while (iterator.hasNext()) {
                NumberPicker mMinuteSpinner = iterator.next();
                // Identifies the minute spinner by the resource id name that the View's toString
                // output includes.
                if (mMinuteSpinner.toString().contains("id/minute")) {
                    mMinuteSpinner.setMinValue(0);
                    // Range 0 to 3 matches the four entries of minuts, so setDisplayedValues gets
                    // exactly as many labels as values.
                    mMinuteSpinner.setMaxValue(minuts.length - 1);
                    mMinuteSpinner.setDisplayedValues(minuts);
                }
            }
        }
    }

    /**
     * Depth-first search for NumberPickers. Direct children are collected, but the first
     * LinearLayout child that yields any pickers has its result returned at once, without scanning
     * the remaining siblings.
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        List<NumberPicker> listNP = new ArrayList<>();
        if (null != viewGroup) {

            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    NumberPicker np = (NumberPicker) child;
                    listNP.add(np);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = this.findNumberPicker((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }

        return listNP;
    }

    /**
     * Click handler for the bound layout: back, confirm, open the time dialog, or toggle one of
     * the seven day rows.
     */
    private EventClick evt = new EventClick() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void evtClick(View view) {
            switch (view.getId()) {
                case R.id.btn_Back:
                    finish();
                    break;
                case R.id.btn_Sure:
                    postDate();
                    break;
                case R.id.CT_WeekClock:
                    ShowItem(WeekTime);
                    break;
                case R.id.Re_Week1:
                    // Each day row flips its flag: a selected day (0) becomes unselected, and any
                    // other value becomes selected.
                    if (Week1 == 0) {
                        ChooseMonday(1);
                    } else {
                        ChooseMonday(0);
                    }
                    break;
                case R.id.Re_Week2:
                    if (Week2 == 0) {
                        ChooseTuesday(1);
                    } else
                        ChooseTuesday(0);
                    break;
                case R.id.Re_Week3:
                    if (Week3 == 0) {
                        ChooseWednesday(1);
                    } else
                        ChooseWednesday(0);
                    break;
                case R.id.Re_Week4:
                    if (Week4 == 0) {
                        ChooseThursday(1);
                    } else
                        ChooseThursday(0);
                    break;
                case R.id.Re_Week5:
                    if (Week5 == 0) {
                        ChooseFriday(1);
                    } else
                        ChooseFriday(0);
                    break;
                case R.id.Re_Week6:
                    if (Week6 == 0) {
                        ChooseSaturday(1);
                    } else
                        ChooseSaturday(0);
                    break;
                case R.id.Re_Week7:
                    if (Week7 == 0) {
                        ChooseSunday(1);
                    } else
                        ChooseSunday(0);
                    break;
            }
        }
    };

    /**
     * Sets Monday's flag and icon together. Passing 0 selects it with the selected icon in blue,
     * and any other value unselects it with the unselected icon and the plain font color.
     */
    private void ChooseMonday(int i) {
        if (i == 0) {
            Week1 = 0;
            binding.CTWeek1.setText(getResources().getString(R.string.sel_dev_icon));
            binding.CTWeek1.setTextColor(getResources().getColor(R.color.btn_Blue));
        } else {
            Week1 = 1;
            binding.CTWeek1.setText(getResources().getString(R.string.unsel_dev_icon));
            binding.CTWeek1.setTextColor(getResources().getColor(R.color.colorFontB));
        }
    }

    /**
     * Same pattern as ChooseMonday, applied to Week2 and CTWeek2.
     */
    private void ChooseTuesday(int i) {
        if (i == 0) {
            Week2 = 0;
            binding.CTWeek2.setText(getResources().getString(R.string.sel_dev_icon));
            binding.CTWeek2.setTextColor(getResources().getColor(R.color.btn_Blue));
        } else {
            Week2 = 1;
            binding.CTWeek2.setText(getResources().getString(R.string.unsel_dev_icon));
            binding.CTWeek2.setTextColor(getResources().getColor(R.color.colorFontB));
        }
    }

    /**
     * Same pattern as ChooseMonday, applied to Week3 and CTWeek3.
     */
    private void ChooseWednesday(int i) {
        if (i == 0) {
            Week3 = 0;
            binding.CTWeek3.setText(getResources().getString(R.string.sel_dev_icon));
            binding.CTWeek3.setTextColor(getResources().getColor(R.color.btn_Blue));
        } else {
            Week3 = 1;
            binding.CTWeek3.setText(getResources().getString(R.string.unsel_dev_icon));
            binding.CTWeek3.setTextColor(getResources().getColor(R.color.colorFontB));
        }
    }

    /**
     * Same pattern as ChooseMonday, applied to Week4 and CTWeek4.
     */
    private void ChooseThursday(int i) {
        if (i == 0) {
            Week4 = 0;
            binding.CTWeek4.setText(getResources().getString(R.string.sel_dev_icon));
            binding.CTWeek4.setTextColor(getResources().getColor(R.color.btn_Blue));
        } else {
            Week4 = 1;
            binding.CTWeek4.setText(getResources().getString(R.string.unsel_dev_icon));
            binding.CTWeek4.setTextColor(getResources().getColor(R.color.colorFontB));
        }
    }

    /**
     * Same pattern as ChooseMonday, applied to Week5 and CTWeek5.
     */
    private void ChooseFriday(int i) {
        if (i == 0) {
            Week5 = 0;
            binding.CTWeek5.setText(getResources().getString(R.string.sel_dev_icon));
            binding.CTWeek5.setTextColor(getResources().getColor(R.color.btn_Blue));
        } else {
            Week5 = 1;
            binding.CTWeek5.setText(getResources().getString(R.string.unsel_dev_icon));
            binding.CTWeek5.setTextColor(getResources().getColor(R.color.colorFontB));
        }
    }

    /**
     * Same pattern as ChooseMonday, applied to Week6 and CTWeek6.
     */
    private void ChooseSaturday(int i) {
        if (i == 0) {
            Week6 = 0;
            binding.CTWeek6.setText(getResources().getString(R.string.sel_dev_icon));
            binding.CTWeek6.setTextColor(getResources().getColor(R.color.btn_Blue));
        } else {
            Week6 = 1;
            binding.CTWeek6.setText(getResources().getString(R.string.unsel_dev_icon));
            binding.CTWeek6.setTextColor(getResources().getColor(R.color.colorFontB));
        }
    }

    /**
     * Same pattern as ChooseMonday, applied to Week7 and CTWeek7.
     */
    private void ChooseSunday(int i) {
        if (i == 0) {
            Week7 = 0;
            binding.CTWeek7.setText(getResources().getString(R.string.sel_dev_icon));
            binding.CTWeek7.setTextColor(getResources().getColor(R.color.btn_Blue));
        } else {
            Week7 = 1;
            binding.CTWeek7.setText(getResources().getString(R.string.unsel_dev_icon));
            binding.CTWeek7.setTextColor(getResources().getColor(R.color.colorFontB));
        }
    }

    /***
     * 时间的选择
     * @param time 当前时间，格式 HH:mm
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void ShowItem(String time) {
        // The same inflated view is set as content on each open, so the picker keeps its state
        // between openings.
        dialog.setContentView(showItemView);
        dialog.getWindow().setGravity(Gravity.CENTER);

        // The hour comes from the first two characters, for example "08:30" gives 8.
        timePicker.setHour(Integer.valueOf(time.substring(0, 2)));

        // Minutes are mapped back to spinner indices: 00 to 0, 15 to 1, 30 to 2, 45 to 3. Any
        // other minute value falls back to index 0.
        if (Integer.valueOf(time.substring(3, 5)) == 0) {
            timePicker.setMinute(0);
        } else if (Integer.valueOf(time.substring(3, 5)) == 15) {
            timePicker.setMinute(1);
        } else if (Integer.valueOf(time.substring(3, 5)) == 30) {
            timePicker.setMinute(2);
        } else if (Integer.valueOf(time.substring(3, 5)) == 45) {
            timePicker.setMinute(3);
        } else {
            timePicker.setMinute(0);
        }
        dialog.show();
        // New listeners replace the earlier ones each time the dialog opens, so only the latest
        // pair is active.
        cancel_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog.isShowing() && dialog != null) {
                    dialog.cancel();
                }
            }
        });
        sure_btn.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // 显示时间设置
                if (timePicker.getHour() == 0 || timePicker.getHour() == 1 || timePicker.getHour() == 2 || timePicker.getHour() == 3 || timePicker.getHour() == 4 || timePicker.getHour() == 5 || timePicker.getHour() == 6 || timePicker.getHour() == 7 || timePicker.getHour() == 8 || timePicker.getHour() == 9) {
                    if (timePicker.getMinute() == 0) {
                        // Index 0 gives 0 times 15, which is 0, plus "0", so hour 7 becomes
                        // "07:00".
                        WeekTime = "0" + timePicker.getHour() + ":" + timePicker.getMinute() * 15 + "0";
                    } else {
                        // Non-zero indices already give two digits, so hour 7 with index 2 becomes
                        // "07:30".
                        WeekTime = "0" + timePicker.getHour() + ":" + timePicker.getMinute() * 15;
                    }
                } else {
                    if (timePicker.getMinute() == 0) {
                        // Hour 14 with index 0 becomes "14:00"; with index 3 it becomes "14:45".
                        WeekTime = timePicker.getHour() + ":" + timePicker.getMinute() * 15 + "0";
                    } else {
                        WeekTime = timePicker.getHour() + ":" + timePicker.getMinute() * 15;
                    }
                }
                binding.txSelectTime.setText(WeekTime);
                //关闭提示框
                if (dialog.isShowing() && dialog != null) {
                    dialog.cancel();
                }
            }
        });

    }

    /**
     * Appends the label of each selected day with a leading space, from Monday to Sunday; for
     * example, Monday and Friday selected gives " 周一 周五".
     */
    private void postDate() {
        if (Week1 == 0) {
            Margs = " 周一";
        }
        if (Week2 == 0) {
            Margs = Margs + " 周二";
        }
        if (Week3 == 0) {
            Margs = Margs + " 周三";
        }
        if (Week4 == 0) {
            Margs = Margs + " 周四";
        }
        if (Week5 == 0) {
            Margs = Margs + " 周五";
        }
        if (Week6 == 0) {
            Margs = Margs + " 周六";
        }
        if (Week7 == 0) {
            Margs = Margs + " 周日";
        }
        Bundle bundle = new Bundle();
        bundle.putString("WeekTime", WeekTime);
        bundle.putString("Margs", Margs);
        // Hands the time and the day labels to back together with code 1002.
        back(1002, bundle);
    }
}
