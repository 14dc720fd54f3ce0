/*
 * Builds device requests. Each method maps its arguments to the server's parameter names, adds the
 * current member token, and posts through the inherited post with an action name and the Success
 * callback. getInstance shares one lazily created instance and reapplies its loading flag on every
 * call. Filters are left out when null or at a sentinel value.
 */
package com.norrevan.fengkongyihao.finals;

import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.Model;

import components.LoginUser;

import java.util.HashMap;
import java.util.Map;

public class Devices extends Model {
    private static Devices instance;

    public static Devices getInstance(boolean loading) {
        if (instance == null) {
            instance = new Devices();
        }
        // Reapplied on every call, so the last caller's flag holds for the shared instance.
        instance.enableLoading(loading);
        return instance;
    }

    public Devices(boolean loadingswitch) {
        super(loadingswitch);
    }

    public Devices() {
    }

    public void search(String groupId, int bindSta, int track, String keyword, int page, int pageSize, Success success) {
        Map<String, Object> args = new HashMap<>();
        // Only null is checked, so an empty groupId or keyword is still sent.
        if (groupId != null) {
            args.put("groupId", groupId);
        }
        // The bind state is always sent, unlike the tracking filter below.
        args.put("isBind", bindSta);
        // 4 means no tracking filter
        if (track != 4) {
            args.put("tracking", track);
        }
        if (keyword != null) {
            args.put("keyword", keyword);
        }
        args.put("page", page);
        args.put("pageSize", pageSize);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("search", args, success);
    }

    public void detail(String deviceId, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("deviceId", deviceId);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("detail", args, success);
    }

    public void gets(String serviceId, String deviceId, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("groupId", serviceId);
        // The device id argument is sent under the key idnames.
        args.put("idnames", deviceId);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("gets", args, success);
    }

    public void set_track(String deviceId, int mode, int s, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("deviceId", deviceId);
        // mode goes out as status and s as trackMin.
        args.put("status", mode);
        args.put("trackMin", s);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("set_track", args, success);
    }

    public void track_detail(String deviceId, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("deviceId", deviceId);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("track_detail", args, success);
    }

    public void getByCarid(String carid, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("carId", carid);
        args.put("token", LoginUser.getInstance().getMember_token());
        // The action name is get_by_carid.
        post("get_by_carid", args, success);
    }

    public void get_search(String addrinfo, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("token", LoginUser.getInstance().getMember_token());
        if (addrinfo != null) {
            args.put("groupId", addrinfo);
        }
        post("get_search", args, success);
    }

    public void cancel_command(String id, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("token", LoginUser.getInstance().getMember_token());
        // The id is sent as commandId.
        args.put("commandId", id);
        post("cancel_command", args, success);
    }

    public void command(String deviceId, int type, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("token", LoginUser.getInstance().getMember_token());
        args.put("deviceId", deviceId);
        args.put("type", type);
        post("command", args, success);
    }

    public void new_setup(String deviceId, int Mworks, String Margs, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("token", LoginUser.getInstance().getMember_token());
        args.put("deviceId", deviceId);
        // Mworks is turned into a String before it is put, while integer arguments elsewhere in
        // this file are put as boxed Integers.
        args.put("Mworks", String.valueOf(Mworks));
        args.put("Margs", Margs);
        post("new_setup", args, success);
    }


}
