/*
 * Wraps a 24-hour `TimePicker` in a dialog used to pick a duration in hours and minutes. `show`
 * presets the picker from the caller. It can also shrink the hour column to a limit read from the
 * device model, by finding the picker's inner `NumberPicker` and replacing its values. A change
 * listener keeps `hour` and `Minute` current. The sure button reports both a text form and the
 * total in minutes, and cancel only closes the dialog.
 */
package com.norrevan.fengkongyihao.popu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.PopupMinuteBinding;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.models.DataCars;

import java.util.ArrayList;
import java.util.List;

public class DateSecletMinute implements EventClick {
    private PopupMinuteBinding binding;
    private Dialog dialog;
    private int hour;
    private int Minute;
    private DataCars.CarDevicesBean devicesBean;
    private DateSelected dateSelected;

    public interface DateSelected {
        void selected(String date,int minutes);
    }

    public void setDateSelected(DateSelected ds) {
        dateSelected = ds;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public DateSecletMinute(BActivity context) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_minute, null);
        binding = DataBindingUtil.bind(view);

        binding.dateTimePicker.setIs24HourView(true);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        binding.setEvt(this);

    }

    /**
     * The number of hour entries offered. It stays 24 until `show` derives a limit from the device
     * model.
     */
    int setHour=24;
    @SuppressLint("WrongConstant")
    private void setNumberPickerTextSize(ViewGroup viewGroup) {
        List<NumberPicker> npList = findNumberPicker(viewGroup);
        if (npList != null) {
            for (NumberPicker mMinuteSpinner : npList) {
                if(mMinuteSpinner.toString().contains("id/hour")) {
                    mMinuteSpinner.setMinValue(0);
                    mMinuteSpinner.setMaxValue(hours.length-1);
                    mMinuteSpinner.setDisplayedValues(hours);
                }
            }
        }
    }

    /**
     * The default labels 0..23 match `setHour`'s default of 24 entries.
     */
    String[] hours =new String[]{"0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23"};
    /**
     * Walks the tree depth-first and recurses only into `LinearLayout` children. The first nested
     * non-empty result is returned at once, so pickers in later siblings are not collected.
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<>();
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                final View child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = findNumberPicker((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }
        return npList;
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public void show(DataCars.CarDevicesBean devices,int sethours, int minute) {
        devicesBean=devices;
        Log.e("======de=",devicesBean.toString());
        if( devicesBean.device_model.model_works!=null
        && devicesBean.device_model.model_works.size()>3) {
            if (devicesBean.device_model.model_works.get(3) != null
                    && devicesBean.device_model.model_works.get(3).size() > 0) {
                // Entry 3 of `model_works` is read as minutes and turned into whole hours, never
                // below 1. For example, "150" gives 2, which offers hours 0 and 1, while "30"
                // gives 0, raised to 1, which offers only "0". Non-numeric text makes
                // `Integer.valueOf` throw `NumberFormatException`.
                setHour = Math.max(1, Integer.valueOf(devicesBean.device_model.model_works.get(3).get(0)) / 60);
                hours = new String[setHour];
                for (Integer i = 0; i <= setHour-1; i++) {
                    hours[i] = i.toString();
                }
                setNumberPickerTextSize(binding.dateTimePicker);
                Log.e("=======setHour", "" + setHour);
            }
        }
        // `TimePicker.setHour` and `setMinute` exist from API 23, which is why this method and the
        // constructor carry `@RequiresApi(M)`.
        binding.dateTimePicker.setHour(sethours);
        binding.dateTimePicker.setMinute(minute);
        // The preset stands until the picker is turned.
        hour = sethours;
        Minute = minute;
        // From here on, each turn of the picker overwrites the preset.
        binding.dateTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                hour = hourOfDay;
                Minute = minute;
            }
        });
        if (dialog != null)
            dialog.show();

    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void evtClick(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                if (dateSelected != null)
                    dateSelected.selected(hour+"小时"+Minute+"分钟",hour*60+Minute);
                hide();
                break;
            case R.id.cancel_btn:
                hide();
                break;
        }
    }

}
