/*
 * Holds one command record with ten cmd_ fields. The constructor does nothing beyond super(json),
 * and setData copies every one of the ten fields from another instance, which must not be null.
 */
package com.norrevan.fengkongyihao.models;

import org.json.JSONObject;

public class Instructions extends Data {

    public String cmd_exc_time;
    public long cmd_device_id;
    public int cmd_type;
    public int cmd_finished_at;
    public String cmd_id;
    public String cmd_args;
    public int cmd_created_at;
    public int cmd_status;
    public String cmd_name;
    public String cmd_error;

    public Instructions(JSONObject json) {
        super(json);
    }

    public void setData(Instructions d){
        cmd_args = d.cmd_args;
        cmd_id = d.cmd_id;
        cmd_device_id = d.cmd_device_id;
        cmd_type = d.cmd_type;
        cmd_name = d.cmd_name;
        cmd_status = d.cmd_status;
        cmd_exc_time = d.cmd_exc_time;
        cmd_error = d.cmd_error;
        cmd_created_at = d.cmd_created_at;
        cmd_finished_at = d.cmd_finished_at;
    }

}
