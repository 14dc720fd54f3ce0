/*
 * Shows a dialog for choosing a date range, either from preset rows for today, yesterday and the
 * last week, or in a custom mode where the start and end fields open a DateAialog picker. All
 * paths keep startDate and endDate as "yyyy-MM-dd" strings and mirror them into the two date text
 * views. The picker reports back through selected, which writes to whichever end was tapped last.
 * The positive button checks the order of the two dates and a 31-day limit before dismissing and
 * handing the range to TimeResult.
 */
package components;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.util.MonkeyUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PopupTime implements DateAialog.DateSelected{
    private LinearLayout parentView; //弹出框布局
    private Dialog dialog;
    private BActivity activity;
    private String startDate = "";
    private String endDate = "";
    /**
     * Holds a title pair for the current choice: the date for single-day presets, both ends for
     * the week preset, or the custom label.
     */
    private String[] selTitles = {"",""};
    private DateAialog da;
    /**
     * Set by the date-field tap that opened the picker, and read by selected to decide which end
     * to update.
     */
    private boolean isStart = true;
    private TimeResult timeResult;

    public interface TimeResult{
        void result(String startDate, String endDate);
    }
    /**
     * Parses both strings as "yyyy-MM-dd" and returns the whole days from DATE1 to DATE2,
     * truncated by integer division. For example, the same day gives 0 and the 1st to the 31st of
     * a month gives 30; a later DATE1 gives a negative count.
     */
    public static long getDatePoor(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(DATE1);
            dt2 = df.parse(DATE2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 获得两个时间的毫秒时间差异
        long diff = dt2.getTime() - dt1.getTime();
        // 86,400,000 ms per day is small enough for int arithmetic before widening to long.
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long day = diff / nd;// 计算差多少天
        long hour = diff % nd / nh;// 计算差多少小时
        long min = diff % nd % nh / nm;// 计算差多少分钟
        return day;
    }
    /**
     * Returns -1 if either date is null, otherwise the whole days from fDate to oDate truncated
     * toward zero; an oDate 36 hours after fDate gives 1.
     */
    public static int getIntervalDays(Date fDate, Date oDate) {
        if (null == fDate || null == oDate) {
            return -1;
        }
        return (int)((oDate.getTime() - fDate.getTime()) / (24 * 3600 * 1000));
    }
    public PopupTime(BActivity context) {
        activity = context;
        da = new DateAialog(context);
        // Registers this object as the picker's callback so that selected receives picked dates.
        da.setDateSelected(this);
        //加载主界面布局
        parentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_route_time, null);
        parentView.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A positive compare_date result is treated as the start falling after the end,
                // and the dialog stays open with a message.
                if (MonkeyUtil.compare_date(startDate, endDate) > 0) {
                    BActivity.showMsg("开始时间不能大于结束时间");
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                    Date date1 = null;
                    Date date2 = null;
                    try {
                        date1 = sdf.parse(startDate);
                        date2 = sdf.parse(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A difference above 30 days is rejected. With both ends inclusive, 30 days
                    // apart means 31 calendar days, which is the largest range accepted.
                    if(getDatePoor(startDate, endDate) > 30) {
                        BActivity.showMsg("最大范围为31天！");
                    } else {
                        // The dialog is dismissed before the callback runs, and only after both
                        // checks pass.
                        dialog.dismiss();
                        if(timeResult != null){
                            timeResult.result(startDate, endDate);
                        }
                    }
                }
            }
        });
        parentView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(parentView);
        // Both ends default to today, so confirming immediately yields a one-day range.
        Date d = Calendar.getInstance().getTime();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(d);
        startDate = today;
        endDate = today;
        initView();
    }

    private void initView() {
        // One listener serves all six views, and a switch on the view id picks the action. Each
        // click takes a fresh Date for now, so the mutations below do not carry over between
        // clicks.
        View.OnClickListener click = new View.OnClickListener() {
            // Tracks the highlighted preset row, starting with the today row, so the next preset
            // tap can unset its icon.
            private LinearLayout cview = (LinearLayout) parentView.findViewById(R.id.today_click);
            @Override
            public void onClick(View view) {
                Date d = Calendar.getInstance().getTime();
                // Only the preset rows are LinearLayouts; the date fields are TextViews, so
                // tapping them leaves the highlighted preset unchanged.
                if(view instanceof LinearLayout){
                    CTextView otv = (CTextView) cview.getChildAt(0);
                    otv.setText(activity.getResources().getString(R.string.unsel_dev_icon));
                    cview = (LinearLayout) view;
                    CTextView ctv = (CTextView) cview.getChildAt(0);
                    ctv.setText(activity.getResources().getString(R.string.sel_dev_icon));
                }
                switch (view.getId()){
                    case R.id.today_click:
                        String today = new SimpleDateFormat("yyyy-MM-dd").format(d);
                        startDate = today;
                        endDate = today;
                        selTitles[0] = today;
                        selTitles[1] = "";
                        ((TextView) parentView.findViewById(R.id.start_date)).setText(startDate);
                        ((TextView) parentView.findViewById(R.id.end_date)).setText(endDate);
                        // Presets lock the date fields so that the picker can only be opened in
                        // custom mode.
                        parentView.findViewById(R.id.start_date).setClickable(false);
                        parentView.findViewById(R.id.end_date).setClickable(false);
                        break;
                    case R.id.yesterday_click:
                        // Steps back exactly 24 hours from now before formatting.
                        long olday = d.getTime() - 24 * 60 * 60 * 1000;
                        d.setTime(olday);
                        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(d);
                        startDate = yesterday;
                        endDate = yesterday;
                        selTitles[0] = yesterday;
                        selTitles[1] = "";
                        ((TextView) parentView.findViewById(R.id.start_date)).setText(startDate);
                        ((TextView) parentView.findViewById(R.id.end_date)).setText(endDate);
                        parentView.findViewById(R.id.start_date).setClickable(false);
                        parentView.findViewById(R.id.end_date).setClickable(false);
                        break;
                    case R.id.week_click:
                        if(true) {
                            String week1 = new SimpleDateFormat("yyyy-MM-dd").format(d);
                            endDate = week1;
                            // The end is today and the start is 7×24 hours earlier, so getDatePoor
                            // gives 7, well under the limit. 604,800,000 ms still fits in an int.
                            long oldTime = d.getTime() - 7 * 24 * 60 * 60 * 1000;
                            d.setTime(oldTime);
                            String week = new SimpleDateFormat("yyyy-MM-dd").format(d);
                            startDate = week;
                            selTitles[0] = week;
                            selTitles[1] = week1;
                            ((TextView) parentView.findViewById(R.id.start_date)).setText(startDate);
                            ((TextView) parentView.findViewById(R.id.end_date)).setText(endDate);
                            parentView.findViewById(R.id.start_date).setClickable(false);
                            parentView.findViewById(R.id.end_date).setClickable(false);
                        }
                        break;
                    case R.id.custom_click:
                        // Unlocks the date fields and resets both ends to today as the starting
                        // point for picking.
                        parentView.findViewById(R.id.start_date).setClickable(true);
                        parentView.findViewById(R.id.end_date).setClickable(true);
                        String today_default = new SimpleDateFormat("yyyy-MM-dd").format(d);
                        startDate = today_default;
                        endDate = today_default;
                        selTitles[0] = "自定义";
                        selTitles[1] = "";
                        ((TextView) parentView.findViewById(R.id.start_date)).setText(startDate);
                        ((TextView) parentView.findViewById(R.id.end_date)).setText(endDate);
                        break;
                    case R.id.start_date:
                        isStart = true;
                        // Only the part of startDate before the first space is passed to the
                        // picker; for a plain "yyyy-MM-dd" value that is the whole string.
                        String[] sdates = startDate.split(" ");
                        // When the field shows a date instead of the prompt text, the date is
                        // parsed and passed as a Calendar so the picker opens on it; otherwise
                        // null is passed.
                        if(!((TextView) parentView.findViewById(R.id.start_date)).getText().toString().equals("请选择开始时间")) {
                            String str = ((TextView) parentView.findViewById(R.id.start_date)).getText().toString();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = null;
                            try {
                                date = sdf.parse(str);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            da.show(sdates[0], calendar);
                        } else {
                            da.show(sdates[0], null);
                        }
                        break;
                    case R.id.end_date:
                        isStart = false;
                        // The end case also takes its first picker argument from startDate, while
                        // its Calendar comes from the end field's own text.
                        String[] edates = startDate.split(" ");
                        if(!((TextView) parentView.findViewById(R.id.end_date)).getText().equals("请选择结束时间")) {
                            String str = ((TextView) parentView.findViewById(R.id.end_date)).getText().toString();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = null;
                            try {
                                date = sdf.parse(str);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            da.show(edates[0], calendar);
                        } else {
                            da.show(edates[0], null);
                        }
                        break;
                }
            }
        };
        parentView.findViewById(R.id.today_click).setOnClickListener(click);
        parentView.findViewById(R.id.yesterday_click).setOnClickListener(click);
        parentView.findViewById(R.id.week_click).setOnClickListener(click);
        parentView.findViewById(R.id.custom_click).setOnClickListener(click);
        parentView.findViewById(R.id.start_date).setOnClickListener(click);
        parentView.findViewById(R.id.end_date).setOnClickListener(click);
        // setOnClickListener makes a view clickable, so the date fields are locked again after
        // registration. They unlock only when the custom row is tapped.
        parentView.findViewById(R.id.start_date).setClickable(false);
        parentView.findViewById(R.id.end_date).setClickable(false);
        ((TextView) parentView.findViewById(R.id.start_date)).setText(startDate);
        ((TextView) parentView.findViewById(R.id.end_date)).setText(endDate);
    }

    /**
     * 显示弹出框
     */
    public void show(){
        dialog.show();
    }

    public void setTimeResult(TimeResult tr) {
        timeResult = tr;
    }

    @Override
    public void selected(String date) {
        if(isStart) {
            selTitles[0] = "自定义";
            startDate = date;
            ((TextView) parentView.findViewById(R.id.start_date)).setText(startDate);
        }else{
            selTitles[1] = "";
            endDate = date;
            ((TextView) parentView.findViewById(R.id.end_date)).setText(endDate);
        }
    }
}
