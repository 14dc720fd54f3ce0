/*
 * One callback method that receives the reply data as a JSONObject.
 */
package com.norrevan.fengkongyihao.interfaces;

import org.json.JSONObject;

/**
 * Receives a server reply whose status is 1.
 */
public interface Success {
    void success(JSONObject data);
}
