/*
 * Builds alarm requests. Each method puts its arguments into a map under the server's parameter
 * names, adds the logged-in member's token, and passes the map, an action name and the Success
 * callback to the inherited post. getInstance creates one shared instance on first use and
 * reapplies its loading flag on every call, so the latest flag passed applies to that instance.
 */
package com.norrevan.fengkongyihao.finals;

import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.Model;

import components.LoginUser;

import java.util.HashMap;
import java.util.Map;

public class Alarms extends Model {
    private static Alarms instance;

    public static Alarms getInstance(boolean loading) {
        if (instance == null) {
            instance = new Alarms();
        }
        // Runs on every call, not just on creation, so one caller's choice changes the instance
        // that all callers share.
        instance.enableLoading(loading);
        return instance;
    }

    /**
     * Direct construction gives a separate instance outside the shared singleton.
     */
    public Alarms(boolean loadingswitch) {
        super(loadingswitch);
    }

    public Alarms() {
    }

    public void search(String groupid, String sTime, String eTime, String keyword, int type,
                       int page, int pageSize, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("groupId", groupid);
        args.put("startTime", sTime);
        args.put("endTime", eTime);
        args.put("keyword", keyword);
        // The type argument is sent under the key alarmT.
        args.put("alarmT", type);
        args.put("page", page);
        args.put("pageSize", pageSize);
        // The token is read when the request is built, so it reflects the member logged in at that
        // moment.
        args.put("token", LoginUser.getInstance().getMember_token());
        post("search", args, success);
    }

    public void countunread(Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("token", LoginUser.getInstance().getMember_token());
        post("countunread", args, success);
    }

    public void list(String carId, String startTime, String endTime, int type, int page,
                     int pageSize, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("startTime", startTime);
        args.put("endTime", endTime);
        args.put("alarmT", type);
        args.put("carId", carId);
        args.put("page", page);
        args.put("pageSize", pageSize);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("list", args, success);
    }

    public void alarm_list(String addrinfo, String startTime, String endTime, Success success) {
        Map<String, Object> args = new HashMap<>();
        // Only groupId is left out when null; the start and end times are put even if they are
        // null.
        if (addrinfo != null) {
            args.put("groupId", addrinfo);
        }
        args.put("token", LoginUser.getInstance().getMember_token());
        args.put("startTime", startTime);
        args.put("endTime", endTime);
        post("alarm_list", args, success);
    }

    public void info(String id, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("alarmId", id);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("info", args, success);
    }

}
