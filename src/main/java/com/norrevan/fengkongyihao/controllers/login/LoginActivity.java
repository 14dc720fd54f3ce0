/*
 * Main sign-in screen. It checks the name and password, sends the login request and stores the
 * result in the LoginUser singleton. A user without a mobile number is then sent to
 * BindNumberActivity, and any other user's group id and token are registered with JPush before
 * MainActivity opens. Other buttons open account activation, password recovery and the ERP sign-in
 * screen. setAlias passes the alias to mHandler, which calls JPushInterface.setAliasAndTags with
 * the tags field, and mAliasCallback closes this screen whatever the result.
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
import com.norrevan.fengkongyihao.databinding.ActivityLoginBinding;
import com.norrevan.fengkongyihao.finals.Members;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.jpush.ExampleUtil;

import components.LoginUser;
import components.UpdateApkManagerUtil;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class LoginActivity extends BActivity {

    private ActivityLoginBinding binding;
    /**
     * Static reference to the latest created screen, set in onCreate. ErpLoginActivity closes this
     * screen through it after a successful sign-in there.
     */
    public static LoginActivity instance = null;
    InputMethodManager manager;
    private static final int MSG_SET_ALIAS = 1001;
    String alias;
    Set<String> tags;
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("========", "Set alias in handler.");
                    // Reads tags from the field when the message is handled, so it uses the set
                    // stored by the latest successful login.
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
                    // Only an exactly empty name or password is rejected, checked in that order,
                    // and only the first failure shows a message.
                    if ("".equals(uname)) {
                        showMsg("用户名必须填写");
                    } else if ("".equals(pwd)) {
                        showMsg("密码必须填写");
                    } else {
                        Members.getInstance(true).login(uname, pwd, new Success() {
                            @Override
                            public void success(JSONObject data) {
                                Gson gson = new Gson();
                                // Parsed from the response's data member only to test the mobile
                                // number. Null or empty sends the user to bind a number, and no
                                // alias is set.
                                LoginUser user1 = gson.fromJson(data.optString("data"), LoginUser.class);
                                if (user1.getMember_mobile() == null || user1.getMember_mobile().equals("")) {
                                    // Both branches store the response and credentials in the
                                    // singleton with a last argument of 0, where ErpLoginActivity
                                    // passes 1.
                                    LoginUser.getInstance().loadData(data, uname, pwd, 0);
                                    gotoActivity(BindNumberActivity.class);
                                } else {
                                    LoginUser.getInstance().loadData(data, uname, pwd, 0);
                                    // The group id is the alias and the token the single tag. Both
                                    // must be set before setAlias, because mHandler reads them
                                    // later.
                                    alias = LoginUser.getInstance().getMember_group_id();
                                    tags = new HashSet<String>();
                                    tags.add(LoginUser.getInstance().getMember_token());
                                    setAlias();
                                }
                            }
                        });
                    }
                    break;
                case R.id.btn_activate_account:
                    gotoActivity(ActivateAccountActivity.class);
                    break;
                case R.id.btn_forget_password:
                    gotoActivity(ForgetPasswordActivity.class);
                    break;
                case R.id.btn_ERP:
                    gotoActivity(ErpLoginActivity.class);
                    break;
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, false);
        initLoad(true);
        binding = (ActivityLoginBinding) setView(R.layout.activity_login);
        binding.setEvt(evt);
        binding.setUser(LoginUser.getInstance());
        instance = this;
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        UpdateApkManagerUtil.getInstance(this).checkUpdateInfo(false);
    }

    private void setAlias() {
        // show() is paired with the hide() calls in mAliasCallback. The empty-alias check comes
        // after it.
        show();
        Log.e("======alias", alias);
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        if (ExampleUtil.isValidTagAndAlias(alias)) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
        }
    }

    /**
     * Every result, whether 0, 6002 (logged as a timeout) or any other code, hides the indicator,
     * opens MainActivity and finishes this screen. A failed push registration never blocks
     * sign-in, and no retry is queued.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("========", logs);
                    hide();
                    gotoActivity(MainActivity.class);
                    finish();
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("========", logs);
                    hide();
                    gotoActivity(MainActivity.class);
                    finish();
                    break;
                default:
                    hide();
                    gotoActivity(MainActivity.class);
                    finish();
                    logs = "Failed with errorCode = " + code;
                    Log.e("========", logs);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onPause() {
        // Reports the pause to JPush before the base class runs, and onResume reports the resume
        // in the same order.
        JPushInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        JPushInterface.onResume(this);
        super.onResume();
    }

}
