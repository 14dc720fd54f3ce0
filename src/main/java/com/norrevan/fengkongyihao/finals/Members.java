/*
 * Wraps the account endpoints: each method puts its arguments into a HashMap under fixed field
 * names and hands it, with an action name from HttpFinals and the caller's Success callback, to
 * the inherited post. The methods that act on an existing session (bind, slogin, switchCom,
 * mpasswd, updateread, getnum) also add the member token, read from LoginUser at call time, so
 * they must follow a successful login. The rest (code, checkcode, active, fogetpass, login,
 * suplogin) send no token. getInstance hands out one shared object.
 */
package com.norrevan.fengkongyihao.finals;

import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.Model;

import components.LoginUser;

import java.util.HashMap;
import java.util.Map;

public class Members extends Model {
    /**
     * Created on the first getInstance call and reused by every caller afterwards.
     */
    private static Members instance = null;

    public static Members getInstance(boolean loading) {
        if (instance == null)
            instance = new Members();
        // Runs on every call, so the loading flag of the latest caller applies to all later
        // requests made through the shared instance.
        instance.enableLoading(loading);
        return instance;
    }

    public Members(boolean init) {
        super(init);
    }

    public Members() {
        super();
    }

    /**
     * 获取验证码
     */
    public void code(String mobile, int type, Success success) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // Stored as an Integer, not a String, since the map holds Object values.
        params.put("type", type);
        post(HttpFinals.Action_CODE, params, success);
    }

    /**
     * 验证验证码
     */
    public void checkcode(String mobile, String code, Success success) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        post(HttpFinals.ACTION_CHECKCODE, params, success);
    }

    /**
     * 绑定手机
     */
    public void bind(String mobile, String code, Success success) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        // The token is read from LoginUser when the request is built; nothing here checks that one
        // exists.
        params.put("token", LoginUser.getInstance().getMember_token());
        post(HttpFinals.ACTION_BIND, params, success);
    }

    /**
     * 激活用户
     */
    public void active(String mobile, String passwd, String code, Success success) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("passwd", passwd);
        params.put("code", code);
        post(HttpFinals.ACTION_ACTIVE, params, success);
    }

    /**
     * 忘记密码
     */
    public void fogetpass(String mobile, String passwd, String code, Success success) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("passwd", passwd);
        params.put("code", code);
        post(HttpFinals.ACTION_FOGETPASS, params, success);
    }

    /**
     * 用户登录
     */
    public void login(String mobile, String passwd, Success success) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("passwd", passwd);
        post(HttpFinals.ACTION_LOGIN, params, success);
    }

    public void slogin(String key, Success success) {
        Map<String, Object> params = new HashMap<>();
        // Sends the current session token together with the given key, so the call acts for an
        // account that is already signed in.
        params.put("token", LoginUser.getInstance().getMember_token());
        params.put("key", key);
        post(HttpFinals.ACTION_SLOGIN, params, success);
    }

    /**
     * 监管员登录
     */
    public void suplogin(String key, String password, Success success) {
        Map<String, Object> params = new HashMap<>();
        // Uses the same mobile and passwd field names as login, with key going out as mobile; only
        // the action differs.
        params.put("mobile", key);
        params.put("passwd", password);
        post(HttpFinals.ACTION_SUPLOGIN, params, success);
    }

    /**
     * 组织切换
     */
    public void switchCom(String comId, Success success) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", LoginUser.getInstance().getMember_token());
        // The organization id is sent as the string given, alongside the token of the current
        // session.
        params.put("comId", comId);
        post(HttpFinals.ACTION_SWITCHCOM, params, success);
    }

    /**
     * 修改密码
     */
    public void mpasswd(String opasswd, String passwd, Success success) {
        Map<String, Object> params = new HashMap<>();
        params.put("opasswd", opasswd);
        params.put("passwd", passwd);
        params.put("token", LoginUser.getInstance().getMember_token());
        post(HttpFinals.ACTION_MPASSWD, params, success);
    }

    public void updateread(Success success) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", LoginUser.getInstance().getMember_token());
        post(HttpFinals.ACTION_UPDATEREAD, params, success);
    }

    /**
     * 获取用户未读信息
     */
    public void getnum(Success success) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", LoginUser.getInstance().getMember_token());
        post(HttpFinals.ACTION_GETNUM, params, success);
    }

}
