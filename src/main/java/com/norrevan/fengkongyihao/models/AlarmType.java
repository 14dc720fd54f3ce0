/*
 * Holds an alarm type's name, count and code; the constructor only passes the JSON to the
 * superclass, and setData copies all three fields.
 */
package com.norrevan.fengkongyihao.models;

import org.json.JSONObject;

public class AlarmType extends Data
{
    public String Alarm_name;
    public int Alarm_nums;
    public int Alarm_type;

    public AlarmType(JSONObject json)
    {
        super(json);

    }

    public void setData(AlarmType d)
    {
        this.Alarm_name = d.Alarm_name;
        this.Alarm_nums = d.Alarm_nums;
        this.Alarm_type = d.Alarm_type;
    }
}
