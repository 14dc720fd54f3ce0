/*
 * Holds one device's trail state for map display. The constructor parses the device_latlng and
 * device_slatlng objects into coordinate beans, and setData copies every instance field from
 * another trail. The bindable getters turn the integer codes for status, location type, device
 * type, voltage, direction and stay length into display strings, with times formatted through
 * MonkeyUtil. setMarker places the device on an AMap at the device_latlng point, and the static
 * descriptors are loaded once, when the class is first used.
 */
package com.norrevan.fengkongyihao.models;

import android.databinding.Bindable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.util.MonkeyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DateTrail extends Data {
    public int device_direction;

    public long device_id;
    public int device_loctime;
    public int device_staticlen;
    public int device_statictime;
    public int device_status;
    public int device_tracking;
    public int device_type;
    public int device_voltage;
    public int device_offtime;
    public int device_loctype;
    public int device_mileage;
    public int device_timertime;
    public String device_car_id;

    public int device_speed;

    public DeviceSlatlngBean device_slatlng;
    public DeviceLatlngBean device_latlng;

    public String device_address;
    public String device_name;

    /**
     * Class-level constants: each resource is decoded once, and markers that use it share the same
     * descriptor.
     */
    public static final BitmapDescriptor pixel = BitmapDescriptorFactory.fromResource(R.drawable.pixel_1);
    public static final BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_car_nw);
    public static final BitmapDescriptor iconblack = BitmapDescriptorFactory.fromResource(R.mipmap.icon_car_nb);
    public static final BitmapDescriptor iconStop = BitmapDescriptorFactory.fromResource(R.mipmap.map_stop);
    public static final BitmapDescriptor iconRed = BitmapDescriptorFactory.fromResource(R.mipmap.map_car_dw_red);
    public static final BitmapDescriptor icon1 = BitmapDescriptorFactory.fromResource(R.mipmap.map_car_dw);
    public static final BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.mipmap.map_car_start);
    public static final BitmapDescriptor endIcon = BitmapDescriptorFactory.fromResource(R.mipmap.map_car_end);
    public DateTrail(JSONObject json){
       super(json);
        if(json!=null){
            // optJSONObject returns null for a missing key; the beans accept null and then leave
            // coordinates null.
            device_latlng=new DeviceLatlngBean(json.optJSONObject("device_latlng"));
            device_slatlng=new DeviceSlatlngBean(json.optJSONObject("device_slatlng"));

        }
    }
    public void setData(DateTrail d){
        device_id=d.device_id;
        device_voltage =d.device_voltage;
        device_car_id=d.device_car_id;
        device_speed=d.device_speed;
        device_direction=d.device_direction;
        device_mileage=d.device_mileage;
        // The bean references are shared with d, not copied, so later changes to d's coordinate
        // lists show here as well.
        device_latlng=d.device_latlng;
        device_slatlng=d.device_slatlng;
        device_address=d.device_address;
        device_name=d.device_name;
        device_loctype=d.device_loctype;
        device_status=d.device_status;
        device_tracking=d.device_tracking;
        device_offtime=d.device_offtime;
        device_statictime=d.device_statictime;
        device_staticlen=d.device_staticlen;
        device_timertime=d.device_timertime;
        device_loctime=d.device_loctime;
        device_type=d.device_type;
    }
    @Bindable
    public LatLng getLatlng(){
        // Coordinates are stored longitude first, so [116.4, 39.9] becomes LatLng(39.9, 116.4); no
        // Baidu conversion is applied here, unlike in DataPoint and DataCar.
        LatLng latLng=new LatLng(this.device_latlng.coordinates.get(1),this.device_latlng.coordinates.get(0));
    return latLng;}
    @Bindable
    public String getLoctime(){
        String time= MonkeyUtil.TimeConversions(this.device_loctime);
        return time;}
    @Bindable
    public String getVoltage(){
        // Renders the raw value with a percent sign, e.g. 80 gives "电量：80%".
        String device_voltage="电量："+ String.valueOf(this.device_voltage) +"%";
        return device_voltage;}
    @Bindable
    public String getDirection(){
        String Direction="方向："+ this.device_direction;
        return Direction;}
    @Bindable
    public String getLocationState(){
        String state="";
         // Codes 0, 1 and 2 map to three labels; any other code leaves state empty, so only the
         // prefix is returned.
         if(device_status==0){
             state="静止";
         }else if(device_status==1){
             state="运行";
         }else if (device_status==2){
             state="离线";
         }
        return "状态："+state;}
    @Bindable
    public String getStaytime(){
        // Gives the same result as getStaticlen; the int is widened to a long through a string
        // round trip before MonkeyUtil.formatDuring is called.
        String time= MonkeyUtil.formatDuring(Long.valueOf(String.valueOf(this.device_staticlen)));
        return "停留"+time;}
    @Bindable
    public String getStaticlen(){
        String time= MonkeyUtil.formatDuring(Long.valueOf(String.valueOf(this.device_staticlen)));
        return "停留"+time;}
    @Bindable
    public String getStatus(){
        String status=this.device_type==0?"无线":"有线";
        return status;}
    @Bindable
    public String getTypeAddress(){
        String loctype=null;
        // Codes 0, 1 and 2 select GPS, 基站 and WIFI; any other code leaves loctype null, which the
        // concatenation below prints as "[null]". A null address gets the placeholder text instead
        // of the address.
        if(device_loctype==0){
            loctype="GPS";
        }else if(device_loctype==1){
            loctype="基站";
        }else if (device_loctype==2){
            loctype="WIFI";
        }
        return device_address!=null?"["+loctype+"]"+device_address:"["+loctype+"]暂无地址";}
    @Bindable
    public String getTypeLon(){
        // Same mapping as getTypeAddress but returned without brackets; codes outside 0 to 2 give
        // null.
        String loctype=null;
        if(device_loctype==0){
            loctype="GPS";
        }else if(device_loctype==1){
            loctype="基站";
        }else if (device_loctype==2){
            loctype="WIFI";
        }
        return loctype;}

    public Marker setMarker(AMap map) {
        // Reads device_latlng longitude first, like getLatlng, so device_latlng and its
        // coordinates must be non-null and hold at least two entries.
        LatLng latLng = new LatLng(device_latlng.coordinates.get(1), device_latlng.coordinates.get(0));
        MarkerOptions option = new MarkerOptions().position(latLng).icon(iconRed)
                .rotateAngle(360-device_direction).zIndex(3f);
        Marker marker = map.addMarker(option);
        marker.setObject(this);
        return marker;
    }


    /**
     * Parses the JSON coordinates array into Doubles, with optDouble giving NaN for non-numeric
     * entries; if there is no JSON or no such array, coordinates stays null.
     */
    public static class DeviceSlatlngBean extends Data{
        public String type;
        public List<Double> coordinates;
        public DeviceSlatlngBean(JSONObject json){
            super(json);
            if(json!=null&&!json.equals("")){
                JSONArray arr = json.optJSONArray("coordinates");
                if(arr!=null){
                    int len = arr.length();
                    coordinates = new ArrayList<>();
                    for(int i = 0; i < len; i++) {
                        coordinates.add(new Double(arr.optDouble(i)));
                    }
                }
            }

        }
        public void setData(DeviceSlatlngBean d){
            type=d.type;
            coordinates=d.coordinates;
        }

    }

    /**
     * Parses coordinates the same way as DeviceSlatlngBean; getLatlng and setMarker read this
     * bean's list as [longitude, latitude].
     */
    public static class DeviceLatlngBean extends Data{
        public String type;
        public List<Double> coordinates;
        public DeviceLatlngBean(JSONObject json){
            super(json);
            if(json!=null&&!json.equals("")){
                JSONArray arr = json.optJSONArray("coordinates");
                if(arr!=null){
                    int len = arr.length();
                    coordinates =new ArrayList<>();
                    for(int i = 0; i < len; i++) {
                        coordinates.add(new Double(arr.optDouble(i)));
                    }
                }
            }

        }
        public void setData(DeviceLatlngBean d){
            type=d.type;
            coordinates=d.coordinates;
        }

    }
}
