/*
 * Wraps a device returned by a lookup: it reads the category and id from JSON and exposes
 * online-status and wired-or-wireless labels for data binding.
 */
package com.norrevan.fengkongyihao.models;

import android.databinding.Bindable;

import org.json.JSONObject;

public class DataUnDevice extends Data {
    @Bindable
    public String category;
    @Bindable
    public String deviceid;
    @Bindable
    public int batteryLevel;
    @Bindable
    public  int isonline;
    @Bindable
    public String devName;
    public DataUnDevice(JSONObject jsonObject){
        super(jsonObject);
        JSONObject json=jsonObject;
        if(json!=null) {
            category = json.optString("category");
            // A deviceid already set by super(jsonObject) takes priority over the deviceId key.
            deviceid=deviceid!=null?deviceid:jsonObject.optString("deviceId");
        }

    }
    @Bindable
   public String getStatus(){return isonline>0?"在线":"离线";}
    @Bindable
    public String getType(){return category.equals("wireless")?"无线":"有线";}
}
