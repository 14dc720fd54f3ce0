/*
 * Posts device and time-range queries through the inherited post, each with the member token from
 * LoginUser and the caller's Success callback. list and list_by_paging send the same device,
 * start, end, page and page size fields under different actions, while staylist sends a device, a
 * time range and a length value. getInstance shares one object whose loading flag each caller
 * resets.
 */
package com.norrevan.fengkongyihao.finals;

import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.Model;

import components.LoginUser;

import java.util.HashMap;
import java.util.Map;

public class Routes extends Model {
    private static Routes instance = null;

    public static Routes getInstance(boolean loading) {
        if (instance == null)
            instance = new Routes();
        instance.enableLoading(loading);
        return instance;
    }

    public Routes(boolean init) {
        super(init);
    }

    public Routes() {
        super();
    }

    public void list(String deviceID, String startTime, String endTime, int currentPage, int pageSize, Success success) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceID);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("page", currentPage);
        // Only list sends isnew=1; otherwise its fields match those of list_by_paging.
        params.put("isnew", 1);
        params.put("pageSize", pageSize);
        params.put("token", LoginUser.getInstance().getMember_token());
        post(HttpFinals.ACTION_LIST, params, success);
    }

    /**
     * 坐标翻页
     */
    public void list_by_paging(String deviceId, String startTime, String endTime, int currentPage, int pageSize, Success success) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("token", LoginUser.getInstance().getMember_token());
        params.put("page", currentPage);
        params.put("pageSize", pageSize);
        post(HttpFinals.ACTION_LIST_BY_PAGING, params, success);
    }

    public void staylist(String plateNum,String startTime,String endTime,int type,Success success) {
        Map<String, Object> params = new HashMap<>();
        // The plateNum argument is sent under deviceId, and type is sent under lenTime.
        params.put("deviceId", plateNum);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("lenTime", type);
        params.put("token", LoginUser.getInstance().getMember_token());
        post(HttpFinals.ACTION_STAYLIST, params, success);
    }

}
