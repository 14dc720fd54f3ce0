/*
 * Data-bound model of one alarm record, with display logic derived from its numeric codes. The
 * constructor hands the JSON to the superclass and itself reads only the nested location object,
 * building an AlarmLatlngBean when it is present. The bindable getters map alarm_type (the 0–13
 * codes listed on the class) to short labels, colors and a full description. alarm_device_type and
 * alarm_device_name are added to the description, and alarm_address is used for the location line.
 * getLatlng turns the bean's coordinate strings into an AMap LatLng. setData copies every field
 * from another instance.
 */
package com.norrevan.fengkongyihao.models;

import android.databinding.Bindable;
import android.graphics.Color;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.util.MonkeyUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class Alarm extends Data
{
    //0：断电：电源被切断
    //1：光感：检测到光感报警
    //2：出围栏：驶出围栏
    //3：入围栏：驶入围栏
    //4：关机：已关机
    //5：开机：关机报警解除，已重新开机
    //6：低电：电量小于20%
    //7：通电：断电报警解除，已恢复通电
    //8：光感：光感报警解除，已复位
    //9：低电：低电报警解除，已复位
    //10：出围栏：围栏报警解除
    //11：入围栏：围栏报警解除
    //12：风险点
    //13：离线
    @Bindable
    public int alarm_type;
    @Bindable
    public String alarm_id;
    @Bindable
    public String alarm_car_id;
    @Bindable
    public long alarm_device_id;
    @Bindable
    public String alarm_device_name;
    /**
     * 0 is shown as wireless and 1 as wired by getAlarmDevice; other values leave the device type
     * text null there.
     */
    @Bindable
    public int alarm_device_type;
    @Bindable
    public String alarm_car_plate;
    @Bindable
    public String alarm_group_id;
    @Bindable
    public String alarm_group_name;
    @Bindable
    public AlarmLatlngBean alarm_latlng;
    @Bindable
    public String alarm_address;
    @Bindable
    public int alarm_loctype;
    @Bindable
    public int alarm_read;
    /**
     * Passed unchanged to MonkeyUtil.TimeConversions by getDateTime.
     */
    @Bindable
    public int alarm_date;
    @Bindable
    public String alarm_pen_name;
    @Bindable
    public String alarm_desc;
    public Alarm(JSONObject json)
    {
        super(json);
        if (json!=null&&!json.equals("")){
            // alarm_latlng is set only when the JSON has an object under that key; otherwise it
            // stays null, and getLatlng needs it to be non-null.
            if (json.optJSONObject("alarm_latlng")!=null&&!json.optJSONObject("alarm_latlng").equals("")) {
                alarm_latlng = new AlarmLatlngBean(json.optJSONObject("alarm_latlng"));
            }
        }
    }

    /**
     * Fields are assigned by reference, so alarm_latlng ends up shared with d rather than copied.
     */
    public void setData(Alarm d)
    {
        this.alarm_id = d.alarm_id;
        this.alarm_car_id = d.alarm_car_id;
        this.alarm_device_id = d.alarm_device_id;
        this.alarm_device_name = d.alarm_device_name;
        this.alarm_device_type = d.alarm_device_type;
        this.alarm_car_plate = d.alarm_car_plate;
        this.alarm_group_id = d.alarm_group_id;
        this.alarm_group_name = d.alarm_group_name;
        this.alarm_latlng = d.alarm_latlng;
        this.alarm_address = d.alarm_address;
        this.alarm_type = d.alarm_type;
        this.alarm_loctype = d.alarm_loctype;
        this.alarm_read = d.alarm_read;
        this.alarm_date = d.alarm_date;
        this.alarm_pen_name = d.alarm_pen_name;
        this.alarm_desc = d.alarm_desc;
    }

    @Bindable
    public String getDateTime(){
        return MonkeyUtil.TimeConversions(alarm_date);
    }
    @Bindable
    public String getText(){
        // Short label for the code. Codes 7, 8, 10 and 11 all return the same label, and any code
        // outside 0–13 returns an empty string.
        String string = "";
        if (alarm_type==0){
            // 断电
            string = "断电";
        }else if (alarm_type==1){
            // 光感
            string = "光报警";
        }else if (alarm_type==2){
            // 出围栏
            string = "出围";
        }else if (alarm_type==3){
            // 入围栏
            string = "入围";
        }else if (alarm_type==4){
            // 关机
            string = "关机";
        }else if (alarm_type==5){
            // 开机
            string = "开机";
        }else if (alarm_type==6){
            // 低电量
            string = "低电量";
        }else if (alarm_type==7){
            // 通电
            string = "解除";
        }else if (alarm_type==8){
            // 光感
            string = "解除";
        }else if (alarm_type==9){
            // 低电
            string = "低电";
        }else if (alarm_type==10){
            // 出围栏
            string = "解除";
        }else if (alarm_type==11){
            // 入围栏
            string = "解除";
        }else if (alarm_type==12){
            // 风险点
            string = "风险点";
        }else if (alarm_type==13){
        	string = "离线";
        }
        return string;
    }

    @Bindable
    public String getTexts(){
        // Matches getText except for codes 7, 8, 10 and 11, which each get their own label here
        // instead of the shared one.
        String string = "";
        if (alarm_type==0){
            // 断电
            string = "断电";
        }else if (alarm_type==1){
            // 光感
            string = "光报警";
        }else if (alarm_type==2){
            // 出围栏
            string = "出围";
        }else if (alarm_type==3){
            // 入围栏
            string = "入围";
        }else if (alarm_type==4){
            // 关机
            string = "关机";
        }else if (alarm_type==5){
            // 开机
            string = "开机";
        }else if (alarm_type==6){
            // 低电量
            string = "低电量";
        }else if (alarm_type==7){
            // 通电
            string = "通电";
        }else if (alarm_type==8){
            // 光感
            string = "见光恢复";
        }else if (alarm_type==9){
            // 低电
            string = "低电";
        }else if (alarm_type==10){
            // 出围栏
            string = "解除出围";
        }else if (alarm_type==11){
            // 入围栏
            string = "解除入围";
        }else if (alarm_type==12){
            // 风险点
            string = "风险点";
        }else if (alarm_type==13){
        	string = "离线";
        }
        return string;
    }

    @Bindable
    public int getBgColor(){
        int color = Color.parseColor("#F0644E");
        String string;
        // Each branch picks a hex color that is parsed below. For example, code 5 gives "#15CAA8"
        // and code 12 gives "#F67D46".
        if (alarm_type==0){
            // 断电
            string = "#F0644E";
        }else if (alarm_type==1){
            // 光感
            string = "#F5A623";
        }else if (alarm_type==2){
            // 出围栏
            string = "#5E6EB9";
        }else if (alarm_type==3){
            // 入围栏
            string = "#5E6EB9";
        }else if (alarm_type==4){
            // 关机
            string = "#F0644E";
        }else if (alarm_type==5){
            // 开机
            string = "#15CAA8";
        }else if (alarm_type==6){
            // 低电量
            string = "#F0644E";
        }else if (alarm_type==7){
            // 通电
            string = "#15CAA8";
        }else if (alarm_type==8){
            // 光感
            string = "#15CAA8";
        }else if (alarm_type==9){
            // 低电
            string = "#15CAA8";
        }else if (alarm_type==10){
            // 出围栏
            string = "#15CAA8";
        }else if (alarm_type==11){
            // 入围栏
            string = "#15CAA8";
        }else if (alarm_type==12){
            // 风险点
            string = "#F67D46";
        }else {
            // Reached for code 13 and for any code outside 0–12, all of which are shown in grey.
            string = "#9B9B9B";
        }
        
        color = Color.parseColor(string);
        return color;
    }

    @Bindable
    public String getAlarmDevice() {
        String string = null;
        String type = null;
        // Codes outside 0–13 leave string null, and the concatenation below then renders it as the
        // text "null".
        if (alarm_type==0){
            // 断电
            string = "电源被切断";
        }else if (alarm_type==1){
            // 光感
            string = "检测到光感报警";
        }else if (alarm_type==2){
            // 出围栏
            string = "驶出围栏["+alarm_pen_name+"]";
        }else if (alarm_type==3){
            // 入围栏
            string = "驶入围栏["+alarm_pen_name+"]";
        }else if (alarm_type==4){
            // 关机
            string = "已关机";
        }else if (alarm_type==5){
            // 开机
            string = "关机报警解除，已重新开机";
        }else if (alarm_type==6){
            // 低电量
            string = "电量少于20%";
        }else if (alarm_type==7){
            // 通电
            string = "断电报警解除，已恢复通电";
        }else if (alarm_type==8){
            // 光感
            string = "光感报警解除，已复位";
        }else if (alarm_type==9){
            // 低电
            string = "低电报警解除，已复位";
        }else if (alarm_type==10){
            // 出围栏
            string = "围栏报警解除";
        }else if (alarm_type==11){
            // 入围栏
            string = "围栏报警解除";
        }else if (alarm_type==12){
            // 风险点
            string = "进入风险点";
        }else if (alarm_type==13){
            // 离线
            string = "离线";
        }
        // The device type text is null for any value other than 0 or 1.
        if (alarm_device_type==0){
            // 无线
            type = "无线";
        }else if (alarm_device_type==1){
            // 有线
            type = "有线";
        }
        // Example: type 2, device type 1, name "A1" and pen "P" give "设备[有线 A1]驶出围栏[P]".
        string = "设备["+type+" "+alarm_device_name+"]"+string;
        return string;
    }

    @Bindable
    public String getAlarmLocation(){
        String string = "";
        if (alarm_loctype==0||alarm_loctype==1){
        }else if (alarm_loctype==2){
        }
        // Null and empty addresses both fall back to the placeholder text.
        if (alarm_address!=null&&!alarm_address.equals("")){
            string = "报警位置："+alarm_address;
        }else {
            string = "报警位置：暂无地址";
        }
        return string;
    }
    @Bindable
    public BitmapDescriptor getIcon(){
        // The same marker resource is returned for every alarm, whatever its type.
        BitmapDescriptor here = BitmapDescriptorFactory.fromResource(R.mipmap.location_marks);
        return here;
    }
    @Bindable
    public LatLng getLatlng(){
        // Coordinates are in [longitude, latitude] order, so index 1 becomes the latitude. For
        // example, ["120.1","30.2"] gives LatLng(30.2, 120.1). This needs alarm_latlng and its
        // coordinates to be non-null, with both strings numeric.
        LatLng here = new LatLng(Double.valueOf(alarm_latlng.coordinates.get(1)), Double.valueOf(alarm_latlng.coordinates.get(0)));
        return here;
    }

    /**
     * Nested location object: a type string and a coordinate list, both read from the JSON here.
     */
    public static class AlarmLatlngBean extends Data
    {
        @Bindable
        public String type;
        @Bindable
        public List<String> coordinates;

        public AlarmLatlngBean(JSONObject json)
        {
            super(json);
            if (json!=null&&!json.equals("")){
                // optString returns an empty string for a missing key, so type is set only when
                // the key holds a non-empty value.
                if (json.optString("type")!=null&&!json.optString("type").equals("")){
                    this.type = json.optString("type");
                }
                if (json.optString("coordinates")!=null&&!json.optString("coordinates").equals("")){
                    // The coordinates value is read as text, its first and last characters (the
                    // brackets) are removed, and the rest is split on commas. For example,
                    // "[120.1,30.2]" becomes ["120.1", "30.2"]. Arrays.asList returns a fixed-size
                    // list.
                    this.coordinates = Arrays.asList(json.optString("coordinates").substring(1,json.optString("coordinates").length()-1).split(","));
                }
            }
        }

        public void setData(AlarmLatlngBean d)
        {
            this.type=d.type;
            // Shares the list with d rather than copying it.
            this.coordinates = d.coordinates;
        }
    }
}
