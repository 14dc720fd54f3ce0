/*
 * Drop-down popup for choosing a date range of at most 30 days, kept as "yyyy.MM.dd" strings in
 * startDate and endDate. The preset rows (today, yesterday, last week) set both dates directly.
 * The custom row enables the start and end fields, which open DateSecletAialog, and its selected()
 * callback writes the picked date to whichever side isStart names. The confirm button checks order
 * and span and then dismisses; the dismiss listener reports the range to TimeResult. A new popup
 * starts on the last-week range.
 */
package com.norrevan.fengkongyihao.popu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;

import components.CTextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PopupSelectTime implements DateSecletAialog.DateSelected {
    private PopupWindow mPopTop;
    private LinearLayout parentView;
    private TimeResult timeResult;
    private String startDate = "";
    private String endDate = "";
    private String[] selTitles = new String[]{"",""};
    /**
     * Date picker dialog that calls back selected() on this object.
     */
    private DateSecletAialog da;
    /**
     * Set by tapping the start or end field; it tells selected() which date to replace.
     */
    private boolean isStart = true;
    private BActivity activity;


    public PopupSelectTime(BActivity context) {
        activity = context;
        parentView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popup_seclect_time, null);

        da = new DateSecletAialog(context);
        da.setDateSelected(this);

        mPopTop = new PopupWindow(context);
        mPopTop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopTop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopTop.setContentView(parentView);
        initView();
    }

    /**
     * 比较两个日期 的大小
     *
     * @param DATE1 前一个日期
     * @param DATE2 后一个日期
     * @return 前一个日期比后一个晚返回1，早返回-1，相同或解析失败返回0
     */
    public static int compare_date(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy.MM.dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {

                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns whole days from fDate to oDate, truncated toward zero. The same day gives 0, the
     * last-week preset gives 7, and an earlier oDate gives a negative value. A null argument gives
     * -1, which counts as in range for every "> 30" or "<= 30" check here.
     */
    public static int getIntervalDays(Date fDate, Date oDate) {
        if (null == fDate || null == oDate) {
            return -1;
        }
        long intervalMilli = oDate.getTime() - fDate.getTime();
        // 24 * 60 * 60 * 1000 = 86,400,000 ms per day; the product stays within int range and is
        // widened for the long division.
        return (int) (intervalMilli / (24 * 60 * 60 * 1000));
    }

    /**
     * Repeats the confirm button's checks for dismissals that do not go through it. It returns
     * false when the start is later than the end, or when the end is more than 30 days after the
     * start. An unparsable date makes it return true, so the range is still reported.
     */
    private boolean isValidRange() {
        if (compare_date(startDate, endDate) > 0) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        try {
            return getIntervalDays(sdf.parse(startDate), sdf.parse(endDate)) <= 30;
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
    }

    private void initView() {
        // Seeds both dates with today before the listeners are attached; the end of this method
        // replaces them with the last-week default.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        Date today = Calendar.getInstance().getTime();
        String todayStr = format.format(today);

        startDate = todayStr;
        endDate = todayStr;

        parentView.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ordering is checked first and span second; each failure shows a message and
                // leaves the popup open.
                int ret = compare_date(startDate,endDate);
                if( ret > 0){
                    BActivity.showMsg("开始时间不能大于结束时间");
                }else{
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                    Date dateStart = null;
                    Date dateEnd = null;
                    try {
                        dateStart = sdf.parse(startDate);
                        dateEnd = sdf.parse(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A date that failed to parse stays null, so getIntervalDays returns -1 and
                    // the popup dismisses.
                    if( getIntervalDays(dateStart, dateEnd) > 30){
                        BActivity.showMsg("最大范围为30天！");
                    }else {
                        // Dismissing fires the dismiss listener, which reports the dates.
                        mPopTop.dismiss();
                    }
                }
            }
        });

        // Also runs on an outside touch. It reports the current dates only when they pass the
        // ordering and 30-day checks.
        mPopTop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != timeResult && isValidRange()) {
                    timeResult.result(startDate,endDate);
                }
            }
        });

        View.OnClickListener click = new View.OnClickListener() {
            // Tracks the option row whose first child shows the selected icon. It starts at
            // week_click, matching the last-week default set below.
            private RelativeLayout cview = (RelativeLayout) parentView.findViewById(R.id.week_click);
            @Override
            public void onClick(View view) {
                Date today = Calendar.getInstance().getTime();
                // Only RelativeLayout rows are option rows. The old row's icon text switches to
                // unselected, and the tapped row becomes cview and gets the selected icon; taps on
                // other views skip this.
                if( view instanceof RelativeLayout) {
                    CTextView otv = (CTextView)( cview.getChildAt(0));
                    otv.setText(activity.getResources().getString(R.string.unsel_dev_icon));
                    cview = (RelativeLayout)view;
                    CTextView tv = (CTextView) (cview.getChildAt(0));
                    tv.setText(activity.getResources().getString(R.string.sel_dev_icon));
                }
                switch (view.getId()) {
                    case R.id.today_click: {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                        String todayStr = format.format(today);
                        startDate = todayStr;
                        endDate = todayStr;
                        selTitles[0] = todayStr;
                        selTitles[1] = "";
                        ((TextView)parentView.findViewById(R.id.start_date)).setText(startDate);
                        ((TextView)parentView.findViewById(R.id.end_date)).setText(endDate);
                        // Preset ranges lock the start and end fields so the picker cannot open;
                        // only custom_click unlocks them.
                        parentView.findViewById(R.id.lin_start_date).setClickable(false);
                        parentView.findViewById(R.id.lin_end_date).setClickable(false);
                    }
                    break;
                    case R.id.yesterday_click: {
                        // Yesterday is today minus 86,400,000 ms, formatted to a date; both ends
                        // of the range are that one day.
                        today.setTime(today.getTime() - 86400000);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                        String todayStr = format.format(today);
                        startDate = todayStr;
                        endDate = todayStr;
                        selTitles[0] = todayStr;
                        selTitles[1] = "";
                        ((TextView)parentView.findViewById(R.id.start_date)).setText(startDate);
                        ((TextView)parentView.findViewById(R.id.end_date)).setText(endDate);
                        parentView.findViewById(R.id.lin_start_date).setClickable(false);
                        parentView.findViewById(R.id.lin_end_date).setClickable(false);
                    }
                    break;
                    case R.id.week_click: {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                        String todayStr = format.format(today);
                        endDate = todayStr;
                        // 86400000 * 7 = 604,800,000 fits in an int. The start is seven days back,
                        // so getIntervalDays reports 7 and the range passes the 30-day check.
                        today.setTime(today.getTime() - 86400000 * 7);
                        SimpleDateFormat format_w = new SimpleDateFormat("yyyy.MM.dd");
                        String weekStr = format_w.format(today);
                        startDate = weekStr;
                        selTitles[0] = weekStr;
                        selTitles[1] = todayStr;
                        ((TextView)parentView.findViewById(R.id.start_date)).setText(startDate);
                        ((TextView)parentView.findViewById(R.id.end_date)).setText(endDate);
                        parentView.findViewById(R.id.lin_start_date).setClickable(false);
                        parentView.findViewById(R.id.lin_end_date).setClickable(false);
                    }
                    break;

                    // Resets both ends to today and unlocks the fields; the user then changes each
                    // one through the picker.
                    case R.id.custom_click: {
                        parentView.findViewById(R.id.lin_start_date).setClickable(true);
                        parentView.findViewById(R.id.lin_end_date).setClickable(true);

                        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                        String todayStr = format.format(today);
                        startDate = todayStr;
                        endDate = todayStr;
                        selTitles[0] = "自定义";
                        selTitles[1] = "";
                        ((TextView)parentView.findViewById(R.id.start_date)).setText(startDate);
                        ((TextView)parentView.findViewById(R.id.end_date)).setText(endDate);
                    }
                    break;

                    case R.id.lin_start_date: {
                        isStart = true;
                        // Only the part before the first space is passed to the picker; for a
                        // plain "yyyy.MM.dd" value that is the whole string.
                        String[] start_s = startDate.split(" ");
                        // When the field shows a date rather than its placeholder, the picker
                        // opens preset to that date through a Calendar; otherwise it gets null.
                        if (!((TextView)parentView.findViewById(R.id.start_date)).getText().toString().equals("请选择开始时间")) {
                            String selected_date = ((TextView)parentView.findViewById(R.id.start_date)).getText().toString();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                            Date date = null;
                            try {
                                date = sdf.parse(selected_date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            da.show(start_s[0],calendar);
                        } else {
                            da.show(start_s[0],null);
                        }
                    }
                    break;
                    case R.id.lin_end_date: {
                        isStart = false;
                        // Also splits startDate, so the picker's first argument is the start date
                        // here too.
                        String[] start_e = startDate.split(" ");
                        if (!((TextView)parentView.findViewById(R.id.end_date)).getText().equals("请选择结束时间")) {
                            String selected_date = ((TextView)parentView.findViewById(R.id.end_date)).getText().toString();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                            Date date = null;
                            try {
                                date = sdf.parse(selected_date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            da.show(start_e[0],calendar);
                        } else {
                            da.show(start_e[0],null);
                        }
                    }
                    break;
                }
            }
        };

        parentView.findViewById(R.id.today_click).setOnClickListener(click);
        parentView.findViewById(R.id.yesterday_click).setOnClickListener(click);
        parentView.findViewById(R.id.week_click).setOnClickListener(click);
        parentView.findViewById(R.id.custom_click).setOnClickListener(click);
        parentView.findViewById(R.id.lin_start_date).setOnClickListener(click);
        parentView.findViewById(R.id.lin_end_date).setOnClickListener(click);

        // Must come after the setOnClickListener calls above, because setOnClickListener makes a
        // view clickable. This puts the start and end fields back to locked until custom_click is
        // chosen.
        parentView.findViewById(R.id.lin_start_date).setClickable(false);
        parentView.findViewById(R.id.lin_end_date).setClickable(false);

        //默认值 近一周
        today = Calendar.getInstance().getTime();
        format = new SimpleDateFormat("yyyy.MM.dd");
        todayStr = format.format(today);
        endDate = todayStr;
        today.setTime(today.getTime() - 86400000*7);
        SimpleDateFormat format_w = new SimpleDateFormat("yyyy.MM.dd");
        String weekStr = format_w.format(today);
        startDate = weekStr;
        selTitles[0] = weekStr;
        selTitles[1] = todayStr;
        ((TextView)parentView.findViewById(R.id.start_date)).setText(startDate);
        ((TextView)parentView.findViewById(R.id.end_date)).setText(endDate);
    }


    public void show(View v) {
        // An outside touch dismisses the popup, which runs the dismiss listener and its range
        // check.
        mPopTop.setOutsideTouchable(true);
        mPopTop.showAsDropDown(v);
    }


    public void setTimeResult(TimeResult tr) {
        timeResult = tr;
    }

    public interface TimeResult {
        void result(String start_time, String end_time);
    }

    /**
     * Callback from DateSecletAialog with the picked date string. It updates only the side chosen
     * by the last field tap and does not validate the range; that waits for confirm or dismissal.
     */
    @Override
    public void selected(String date) {
        if(isStart) {
            selTitles[0] = "自定义";
            startDate = date;
            ((TextView)parentView.findViewById(R.id.start_date)).setText(startDate);
        }else {
            selTitles[1] = "";
            endDate = date;
            ((TextView)parentView.findViewById(R.id.end_date)).setText(endDate);
        }
    }
}
