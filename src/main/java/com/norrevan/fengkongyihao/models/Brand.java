/*
 * Data-bound model of a car brand. The constructor reads four string fields with optString, so a
 * missing key becomes an empty string, and setData copies the four fields from another instance.
 */
package com.norrevan.fengkongyihao.models;

import android.databinding.Bindable;

import org.json.JSONObject;

public class Brand extends Data
{
    @Bindable
    public String brand_id;
    @Bindable
    public String  brand_name;
    @Bindable
    public String  initial;
    @Bindable
    public String update_time;

    public Brand(JSONObject json)
    {
        super(json);
        // json must be non-null, since optString is called on it directly.
        this.brand_id = json.optString("brand_id");
        this.brand_name = json.optString("brand_name");
        this.initial = json.optString("initial");
        this.update_time = json.optString("update_time");

    }

    public void setData(Brand d)
    {
    	this.brand_id = d.brand_id;
        this.brand_name = d.brand_name;
        this.initial = d.initial;
        this.update_time = d.update_time;
    }
}
