/*
 * Static helpers for map distance, duration text, ListView sizing, view measurement and conversion
 * between epoch-second timestamps and date strings. Timestamps travel as seconds: the
 * TimeConversion methods multiply by 1000 before formatting, and the StringTo methods divide the
 * parsed milliseconds by 1000. Every formatter is a fresh SimpleDateFormat using the device's
 * default time zone and locale.
 */
package com.norrevan.fengkongyihao.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MonkeyUtil {

    /**
     * 获取两点间的距离
     */
    public static int getRound(LatLng sourceLatLng, LatLng in) {
        // The AMap straight-line distance is truncated toward zero, so 12.9 becomes 12.
        return (int) (AMapUtils.calculateLineDistance(sourceLatLng, in));
    }

    /**
     * 转时间格式
     */
    public static String surplusLongToStrng(int mins) {
        // Splits a count of minutes into days, hours and minutes, printing zero units too. For
        // 1500: 1500/1440 = 1 day, 60 minutes remain = 1 hour, 1500 % 60 = 0, giving "1天1小时0分".
        int day1 = mins / (60 * 24);
        int hour1 = mins % (60 * 24) / 60;
        int minute1 = mins % 60;
        return day1 + "天" + hour1 + "小时" + minute1 + "分";
    }

    /**
     * 秒转化为天、时、分
     */
    public static String formatDuring(long mss) {
        // Input is seconds, scaled to milliseconds; leftover seconds are dropped. 3725 gives 0
        // days, 1 hour and 2 minutes, so "1小时2分钟", and 45 gives "小于1分钟".
        mss = mss * 1000;
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        //  表示日、时、分
        if (days == 0 && hours != 0) return hours + "小时" + minutes + "分钟";
        if (days == 0 && hours == 0 && minutes != 0) return minutes + "分钟";
        if (days == 0 && hours == 0 && minutes == 0) return "小于1分钟";
        // Reached only when days is nonzero, so all three units are printed even if hours or
        // minutes are zero.
        return days + "天" + hours + "小时" + minutes + "分钟";
    }

    /**
     * 重新设置ListView的高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, so the current height is kept.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // A spec of 0 is UNSPECIFIED mode, so each row reports its natural height regardless
            // of the list's width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: three 40 px rows with 2 px dividers give 120
        // + 4 = 124. The list must already have layout params, since they are changed in place and
        // set back to trigger a new layout.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * 时间详细版
     */
    public static String TimeConversion(int timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The int seconds are widened to long through a string round trip and scaled to
        // milliseconds before the Date is built. The two methods below do the same with other
        // patterns.
        String date = sdf.format(new Date(Long.valueOf(String.valueOf(timeStamp)) * 1000L));
        return date;
    }

    /**
     * 时间详细版
     */
    public static String TimeConversions(int timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(new Date(Long.valueOf(String.valueOf(timeStamp)) * 1000L));
        return date;
    }

    /**
     * 只有时间不带时分秒
     */
    public static String TimeConversion_OnlyDte(int timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date(Long.valueOf(String.valueOf(timeStamp)) * 1000L));
        return date;
    }
    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and returns whole epoch seconds, or null when parsing fails.
     * The three methods below do the same for other patterns.
     */
    public static Long StringToTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long beginTime = 0;
        Long beginUseTime = null;
        try {
            beginTime = sdf.parse(time).getTime();
            beginUseTime = beginTime / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return beginUseTime;
    }
    public static Long StringToTimes(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        long beginTime = 0;
        Long beginUseTime = null;
        try {
            beginTime = sdf.parse(time).getTime();
            beginUseTime = beginTime / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return beginUseTime;
    }
    public static Long StringToTimess(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long beginTime = 0;
        Long beginUseTime = null;
        try {
            beginTime = sdf.parse(time).getTime();
            beginUseTime = beginTime / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return beginUseTime;
    }
    public static Long StringToTimeLong(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        long beginTime = 0;
        Long beginUseTime = null;
        try {
            beginTime = sdf.parse(time).getTime();
            beginUseTime = beginTime / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return beginUseTime;
    }
    /**
     * Reformats a "yyyy.MM.dd" date as "yyyy-MM-dd" by going through epoch seconds. If parsing
     * fails, the null seconds become the text "null" and Integer.valueOf throws
     * NumberFormatException.
     */
    public static String StringTimes(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        long beginTime = 0;
        Long beginUseTime = null;
        try {
            beginTime = sdf.parse(time).getTime();
            beginUseTime = beginTime / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return TimeConversion_OnlyDte(Integer.valueOf(String.valueOf(beginUseTime)));
    }
    /**
     * Uses the same round trip for input already in "yyyy-MM-dd". Fields that SimpleDateFormat
     * accepts without leading zeros come back zero-padded.
     */
    public static String StringTimess(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long beginTime = 0;
        Long beginUseTime = null;
        try {
            beginTime = sdf.parse(time).getTime();
            beginUseTime = beginTime / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return TimeConversion_OnlyDte(Integer.valueOf(String.valueOf(beginUseTime)));
    }
    /**
     * Compares two "yyyy-MM-dd" days and returns 1 if the first is later, -1 if earlier and 0 if
     * equal. Unparsable input also yields 0.
     */
    public static int compare_date(String DATE1, String DATE2) {

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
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
     * 获取控件的高度或宽度
     */
    public static int getViewHeight(View v, boolean isHeight) {
        int h = 0;
        int w = 0;
        // A null view gives 0. Both branches measure the view unconstrained in both directions,
        // because a spec of 0 is also UNSPECIFIED. isHeight only chooses which measured size is
        // returned.
        if (v != null) {
            if (isHeight) {
                h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                v.measure(h, 0);
                //获取控件测量后的高宽
                h = v.getMeasuredHeight();
                return h;
            } else {
                w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                v.measure(0, w);
                w = v.getMeasuredWidth();
                return w;
            }
        } else {
            return 0;
        }
    }
}
