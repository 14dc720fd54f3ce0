/*
 * Holds one location point for map display. The JSON constructor reads time, place and mileage,
 * then converts lat and lon in place from Baidu to AMap coordinates. setData copies another point
 * into this one, setMarker draws it on an AMap with a shared, rotated icon, and getMileages
 * formats the mileage.
 */
package com.norrevan.fengkongyihao.models;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.norrevan.fengkongyihao.R;

import java.text.DecimalFormat;

import org.json.JSONObject;
import org.xutils.x;

public class DataPoint extends Data {
    public String deviceId;
    public String location_time = "暂无";
    public String location_info = "未知位置";
    public double lon;
    public double mileage = 0;

    public double lat;
    public float speed;
    public float direction;

    public static final BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.map_car_dir);

    public int bgColor = 0xffebc2;

    public DataPoint(JSONObject jsonObject){
        super(jsonObject);
        JSONObject json=jsonObject;
        if(json!=null) {
            // Skips both a JSON null and the literal string "null"; in either case location_info
            // keeps "未知位置".
            if(!json.isNull("location_info")&&!"null".equals(json.opt("location_info")))
            location_info = json.optString("location_info");
            if(!json.isNull("location_time"))
            location_time=json.optString("location_time");
            if(!json.isNull("mileage"))
            mileage = json.optDouble("mileage") / 1000;

            converter();
        }
    }

    public void setData(DataPoint d) {
        deviceId = d.deviceId;
        // Checked before the copy: conversion reruns only when this object still held (0, 0), e.g.
        // one built from null JSON; otherwise the copied values are used as they are.
        boolean isfirst = lon == 0 && lat == 0;
        lon = d.lon;
        lat = d.lat;
        location_time = d.location_time;
        location_info = d.location_info;
        mileage = d.mileage;
        speed = d.speed;
        direction = d.direction;
        if(isfirst) converter();
    }

    public Marker setMarker(AMap map) {
        LatLng latLng = new LatLng(lat, lon);
        MarkerOptions option = new MarkerOptions().position(latLng).icon(icon)
                .rotateAngle(direction).anchor(.5f, .5f);
        Marker marker = map.addMarker(option);
        // Attaching this point lets code that holds the Marker get back to its data.
        marker.setObject(this);
        return marker;
    }

    public LatLng getLatlng() {
        LatLng latLng = new LatLng(lat, lon);
        return latLng;
    }

    private void converter() {
        CoordinateConverter converter  = new CoordinateConverter(x.app());
// 待转换坐标类型：百度坐标
        converter.from(CoordinateConverter.CoordType.BAIDU);
// 待转换坐标点
        converter.coord(getLatlng());
// 执行转换操作
        LatLng desLatLng = converter.convert();
        lat = desLatLng.latitude;
        lon = desLatLng.longitude;
    }

    public String getMileages(){
        // Always shows three decimals and at least one integer digit, e.g. a mileage of 2.5 gives
        // "2.500" and 0.1234 gives "0.123".
        DecimalFormat  df = new DecimalFormat("######0.000" );
        return df.format(mileage);
    }
}
