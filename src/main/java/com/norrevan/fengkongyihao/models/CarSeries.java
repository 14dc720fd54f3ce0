/*
 * Holds a car series for data binding. The constructor reads each field with optString, which
 * gives "" for an absent key, and setData copies another series' values over these.
 */
package com.norrevan.fengkongyihao.models;

import android.databinding.Bindable;

import org.json.JSONObject;

public class CarSeries extends Data {
    @Bindable
    public String maker_type;
    @Bindable
    public String series_group_name;
    @Bindable
    public String series_id;
    @Bindable
    public String series_name;
    @Bindable
    public String update_time;

    /**
     * jsonObject must be non-null here, since optString is called on it directly.
     */
    public CarSeries(JSONObject jsonObject) {
        super(jsonObject);
        maker_type=jsonObject.optString("maker_type");
        series_group_name=jsonObject.optString("series_group_name");
        series_id=jsonObject.optString("series_id");
        series_name=jsonObject.optString("series_name");
        update_time=jsonObject.optString("update_time");
    }
    public void setData(CarSeries object){
        this.maker_type=object.maker_type;
        this.series_group_name=object.series_group_name;
        this.series_id=object.series_id;
        this.series_name=object.series_name;
        this.update_time=object.update_time;

    }

}
