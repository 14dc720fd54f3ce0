/*
 * Signs a user in through the suplogin request. A user with no mobile number is then sent to
 * BindNumberActivity. Any other user's group id is registered as a JPush alias, with the member
 * token as its only tag, before MainActivity opens. The click handler checks both fields and
 * starts the request, and setAlias passes the alias to mHandler, which calls
 * JPushInterface.setAliasAndTags with the shared tags field. mAliasCallback then moves on, retries
 * later or only shows an error, and the login result is kept in the LoginUser singleton, which the
 * layout is also bound to.
 */
package com.norrevan.fengkongyihao.controllers.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;
import com.norrevan.fengkongyihao.databinding.ActivityErpLoginBinding;
import com.norrevan.fengkongyihao.finals.Members;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.jpush.ExampleUtil;
import com.norrevan.fengkongyihao.models.Organizat;

import components.LoginUser;
import components.UpdateApkManagerUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class ErpLoginActivity extends BActivity {

    private ActivityErpLoginBinding binding;
    /**
     * Static reference to the most recently created screen, assigned in onCreate and not cleared
     * when the screen finishes.
     */
    public static ErpLoginActivity instance = null;
    public List<Organizat> list = new ArrayList<Organizat>();
    InputMethodManager manager;
    private static final int MSG_SET_ALIAS = 1001;
    String alias;
    Set<String> tags;
    /**
     * Runs alias registration on the main thread. Each MSG_SET_ALIAS message carries the alias in
     * obj, and both the first attempt from setAlias and the delayed retry from mAliasCallback
     * arrive here.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("========", "Set alias in handler.");
                    // The tags set is read from the field when the message is handled, not when it
                    // was sent, so a retry uses whatever tags the latest login stored.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, tags, mAliasCallback);
                    break;
                default:
                    Log.i("========", "Unhandled msg - " + msg.what);
            }
        }
    };
    private EventClick evt = new EventClick() {
        @Override
        public void evtClick(View v) {
            switch (v.getId()) {
                case R.id.login_btn:
                    final String uname = binding.unameInput.getText().toString();
                    final String pwd = binding.pwdInput.getText().toString();
                    // The checks run in order and stop at the first empty field. Only exactly
                    // empty strings are rejected, so a name made of spaces is sent as it is.
                    if ("".equals(uname)) {
                        showMsg("用户名必须填写");
                    } else if ("".equals(pwd)) {
                        showMsg("密码必须填写");
                    } else {
                        Members.getInstance(true).suplogin(uname, pwd, new Success() {
                            @Override
                            public void success(JSONObject data) {
                                Gson gson = new Gson();
                                // The response's data member is parsed into a separate LoginUser
                                // only to test the mobile number, and null and empty both count as
                                // having no number.
                                LoginUser users = gson.fromJson(data.optString("data"), LoginUser.class);
                                if (users.getMember_mobile() == null || users.getMember_mobile().equals("")) {
                                    // Both branches store the whole response, the name and the
                                    // password in the LoginUser singleton with a last argument of
                                    // 1, where LoginActivity passes 0. A user without a mobile is
                                    // sent to bind one, and no alias is set.
                                    LoginUser.getInstance().loadData(data, uname, pwd, 1);
                                    gotoActivity(BindNumberActivity.class);
                                } else {
                                    LoginUser.getInstance().loadData(data, uname, pwd, 1);
                                    // The group id becomes the alias and the token the single tag.
                                    // Both fields must be set before setAlias, because mHandler
                                    // reads them later.
                                    alias = LoginUser.getInstance().getMember_group_id();
                                    tags = new HashSet<String>();
                                    tags.add(LoginUser.getInstance().getMember_token());
                                    setAlias();
                                }

                            }

                        });
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, false);
        binding = (ActivityErpLoginBinding) setView(R.layout.activity_erp_login);
        binding.setEvt(evt);
        binding.setUser(LoginUser.getInstance());
        instance = this;
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        UpdateApkManagerUtil.getInstance(this).checkUpdateInfo(false);
    }

    /**
     * An empty alias stops the flow, and so does one that ExampleUtil rejects. In either case
     * mAliasCallback never runs and this screen stays open.
     */
    private void setAlias() {
        Log.e("======alias", alias);
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        if (ExampleUtil.isValidTagAndAlias(alias)) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
        }
    }


    /**
     * JPush calls this with a result code. On 0 it opens MainActivity and closes both this screen
     * and the regular login screen. On 6002, which the log treats as a timeout, it shows a network
     * error and queues the same alias for another try 60 seconds later (1000 * 60 ms). Any other
     * code shows the error and leaves the user here.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("========", logs);
                    gotoActivity(MainActivity.class);
                    // Reached through LoginActivity's static instance, so the regular login screen
                    // is closed along with this one.
                    com.norrevan.fengkongyihao.controllers.login.LoginActivity.instance.finish();
                    finish();
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("========", logs);
                    showMsg("网络异常，请重试！");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    showMsg("网络异常，请重试！");
                    logs = "Failed with errorCode = " + code;
                    Log.e("========", logs);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a touch-down that reaches the activity, hides the soft keyboard of the focused view
        // if that view has a window token. The event is still passed on to the base class.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
