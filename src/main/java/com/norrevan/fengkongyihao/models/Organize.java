/*
 * Holds one organization node parsed from JSON: its id, department name and a `haschild` flag kept
 * as text. The display getters derive a visibility, a background colour and a label from whether
 * `haschild` equals "1". A child node and a leaf therefore show different colours and labels.
 * `setData` lets one instance take over another's three values in place.
 */
package com.norrevan.fengkongyihao.models;

import android.databinding.Bindable;
import android.graphics.Color;
import android.view.View;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;

import org.json.JSONObject;

public class Organize extends Data{
    @Bindable
    private String id;
    @Bindable
    private String departname;
    @Bindable
    private String haschild;

    /**
     * `optString` returns an empty string for a missing key, so an absent `haschild` counts as
     * "not 1". A null `json` leaves all three fields null.
     */
    public Organize(JSONObject json){
        super(json);
        if (json != null) {
            id = json.optString("id");
            departname = json.optString("departname");
            haschild = json.optString("haschild");
        }
    }

    /**
     * Copies only these three fields from `d`. Whatever the `Data` base holds is left unchanged.
     */
    public void setData(Organize d){
        id = d.id;
        departname = d.departname;
        haschild = d.haschild;
    }

    @Bindable
    public String getId() {
        return id;
    }
    @Bindable
    public void setId(String id) {
        this.id = id;
    }
    @Bindable
    public String getDepartname() {
        return departname;
    }
    @Bindable
    public void setDepartname(String departname) {
        this.departname = departname;
    }
    @Bindable
    public String getHaschild() {
        return haschild;
    }
    @Bindable
    public void setHaschild(String haschild) {
        this.haschild = haschild;
    }

    @Bindable
    public int getVisibility(){
        // Only the exact text "1" gives VISIBLE. Any other value, including "", gives GONE.
        return haschild.equals("1")?View.VISIBLE:View.GONE;
    }

    @Bindable
    public int getBgColor(){
        return haschild.equals("1")? Color.parseColor("#FEC756"):Color.parseColor("#B7B7B7");
    }

    public String getBgName(){
        // Reads the label from `BActivity.currentAct`, so an activity must be current when this is
        // called.
        return haschild.equals("1")? BActivity.currentAct.getResources().getString(R.string.wenjianjia):BActivity.currentAct.getResources().getString(R.string.wenjian);
    }
}
