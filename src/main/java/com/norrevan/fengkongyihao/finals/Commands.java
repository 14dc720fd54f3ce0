/*
 * Requests a page of commands for one device, adding the member token and posting the list action
 * through the inherited post. getInstance shares one lazily created instance and reapplies the
 * loading flag on every call.
 */
package com.norrevan.fengkongyihao.finals;

import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.Model;

import components.LoginUser;

import java.util.HashMap;
import java.util.Map;

public class Commands extends Model {
    private static Commands instance;

    public static Commands getInstance(boolean loading) {
        if (instance == null) {
            instance = new Commands();
        }
        instance.enableLoading(loading);
        return instance;
    }

    public Commands(boolean loadingswitch) {
        super(loadingswitch);
    }

    public Commands() {
    }

    public void list(String deviceId, int page, int pageSize, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("deviceId", deviceId);
        args.put("page", page);
        // The page size goes under the key size.
        args.put("size", pageSize);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("list", args, success);
    }

}
