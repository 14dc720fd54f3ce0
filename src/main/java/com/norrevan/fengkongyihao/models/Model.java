/*
 * Base for HTTP calls made through xUtils. post builds an endpoint path from the runtime class
 * name and an action, sends the given parameters, and routes the JSON reply by its status field.
 * getUrl sends a GET to a full URL and hands any parsed reply straight to the callback. Both can
 * show a Loading indicator and both send failures through showError, which can clear the stored
 * login and open LoginActivity. When the callback also implements Result, its error and finish
 * hooks run as well.
 */
package com.norrevan.fengkongyihao.models;

import com.norrevan.fengkongyihao.finals.HttpFinals;

import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.login.LoginActivity;
import com.norrevan.fengkongyihao.interfaces.Result;
import com.norrevan.fengkongyihao.interfaces.Success;

import components.Loading;
import components.LoginUser;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Model {

    /**
     * http接口基本实现 Loding,Post
     */

    private Loading loading;

    public Model(boolean showLoding) {
        if (showLoding) {
            // Binds the indicator to whichever activity BActivity.currentAct holds at this moment.
            loading = new Loading(BActivity.currentAct, 0);
        }
    }

    public Model() {

    }

    public void enableLoading(boolean enable) {
        // Replaces any earlier Loading with one bound to the activity current now. Passing false
        // removes it.
        loading = enable ? new Loading(BActivity.currentAct, 0) : null;
    }

    /**
     * 登录请求附加时间，其他请求附加 access_token
     * @param rp
     * @param act
     */
    private void requireLogin(RequestParams rp, String act) {
        if ("login".equals(act)) {
            Date d = Calendar.getInstance().getTime();
            // Date.getTime() is milliseconds since the epoch, so the time parameter is a long
            // millisecond count.
            rp.addParameter("time", d.getTime());
        } else {
            rp.addParameter("access_token", LoginUser.getInstance().getMember_token());
        }

    }

    /**
     * 显示提示
     * @param ex
     */

    private void showError(Throwable ex) {
        // Only HttpException is handled. Any other Throwable shows no message here, although the
        // caller's Result.error still runs.
        if (ex instanceof HttpException) {
            String error = ((HttpException) ex).getResult();
            // If the error body is not JSON or lacks msg, the catch shows the generic server-error
            // text instead.
            try {
                JSONObject obj = new JSONObject(error);
                BActivity.showMsg(obj.getString("msg"));//错误信息
                // A status of -1 in the error body clears the saved login and opens LoginActivity,
                // just as onSuccess does below.
                if(obj.optInt("status") == -1){
                    LoginUser.getInstance().clearData();//清除保存的数据
                    BActivity.currentAct.gotoActivity(LoginActivity.class);
                }
            } catch (JSONException e) {
                BActivity.showMsg("服务器错误！");
                e.printStackTrace();
            }
        }
    }


    /**
     * 基本Post调用
     * @param act
     * @param arags
     * @param success
     */

    protected void post(String act, Map<String, Object> arags, final Success success) {

        // The path is the simple class name in lower case plus the action. For example, a subclass
        // named Device calling post("list", ...) requests v1/device/list under the host.
        String c = getClass().getSimpleName().toLowerCase()+"/"+act;
        RequestParams rp = new RequestParams(HttpFinals.host("https://api.example/") + "v1/" + c);//总的API地址接口
        rp.setMethod(HttpMethod.POST);//Post方法
        //设置上传的连接超时
        rp.setReadTimeout(5 * 60 * 1000); // 超时时间
        // 5 * 60 * 1000 is 300000 ms, five minutes, used for both connecting and reading.
        rp.setConnectTimeout(5 * 60 * 1000); // 超时时间
        rp.setUseCookie(true);//应该是属于设置头要上传的Cookie
        // arags must be non-null here, unlike in getUrl. post does not call requireLogin, so only
        // the entries in arags are sent.
        Iterator<Map.Entry<String, Object>> iter = arags.entrySet().iterator();
        while (iter.hasNext()){
            Map.Entry<String, Object> entry = iter.next();
            rp.addParameter(entry.getKey(),entry.getValue());
        }
        if (loading != null) {
            if ("login".equals(act)) {
                loading.show("登录中...");
            } else {
                loading.show();
            }
        }
        x.http().post(rp, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // optInt gives 0 when status is missing, and 0 counts as a failure. For status 0,
                // msg is shown and success is skipped.
                int status = result.optInt("status");
                if (status != 1){
                    try {
                        BActivity.showMsg(result.getString("msg"));//错误信息
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Status -1 both shows msg above and ends the login. Only status 1 reaches
                // success.success.
                if (status == -1) {
                    LoginUser.getInstance().clearData();//清除保存的数据
                    BActivity.currentAct.gotoActivity(LoginActivity.class);
                }else if (status == 1){
                    success.success(result);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only transport and HTTP errors reach here. A reply whose status is not 1 goes
                // through onSuccess and never calls Result.error.
                Model.this.showError(ex);
                if (success instanceof Result) {
                    ((Result) success).error();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished follows the success, error or cancel callback, so the indicator is
                // hidden and Result.finish runs on every outcome.
                if (loading != null) {
                    loading.hide();
                }
                if (success instanceof Result) {
                    ((Result) success).finish();
                }
            }
        });
    }

    public void getUrl(String url, Map<String, Object> arags, final Success success) {
        // Takes a complete URL rather than an action. arags may be null, and no timeouts are set.
        RequestParams rp = new RequestParams(url);
        rp.setMethod(HttpMethod.GET);
        rp.setUseCookie(true);
        if(arags != null){
            Iterator<Map.Entry<String, Object>> iter = arags.entrySet().iterator();
            while (iter.hasNext()){
                Map.Entry<String, Object> entry = iter.next();
                rp.addParameter(entry.getKey(),entry.getValue());
            }
        }
        // The URL is passed where requireLogin expects an action, so the time branch applies only
        // when url is exactly "login". Any ordinary URL gets access_token.
        requireLogin(rp,url);
        if (loading != null) {
            if ("login".equals(url)) {
                loading.show("登录中...");
            } else {
                loading.show();
            }
        }
        x.http().get(rp, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // The reply is passed on without checking its status field, so a status of -1 here
                // does not clear the login.
                success.success(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Model.this.showError(ex);
                if (success instanceof Result) {
                    ((Result) success).error();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (loading != null) {
                    loading.hide();
                }
                if (success instanceof Result) {
                    ((Result) success).finish();
                }
            }
        });
    }
}
