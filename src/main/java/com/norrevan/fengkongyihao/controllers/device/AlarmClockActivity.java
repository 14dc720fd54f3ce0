/*
 * Lets the user choose how many daily times (one to four) a device should use and set each one in
 * 15-minute steps, then sends them back to the caller. onCreate reads the Device from the intent
 * and shows one row per entry in the first list of its model_works. Choosing a count in
 * ShowLocationTimes rebuilds the rows through showItem. Tapping a row opens the shared TimePicker
 * dialog through ShowItem, which writes the picked time into that row's text. postDate reads those
 * row texts back, so the visible texts are the only store of the chosen times, and WeekTime
 * decides how many of them are sent.
 */
package com.norrevan.fengkongyihao.controllers.device;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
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
import com.norrevan.fengkongyihao.databinding.ActivityAlarmClockBinding;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.models.Device;

import java.util.ArrayList;
import java.util.List;

public class AlarmClockActivity extends BActivity {
    private ActivityAlarmClockBinding binding;

    private Device device;
    /**
     * Holds the row count as text; it feeds the count label and tells postDate how many row texts
     * to join.
     */
    private String WeekTime = "";   //定位次数
    /**
     * Built only in postDate: the row times joined by single spaces, e.g. "08:00 12:15".
     */
    private String Margs;  //定位时间
    /**
     * Last time string built by the confirm button; the same field is reused for every row.
     */
    private String time;
    private TimePicker timePicker;
    private TextView sure_btn, cancel_btn;
    /**
     * The dialog and its inflated view are created once in initTime and reused for every row that
     * is opened.
     */
    public Dialog dialog;
    public View showItemView;
    public LayoutInflater inflater;

    /**
     * Values shown by the minute spinner; index i shows i*15, so the picker's minute value becomes
     * an index 0–3 that sure_btn multiplies by 15.
     */
    String[] minuts = new String[]{"00", "15", "30", "45"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, false);
        initLoad(true);
        binding = (ActivityAlarmClockBinding) setView(R.layout.activity_alarm_clock);

        // Gives the layout the evt handler that routes every row and button click.
        binding.setEvt(evt);
        // Must run before any row can be tapped, since ShowItem uses the dialog and picker built
        // here.
        initTime();

        // The caller must supply the Device as the "device" serializable extra.
        device = (Device) getIntent().getSerializableExtra("device");
        // Only the first list of model_works is read: its size becomes the count and its entries
        // fill the rows in order. For example, ["08:00","20:30"] shows rows 1 and 2 with those
        // texts and a count of "2". A size above four still sets the count label but makes no row
        // visible.
        if (device.device_model.model_works.get(0) != null) {
            WeekTime = "" + device.device_model.model_works.get(0).size();
            binding.txLocationTimes.setText(WeekTime);
            if (device.device_model.model_works.get(0).size() == 1) {
                binding.ViewAlarmClock1.setVisibility(View.VISIBLE);
                binding.ReAlarmClock1.setVisibility(View.VISIBLE);

                binding.txAlarmClock1.setText(device.device_model.model_works.get(0).get(0));
            } else if (device.device_model.model_works.get(0).size() == 2) {
                binding.ViewAlarmClock1.setVisibility(View.VISIBLE);
                binding.ReAlarmClock1.setVisibility(View.VISIBLE);

                binding.ViewAlarmClock2.setVisibility(View.VISIBLE);
                binding.ReAlarmClock2.setVisibility(View.VISIBLE);

                binding.txAlarmClock1.setText(device.device_model.model_works.get(0).get(0));
                binding.txAlarmClock2.setText(device.device_model.model_works.get(0).get(1));
            } else if (device.device_model.model_works.get(0).size() == 3) {
                binding.ViewAlarmClock1.setVisibility(View.VISIBLE);
                binding.ReAlarmClock1.setVisibility(View.VISIBLE);

                binding.ViewAlarmClock2.setVisibility(View.VISIBLE);
                binding.ReAlarmClock2.setVisibility(View.VISIBLE);

                binding.ViewAlarmClock3.setVisibility(View.VISIBLE);
                binding.ReAlarmClock3.setVisibility(View.VISIBLE);

                binding.txAlarmClock1.setText(device.device_model.model_works.get(0).get(0));
                binding.txAlarmClock2.setText(device.device_model.model_works.get(0).get(1));
                binding.txAlarmClock3.setText(device.device_model.model_works.get(0).get(2));
            } else if (device.device_model.model_works.get(0).size() == 4) {
                binding.ViewAlarmClock1.setVisibility(View.VISIBLE);
                binding.ReAlarmClock1.setVisibility(View.VISIBLE);

                binding.ViewAlarmClock2.setVisibility(View.VISIBLE);
                binding.ReAlarmClock2.setVisibility(View.VISIBLE);

                binding.ViewAlarmClock3.setVisibility(View.VISIBLE);
                binding.ReAlarmClock3.setVisibility(View.VISIBLE);

                binding.ViewAlarmClock4.setVisibility(View.VISIBLE);
                binding.ReAlarmClock4.setVisibility(View.VISIBLE);

                binding.txAlarmClock1.setText(device.device_model.model_works.get(0).get(0));
                binding.txAlarmClock2.setText(device.device_model.model_works.get(0).get(1));
                binding.txAlarmClock3.setText(device.device_model.model_works.get(0).get(2));
                binding.txAlarmClock4.setText(device.device_model.model_works.get(0).get(3));
            }
        } else {
            // With a null first list the count is 0 and no row is made visible here.
            WeekTime = "0";
            binding.txLocationTimes.setText(WeekTime);
        }
    }

    private void initTime() {
        inflater = LayoutInflater.from(this);
        dialog = new Dialog(this, R.style.dialog);
        showItemView = inflater.inflate(R.layout.popup_time, null, false);
        timePicker = (TimePicker) showItemView.findViewById(R.id.timePicker);
        sure_btn = (TextView) showItemView.findViewById(R.id.sure_btn);
        cancel_btn = (TextView) showItemView.findViewById(R.id.cancel_btn);
        /*
        *时间选择器跟随系统的24小时制设置
        */
        timePicker.setIs24HourView(DateFormat.is24HourFormat(getApplicationContext()));
        // Only a starting value; ShowItem sets hour and minute again before each showing.
        timePicker.setCurrentHour(0);
        timePicker.setCurrentMinute(1);
        // Despite its name, this call limits the minute spinner to quarter hours.
        setNumberPickerTextSize(timePicker);
    }

    /**
     * 将分钟选择器限定为每15分钟一档
     */
    private void setNumberPickerTextSize(ViewGroup viewGroup) {
        List<NumberPicker> npList = findNumberPicker(viewGroup);
        if (npList != null) {
            for (NumberPicker mMinuteSpinner : npList) {
                // Finds the minute spinner by its resource name in View.toString, which includes
                // the id entry name, so the hour and AM/PM spinners keep their ranges.
                if (mMinuteSpinner.toString().contains("id/minute")) {
                    mMinuteSpinner.setMinValue(0);
                    // The max must drop to 3 before setDisplayedValues, because NumberPicker
                    // rejects a displayed array shorter than max − min + 1, and the minute spinner
                    // otherwise spans 0–59.
                    mMinuteSpinner.setMaxValue(minuts.length - 1);
                    mMinuteSpinner.setDisplayedValues(minuts);
                }
            }
        }
    }

    /**
     * 查找视图中的NumberPicker
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<>();
        View child = null;
        if (null != viewGroup) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    // Returns as soon as a nested LinearLayout yields pickers, so the result holds
                    // the pickers of the first such container found depth-first, not every picker
                    // in the tree. Other ViewGroup types are not searched.
                    List<NumberPicker> result = findNumberPicker((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }
        return npList;
    }

    /**
     * 点击定位次数
     */
    private void ShowLocationTimes() {
        // 设置内容
        final String[] items = {"1", "2", "3", "4"};
        // 创建构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 设置参数
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped index, so items[which] is "1" to "4".
                WeekTime = items[which];
                binding.txLocationTimes.setText(WeekTime);
                // showItem resets the shown rows to "00:00", so times picked earlier are
                // discarded.
                showItem(Integer.valueOf(items[which]));
            }
        });
        builder.create().show();
    }

    /**
     * 设定显示的定位时间
     */
    private void showItem(int count) {
        // Hides all four rows first, so lowering the count, e.g. from 4 to 2, removes rows 3 and
        // 4.
        binding.ViewAlarmClock1.setVisibility(View.GONE);
        binding.ReAlarmClock1.setVisibility(View.GONE);
        binding.ViewAlarmClock2.setVisibility(View.GONE);
        binding.ReAlarmClock2.setVisibility(View.GONE);
        binding.ViewAlarmClock3.setVisibility(View.GONE);
        binding.ReAlarmClock3.setVisibility(View.GONE);
        binding.ViewAlarmClock4.setVisibility(View.GONE);
        binding.ReAlarmClock4.setVisibility(View.GONE);

        if (count == 1) {
            binding.ViewAlarmClock1.setVisibility(View.VISIBLE);
            binding.ReAlarmClock1.setVisibility(View.VISIBLE);
            // Each shown row restarts at "00:00", a form ShowItem can parse back.
            binding.txAlarmClock1.setText("00:00");
        } else if (count == 2) {
            binding.ViewAlarmClock1.setVisibility(View.VISIBLE);
            binding.ReAlarmClock1.setVisibility(View.VISIBLE);

            binding.ViewAlarmClock2.setVisibility(View.VISIBLE);
            binding.ReAlarmClock2.setVisibility(View.VISIBLE);
            binding.txAlarmClock1.setText("00:00");
            binding.txAlarmClock2.setText("00:00");
        } else if (count == 3) {
            binding.ViewAlarmClock1.setVisibility(View.VISIBLE);
            binding.ReAlarmClock1.setVisibility(View.VISIBLE);

            binding.ViewAlarmClock2.setVisibility(View.VISIBLE);
            binding.ReAlarmClock2.setVisibility(View.VISIBLE);

            binding.ViewAlarmClock3.setVisibility(View.VISIBLE);
            binding.ReAlarmClock3.setVisibility(View.VISIBLE);
            binding.txAlarmClock1.setText("00:00");
            binding.txAlarmClock2.setText("00:00");
            binding.txAlarmClock3.setText("00:00");
        } else if (count == 4) {
            binding.ViewAlarmClock1.setVisibility(View.VISIBLE);
            binding.ReAlarmClock1.setVisibility(View.VISIBLE);

            binding.ViewAlarmClock2.setVisibility(View.VISIBLE);
            binding.ReAlarmClock2.setVisibility(View.VISIBLE);

            binding.ViewAlarmClock3.setVisibility(View.VISIBLE);
            binding.ReAlarmClock3.setVisibility(View.VISIBLE);

            binding.ViewAlarmClock4.setVisibility(View.VISIBLE);
            binding.ReAlarmClock4.setVisibility(View.VISIBLE);
            binding.txAlarmClock1.setText("00:00");
            binding.txAlarmClock2.setText("00:00");
            binding.txAlarmClock3.setText("00:00");
            binding.txAlarmClock4.setText("00:00");
        }
    }

    /**
     * 点击时间设置相应的时间
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void ShowItem(final int number, String times) {
        // Reuses the single dialog and view built in initTime.
        dialog.setContentView(showItemView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Expects the row text as "HH:MM": characters 0–1 are the hour and 3–4 the minutes. For
        // example, "08:30" gives hour 8 and minute index 2.
        timePicker.setHour(Integer.valueOf(times.substring(0, 2)));
        // Maps the minutes to a spinner index; values not on a quarter hour fall back to index 0,
        // shown as "00".
        if (Integer.valueOf(times.substring(3, 5)) == 0) {
            timePicker.setMinute(0);
        } else if (Integer.valueOf(times.substring(3, 5)) == 15) {
            timePicker.setMinute(1);
        } else if (Integer.valueOf(times.substring(3, 5)) == 30) {
            timePicker.setMinute(2);
        } else if (Integer.valueOf(times.substring(3, 5)) == 45) {
            timePicker.setMinute(3);
        } else {
            timePicker.setMinute(0);
        }
        dialog.show();

        // Both listeners are replaced on each opening, so confirming writes to the row number
        // passed to the latest ShowItem call.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing() && dialog != null) {
                    dialog.cancel();
                }
            }
        });
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // Hours 0–9 get a leading "0"; getHour returns 0–23 whether the picker shows 12-
                // or 24-hour time.
                if (timePicker.getHour() == 0 || timePicker.getHour() == 1 || timePicker.getHour() == 2 ||
                        timePicker.getHour() == 3 || timePicker.getHour() == 4 || timePicker.getHour() == 5 ||
                        timePicker.getHour() == 6 || timePicker.getHour() == 7 || timePicker.getHour() == 8 ||
                        timePicker.getHour() == 9) {
                    // Index 0 gives 0*15 = 0, so an extra "0" yields "00", while other indexes
                    // give 15, 30 or 45 directly. For example, hour 7 with index 3 gives "07:45",
                    // and hour 14 with index 0 gives "14:00".
                    if (timePicker.getMinute() == 0) {
                        time = "0" + timePicker.getHour() + ":" + timePicker.getMinute() * 15 + "0";
                    } else {
                        time = "0" + timePicker.getHour() + ":" + timePicker.getMinute() * 15;
                    }
                } else {
                    if (timePicker.getMinute() == 0) {
                        time = timePicker.getHour() + ":" + timePicker.getMinute() * 15 + "0";
                    } else {
                        time = timePicker.getHour() + ":" + timePicker.getMinute() * 15;
                    }
                }

                // The captured row number picks the text to update; the picked time lives only in
                // that text until postDate reads it.
                if (number == 1) {
                    binding.txAlarmClock1.setText(time);
                } else if (number == 2) {
                    binding.txAlarmClock2.setText(time);
                } else if (number == 3) {
                    binding.txAlarmClock3.setText(time);
                } else if (number == 4) {
                    binding.txAlarmClock4.setText(time);
                }
                if (dialog.isShowing() && dialog != null) {
                    dialog.cancel();
                }
            }
        });
    }

    private void postDate() {
        // Joins the texts of the first WeekTime rows with spaces. For any other count, e.g. "0",
        // no branch runs and Margs keeps its earlier value, or null if it was never set.
        if (Integer.valueOf(WeekTime) == 1) {
            Margs = binding.txAlarmClock1.getText().toString();
        } else if (Integer.valueOf(WeekTime) == 2) {
            Margs = binding.txAlarmClock1.getText().toString() + " " + binding.txAlarmClock2.getText().toString();
        } else if (Integer.valueOf(WeekTime) == 3) {
            Margs = binding.txAlarmClock1.getText().toString() + " " + binding.txAlarmClock2.getText().toString() + " " + binding.txAlarmClock3.getText().toString();
        } else if (Integer.valueOf(WeekTime) == 4) {
            Margs = binding.txAlarmClock1.getText().toString() + " " + binding.txAlarmClock2.getText().toString() + " " + binding.txAlarmClock3.getText().toString() + " " + binding.txAlarmClock4.getText().toString();
        }
        // Sends the count and the joined times under the keys "WeekTime" and "Margs" to
        // BActivity's back with code 1001.
        Bundle bundle = new Bundle();
        bundle.putString("WeekTime", WeekTime);
        bundle.putString("Margs", Margs);
        back(1001, bundle);
    }

    /**
     * Routes clicks by view id. btn_Back finishes without sending anything; only btn_Sure calls
     * postDate.
     */
    private EventClick evt = new EventClick() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void evtClick(View v) {
            switch (v.getId()) {
                case R.id.btn_Back:
                    finish();
                    break;
                case R.id.CT_AlarmClock:
                    ShowLocationTimes();
                    break;
                case R.id.Re_AlarmClock1:
                    // Each row passes its current text so the picker opens at that row's time.
                    ShowItem(1, binding.txAlarmClock1.getText().toString());
                    break;
                case R.id.Re_AlarmClock2:
                    ShowItem(2, binding.txAlarmClock2.getText().toString());
                    break;
                case R.id.Re_AlarmClock3:
                    ShowItem(3, binding.txAlarmClock3.getText().toString());
                    break;
                case R.id.Re_AlarmClock4:
                    ShowItem(4, binding.txAlarmClock4.getText().toString());
                    break;
                case R.id.btn_Sure:
                    postDate();
                    break;
            }
        }
    };
}
