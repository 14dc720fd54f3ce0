/*
 * Holds an operator's id and user name, read from the carUserId and userName keys with optString
 * so absent keys become "", and exposes them through bindable getters and plain setters.
 */
package com.norrevan.fengkongyihao.models;

import android.databinding.Bindable;

import org.json.JSONObject;

public class Carusers extends Data {

    public Carusers(JSONObject jsonObject) {
        super(jsonObject);
        userName =jsonObject.optString("userName" );
        carUserId =jsonObject.optString("carUserId" );
    }
    @Bindable
    public String carUserId;
    @Bindable
    public String userName;

    @Bindable
    public String getCarUserId() {
        return carUserId;
    }

    public void setCarUserId(String carUserId) {
        this.carUserId = carUserId;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
