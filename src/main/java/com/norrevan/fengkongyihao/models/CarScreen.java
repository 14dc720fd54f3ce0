/*
 * Holds one screening option (name, nums, type) built through the Data constructor, with setData
 * copying another instance's three fields over this one.
 */
package com.norrevan.fengkongyihao.models;

import org.json.JSONObject;

public class CarScreen extends Data {

    public String name;
    public int nums;
    public int type;


    public CarScreen(JSONObject object) {
        super(object);
    }
    public void setData(CarScreen object){
        this.name = object.name;
        this.nums = object.nums;
        this.type = object.type;
    }
}
