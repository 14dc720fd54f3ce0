/*
 * Adds four public count fields to `Device`; the constructor passes the JSON to the parent and
 * leaves the counts at zero.
 */
package com.norrevan.fengkongyihao.models;

import org.json.JSONObject;

public class Statistics extends Device{
    public int alaNum;
    public int exdevNum;
    public int carNum;
    public int devNum;

    public Statistics(JSONObject json){
        super(json);
    }
}
