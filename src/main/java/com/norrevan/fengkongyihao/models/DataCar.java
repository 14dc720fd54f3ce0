/*
 * Holds one vehicle's state for data-bound views. The JSON constructor and setData fill the
 * fields, then convert the position in place from Baidu coordinates to the AMap system; the
 * constructor also builds the DataDevice list from dev_list. Status getters turn offlineStatus,
 * gpsLoc, buttonState and trackFlag into display labels, icons and colors, and getMap adds the
 * location type to the base map. Several field initializers read strings through
 * BActivity.currentAct, so an activity must be current before any DataCar is built.
 */
package com.norrevan.fengkongyihao.models;

import android.databinding.Bindable;
import android.graphics.Color;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.items.BAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.x;

public class DataCar extends Data {
    @Bindable
    public String carId;

    @Bindable
    public String carUserName;

    @Bindable
    public String carNum;

    @Bindable
    public String imei;

    @Bindable
    public String devName;

    @Bindable
    public String deviceId;

    @Bindable
    public int categoryCd;

    @Bindable
    public boolean hasAlarm;

    @Bindable
    public String locUpdateTime;

    @Bindable
    public String validBeginTime;

    @Bindable
    public String validEndTime;

    @Bindable
    public String simCode;
    @Bindable
    public double lat;
    @Bindable
    public double lon;
    @Bindable
    public double speed;

    @Bindable
    public int gpsLoc = 0;

    @Bindable
    public boolean isPlaying = false;
    @Bindable
    public int playSpeed = 1;
    /**
     * Initializers run before any constructor body, so BActivity.currentAct must be non-null
     * whenever a DataCar is created, including through the no-argument constructor.
     */
    @Bindable
    public String playSpeedLabel = BActivity.currentAct.getString(R.string.speed1_player_icon);
    @Bindable
    public String playIcon = BActivity.currentAct.getString(R.string.play_player_icon);
    @Bindable
    public String devCategory = "";

    @Bindable
    public double distance = 0;

    @Bindable
    public String nextLocTime = "";
    @Bindable
    public String latestPlace = "未知位置";

    @Bindable
    public List<DataDevice> devices = new ArrayList<>();

    @Bindable
    public int offlineStatus;

    public DataCar() {
    }
    @Bindable
    public int buttonState;
    @Bindable
    public int batteryLevel;

    @Bindable
    public int trackFlag;

    public DataCar(JSONObject jsonObject) {
       super(jsonObject);
        JSONObject json = jsonObject;
        // optDouble yields NaN when the key is missing, so distance becomes NaN; otherwise the
        // value is divided by 1000, e.g. 2500 becomes 2.5.
        distance = json.optDouble("distance") / 1000;
        if (!json.isNull("latestPlace"))
            latestPlace = json.optString("latestPlace");
        if (!json.isNull("gpsLoc"))
            gpsLoc = json.optInt("gpsLoc");

        if (!json.isNull("offlineStatus"))
            offlineStatus = json.optInt("offlineStatus");

        // converter() treats lat and lon, as they stand after super(jsonObject), as Baidu
        // coordinates and overwrites them with the converted point.
        converter();

        JSONArray arr = json.optJSONArray("dev_list");
        // Without a dev_list array the list keeps its initial empty value, so getAdapter gets an
        // empty list rather than null.
        if (arr != null) {
            int len = arr.length();
            devices = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                devices.add(new DataDevice(arr.optJSONObject(i)));
            }
        }

        devCategory = json.optString("categoryName");
    }

    @Override
    public void setData(JSONObject json) {
        super.setData(json);
        // Same conversion as in the constructor, applied to whatever lat and lon hold after
        // super.setData(json); notifyChange then refreshes all bindings at once.
        converter();
        devCategory = json.optString("categoryName");
        notifyChange();
    }

    private void converter() {
        CoordinateConverter converter  = new CoordinateConverter(x.app());
// 待转换坐标类型：百度坐标
        converter.from(CoordinateConverter.CoordType.BAIDU);
// 待转换坐标点
        converter.coord(getLatLng());
// 执行转换操作
        LatLng desLatLng = converter.convert();
        lat = desLatLng.latitude;
        lon = desLatLng.longitude;
    }

    public String btnStatus(){return buttonState==0?"正常":"拔除";}
    public String isOnline(){
        return offlineStatus==0?"在线":"离线";
    }

    public String getTraceLabel(){
        String[] strs= new String[]{"开始追踪","正在追踪","等待追踪"};
        // Out-of-range values are written back as 0, so a trackFlag of 5 yields the first label
        // and stays 0 afterwards.
        if(trackFlag<0||trackFlag>2) trackFlag=0;
        return strs[trackFlag];
    }
    @Bindable
    public String getStatus(){return offlineStatus==0?"在线":"离线";}

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> map = super.getMap();
        // localType carries the bracketed label from locationType(), e.g. gpsLoc 0 gives "[基站]"
        // and any other value gives "[GPS]".
        map.put("localType" , locationType());
        return map;
    }

    public LatLng getLatLng() {
        return new LatLng(lat, lon);
    }

    public String locationType() {
        return gpsLoc == 0 ? "[基站]" : "[GPS]";
    }

    public BitmapDescriptor getIcon() {
        BitmapDescriptor online  = BitmapDescriptorFactory.fromResource(R.mipmap.map_car_online);
        BitmapDescriptor offline  = BitmapDescriptorFactory.fromResource(R.mipmap.map_car_offline);
        // Both descriptors are built on every call; only offlineStatus 0 picks the online image,
        // and any other value picks the offline one.
        online = offlineStatus==0?online:offline;
        return online;
    }

    public int getStatusBackground() {
        return offlineStatus == 0 ? Color.parseColor("#6CC50A") : Color.parseColor("#B7B7B7");
    }


    @Bindable
    public BAdapter<DataDevice> getAdapter() {
        // A new adapter is built on each call from the current devices list.
        return new BAdapter<>(BActivity.currentAct, devices, R.layout.item_status, 51);
    }
}
