/*
 * Shows a dialog sized to the screen for choosing a device's tracking interval in minutes. The
 * choices are presets of 1, 5 or 10 minutes, or a custom interval in hours and minutes picked
 * through a DateSecletMinute dialog. show preselects the option that matches the device's stored
 * tracking parameter by simulating a click on its row, so one click listener drives both the
 * highlight and trackMin. Custom picks come back through selected, which writes trackMin and the
 * hour and minute fields. Pressing set asks for confirmation, then passes trackMin to
 * ResultFrequency along with the device if that listener is registered, and otherwise to
 * ResultFrequencys.
 */
package com.norrevan.fengkongyihao.popu;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.models.DataCars;

import components.AlertDialog;
import components.CTextView;

public class PopupDeviceFrequency implements DateSecletMinute.DateSelected {
    private LinearLayout parentView;
    private Dialog mPopTop;
    private BActivity context;
    private ResultFrequency timeResult;
    private ResultFrequencys timeResults;
    /**
     * Interval in minutes to submit. The value 0 marks the custom row as chosen with no value yet,
     * which the set button rejects. show resets it to 10 each time.
     */
    private int trackMin = 10;
    private DateSecletMinute TimeControl;
    /**
     * Device from the latest show call; it is passed to the custom picker and to ResultFrequency.
     */
    private DataCars.CarDevicesBean devicesBean;

    @TargetApi(Build.VERSION_CODES.M)
    public PopupDeviceFrequency(BActivity cont) {
        this.context = cont;
        parentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_track_frequency, null
        );
        mPopTop = new Dialog(context, R.style.dialog10);
        TimeControl = new DateSecletMinute(context);
        TimeControl.setDateSelected(this);
        Window window = mPopTop.getWindow();
        Display display = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        int width = display.getWidth();
        int height = display.getHeight();
        // Content is laid out at the screen width and height read above, and the window is
        // centered.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
        mPopTop.setContentView(parentView, lp);
        window.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        mPopTop.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        View.OnClickListener click = new View.OnClickListener() {
            // Row currently marked as selected. It starts as the 10-minute row, so the first click
            // on a RelativeLayout unmarks that row.
            private RelativeLayout cview=(RelativeLayout) parentView.findViewById(R.id.Minute_10);
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // Any RelativeLayout click moves the selection mark. The old row's first child, a
                // CTextView, gets the unselected icon string and colorFontB; the clicked row's
                // child gets the selected icon string and btn_Blue. The row's own case below then
                // sets trackMin.
                if(v instanceof RelativeLayout){
                    CTextView otv = (CTextView)cview.getChildAt(0);
                    otv.setText(context.getResources().getString(R.string.unsel_dev_icon));
                   otv.setTextColor(context.getResources().getColor(R.color.colorFontB));

                    cview=(RelativeLayout)v;
                    CTextView ctv = (CTextView)cview.getChildAt(0);
                    ctv.setText(context.getResources().getString(R.string.sel_dev_icon));
                    ctv.setTextColor(context.getResources().getColor(R.color.btn_Blue));
                }

                switch (v.getId()) {
                    case R.id.btn_Back:
                        mPopTop.dismiss();
                        break;
                    case R.id.btn_close:
                        mPopTop.dismiss();
                        break;
                    case R.id.Minute_1:
                        trackMin = 1;
                        // The custom time field accepts taps only while the custom row is
                        // selected.
                        parentView.findViewById(R.id.tx_custom).setClickable(false);
                        break;
                    case R.id.Minute_5:
                        trackMin = 5;
                        parentView.findViewById(R.id.tx_custom).setClickable(false);
                        break;
                    case R.id.Minute_10:
                        trackMin = 10;
                        parentView.findViewById(R.id.tx_custom).setClickable(false);
                        break;
                    case R.id.Minute_custom:
                        // Custom stays at 0 until selected, or show, supplies a value.
                        trackMin = 0;
                        parentView.findViewById(R.id.tx_custom).setClickable(true);
                        break;
                    case R.id.tx_custom:
                        // Opens the picker seeded with the hours and minutes currently shown.
                        // Integer.valueOf parses "00" as 0, and both fields must hold integer text
                        // or it throws.
                        TimeControl.show(devicesBean, Integer.valueOf(
                                ((TextView) parentView.findViewById(R.id.tx_xiaoshi)).getText().toString()),
                                Integer.valueOf(
                                        ((TextView) parentView.findViewById(R.id.tx_fenzhong)).getText().toString()));
                        break;
                    case R.id.btn_Set:
                        // A zero interval, meaning custom was chosen but never filled in, shows a
                        // prompt instead of the confirmation.
                        if (trackMin != 0) {
                            AlertDialog alertDialog=new AlertDialog(context);
                            alertDialog.builder().setMsg("开启追踪非常耗电，确定要开启吗？")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                // The car card registers through setResultFrequency,
                                                // the tracking card through setResultFrequencys.
                                                // On any exception the dialog stays open.
                                                if (timeResult != null) {
                                                    timeResult.resultFrequency(devicesBean, trackMin);
                                                } else {
                                                    timeResults.resultFrequencys(trackMin);
                                                }
                                                mPopTop.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                        } else {
                            BActivity.showMsg("请设置定位时间！");
                        }
                        break;
                }

            }
        };
        // tx_custom starts out non-clickable, matching the default 10-minute selection.
        parentView.findViewById(R.id.tx_custom).setOnClickListener(click);
        parentView.findViewById(R.id.tx_custom).setClickable(false);
        parentView.findViewById(R.id.btn_Back).setOnClickListener(click);
        parentView.findViewById(R.id.btn_Set).setOnClickListener(click);
        parentView.findViewById(R.id.Minute_5).setOnClickListener(click);
        parentView.findViewById(R.id.Minute_custom).setOnClickListener(click);
        parentView.findViewById(R.id.Minute_1).setOnClickListener(click);
        parentView.findViewById(R.id.Minute_10).setOnClickListener(click);
        parentView.findViewById(R.id.btn_close).setOnClickListener(click);
    }

    /**
     * When present, device_tracking_params must be a decimal integer string or Integer.valueOf
     * throws. Null info, or a null or empty param, falls back to the 10-minute row.
     */
    public void show(DataCars.CarDevicesBean devices) {
        devicesBean=devices;
        trackMin=10;
        if (devicesBean.device_info!=null&&devicesBean.device_info.device_tracking_params!=null &&!devicesBean.device_info.device_tracking_params.equals("")) {
            if (Integer.valueOf(devicesBean.device_info.device_tracking_params)==1) {
                trackMin = 1;
                // performClick runs the shared listener, which moves the highlight and sets
                // trackMin itself.
                parentView.findViewById(R.id.Minute_1).performClick();
            } else  if (Integer.valueOf(devicesBean.device_info.device_tracking_params)==5) {
                trackMin = 5;
                parentView.findViewById(R.id.Minute_5).performClick();
            }else  if (Integer.valueOf(devicesBean.device_info.device_tracking_params)==10) {
                trackMin = 10;
                parentView.findViewById(R.id.Minute_10).performClick();
            }else{
                // The click sets trackMin to 0, so it must run before the parsed value is
                // assigned, or that value would be overwritten.
                parentView.findViewById(R.id.Minute_custom).performClick();
                trackMin=Integer.valueOf(devicesBean.device_info.device_tracking_params);
                Log.e("=====trackMin",trackMin+"");
                // Splits the total into hours and minutes: 45 shows 00 and 45, 90 shows 1 and 30,
                // and 120 shows 2 and 00. Minutes under ten are not zero-padded, so 7 shows as 7.
                if(trackMin<60){
                    ((TextView) parentView.findViewById(R.id.tx_xiaoshi)).setText("00");
                    ((TextView) parentView.findViewById(R.id.tx_fenzhong)).setText(""+trackMin);
                }else if((trackMin%60)>0){
                    ((TextView) parentView.findViewById(R.id.tx_xiaoshi)).setText(""+trackMin/60);
                    ((TextView) parentView.findViewById(R.id.tx_fenzhong)).setText(""+trackMin%60);
                }else{
                    ((TextView) parentView.findViewById(R.id.tx_xiaoshi)).setText(""+trackMin/60);
                    ((TextView) parentView.findViewById(R.id.tx_fenzhong)).setText("00");
                }
            }

        } else {
            parentView.findViewById(R.id.Minute_10).performClick();
        }
        mPopTop.show();
    }

    public void setResultFrequency(ResultFrequency tr) {
        this.timeResult = tr;
    }
    public void setResultFrequencys(ResultFrequencys tr) {
        this.timeResults = tr;
    }

    /**
     * Called back by DateSecletMinute with the picked total in minutes; the date string is not
     * used. The split matches show, so 150 gives hours 2 and minutes 30, and a nonzero trackMin
     * lets the set button proceed.
     */
    @Override
    public void selected(String date, int minute) {
        trackMin=minute;
        if(trackMin<60){
            ((TextView) parentView.findViewById(R.id.tx_xiaoshi)).setText("00");
            ((TextView) parentView.findViewById(R.id.tx_fenzhong)).setText(""+trackMin);
        }else if((trackMin%60)>0){
            ((TextView) parentView.findViewById(R.id.tx_xiaoshi)).setText(""+trackMin/60);
            ((TextView) parentView.findViewById(R.id.tx_fenzhong)).setText(""+trackMin%60);
        }else{
            ((TextView) parentView.findViewById(R.id.tx_xiaoshi)).setText(""+trackMin/60);
            ((TextView) parentView.findViewById(R.id.tx_fenzhong)).setText("00");
        }
    }

    /**
     * For callers that need the device along with the interval; when registered, it takes
     * precedence over ResultFrequencys.
     */
    public interface ResultFrequency {
        void resultFrequency(DataCars.CarDevicesBean devicesBean,int min);
    }
    /**
     * For callers that need only the interval; it is used when no ResultFrequency is registered.
     */
    public interface ResultFrequencys {
        void resultFrequencys(int min);

    }
}
