/*
 * Holds a region entry with name, code, count and a coordinate pair parsed from bracketed text,
 * and gives that pair as an AMap LatLng for binding.
 */
package com.norrevan.fengkongyihao.models;

import android.databinding.Bindable;

import com.amap.api.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class Country extends  Data{
    @Bindable
    public String addr_name;
    @Bindable
    public String addr_code;
    @Bindable
    public int addr_num;
    @Bindable
    public List<String> addr_latlng;

    public Country(JSONObject jsonObject) {
        super(jsonObject);
        // Strips the first and last characters and splits on commas, so "[116.4,39.9]" gives
        // ["116.4","39.9"]; a missing key gives "" and leaves addr_latlng null.
        if (jsonObject.optString("addr_latlng")!=null&&!jsonObject.optString("addr_latlng").equals(""))
        addr_latlng=Arrays.asList(jsonObject.optString("addr_latlng").substring(1,jsonObject.optString("addr_latlng").length()-1).split(","));
    }
    public void setData(Country object){
        this.addr_name=object.addr_name;
        this.addr_code=object.addr_code;
        this.addr_num=object.addr_num;
        this.addr_latlng=object.addr_latlng;

    }
    @Bindable
    public LatLng getLatlng(){
        // Element 1 is taken as latitude and element 0 as longitude, so the example above yields
        // LatLng(39.9, 116.4); addr_latlng must hold at least two numeric entries.
        LatLng addr_ll=new LatLng(Double.valueOf(addr_latlng.get(1)),Double.valueOf(addr_latlng.get(0)));
        return addr_ll;

    }
}
