/*
 * Fetches the group list, sending only the current member token to the list action through the
 * inherited post.
 */
package com.norrevan.fengkongyihao.finals;

import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.Model;

import components.LoginUser;

import java.util.HashMap;
import java.util.Map;

public class Groups extends Model {
    private static Groups instance;

    public static Groups getInstance(boolean loading) {
        if (instance == null) {
            instance = new Groups();
        }
        // The loading flag is reapplied on every call, so the last caller sets it for the one
        // shared instance.
        instance.enableLoading(loading);
        return instance;
    }

    public Groups(boolean loadingswitch) {
        super(loadingswitch);
    }

    public Groups() {
    }

    public void list(Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("token", LoginUser.getInstance().getMember_token());
        post("list", args, success);
    }
}
