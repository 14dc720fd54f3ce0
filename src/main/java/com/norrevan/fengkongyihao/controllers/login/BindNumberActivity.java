/*
 * Collects a mobile number, requests an SMS code for it, and sends the number plus code to the
 * bind call; on success it stores the number in LoginUser and opens OldResetActivity with both
 * values. The evt listener routes the send click through the double-click guard and isValid, and
 * the next click through isValidCode. Each successful code request restarts a one-second countdown
 * that disables the send button, kept in static fields shared by all instances. onDestroy removes
 * any pending tick.
 */
package com.norrevan.fengkongyihao.controllers.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityBindNumberBinding;
import com.norrevan.fengkongyihao.finals.Members;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;

import components.LoginUser;
import components.UString;

import org.json.JSONObject;

/**
 * 绑定旧手机号码界面
 */
public class BindNumberActivity extends BActivity {
    /**
     * Static handler and runnable: every instance shares them, and each onCreate rebinds runnable
     * to the latest views.
     */
    private static Handler handler = new Handler();
    private static Runnable runnable;
    /**
     * Remaining countdown seconds, set back to 60 by getCode and decremented at the start of each
     * tick.
     */
    private static int time = 60;
    public static BindNumberActivity instance = null;
    /**
     * Updated only when a send click is accepted, so repeated rapid clicks keep measuring from the
     * first one.
     */
    private static long lastClickTime;
    private ActivityBindNumberBinding binding;
    private String mobile;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, false);
        binding = (ActivityBindNumberBinding) setView(R.layout.activity_bind_number);
        binding.setEvt(evt);
        instance = this;
        // Enabled later by MyTextWatcher once a code is typed and the number has 11 characters.
        binding.btnNext.setEnabled(false);
        runnable = new Runnable() {
            @Override
            public void run() {
                time--;
                binding.btnSendcode.setText(time + "秒后重发");
                binding.btnSendcode.setTextColor(Color.rgb(179, 205, 215));
                binding.btnSendcode.setPadding(8, 8, 8, 8);
                binding.btnSendcode.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_line_grey));
                binding.btnSendcode.setEnabled(false);
                // Posting before the time check matters: when time hits -1 the removeCallbacks
                // below cancels this very post, ending the loop; from 60 that gives 59 through 0
                // on screen, one per second.
                handler.postDelayed(runnable, 1000);
                if (time < 0) {
                    handler.removeMessages(0);
                    handler.removeCallbacks(runnable);
                    binding.btnSendcode.setText("发送验证码");
                    binding.btnSendcode.setTextColor(Color.rgb(0, 154, 251));
                    binding.btnSendcode.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_line_blue));
                    binding.btnSendcode.setEnabled(true);
                }
            }
        };

        binding.etVerificationCode.addTextChangedListener(new MyTextWatcher());
    }

    private EventClick evt = new EventClick() {
        @Override
        public void evtClick(View view) {
            switch (view.getId()) {
                case R.id.Btn_ActivateAccount:
                    finish();
                    break;
                case R.id.btn_sendcode:
                    // Rapid repeats are filtered before input validation, so a dropped click shows
                    // no message.
                    if (!isFastDoubleClick()) {
                        if (isValid()) {
                            getCode();
                        }
                    }
                    break;
                case R.id.btn_next:
                    if (isValidCode()) {
                        getCheckCode(mobile, code);
                    }
                    break;
            }
        }
    };

    //获取验证码
    private void getCode() {
        // Same flow as code activation except for the second argument passed to code.
        Members.getInstance(true).code(mobile, 4, new Success() {
            @Override
            public void success(JSONObject result) {
                showMsg("已发送验证码，请注意查收！");
                time = 60;
                // Cancelling before posting prevents overlapping countdown chains when the code is
                // requested again mid-count.
                handler.removeCallbacks(runnable);
                handler.post(runnable);
            }
        });
    }

    //验证验证码
    public void getCheckCode(final String mobile, final String code) {
        Members.getInstance(true).bind(mobile, code, new Success() {
            @Override
            public void success(JSONObject result) {
                // The number is saved to the shared login user before navigating, so later screens
                // can read it from LoginUser.
                LoginUser.getInstance().setMember_mobile(mobile);
                Bundle toObject = new Bundle();
                toObject.putString("mobile", mobile);
                toObject.putString("code", code);
                gotoActivity(OldResetActivity.class, toObject);
            }
        });
    }

    //限制时间连点
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Gaps of 1 to 999 ms count as double clicks; for example a click 300 ms after the last
        // accepted one returns true without touching lastClickTime.
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 校验输入
     */
    private boolean isValid() {
        mobile = binding.etPhoneNubmer.getText().toString().trim();
        if (UString.isEmpty(mobile)) {
            showMsg("请输入手机号");
            return false;
        }
        // isNumber only checks the content; an empty string was already rejected above.
        if (!UString.isNumber(mobile)) {
            showMsg("手机号码格式不正确");
            return false;
        }
        return true;
    }

    private boolean isValidCode() {
        code = binding.etVerificationCode.getText().toString().trim();
        if (UString.isEmpty(code)) {
            showMsg("请输入验证码");
            return false;
        }
        return true;
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int after) {
            // Runs only on changes to the code field; the number's length is measured untrimmed,
            // so a leading space makes 11 digits count as 12.
            if (binding.etVerificationCode.getText().toString().length() > 0 && binding.etPhoneNubmer.getText().toString().length() == 11) {
                binding.btnNext.setTextColor(Color.rgb(255, 255, 255));
                binding.btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_all_blue));
                binding.btnNext.setEnabled(true);
            } else {
                binding.btnNext.setTextColor(Color.rgb(179, 205, 215));
                binding.btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_line_grey));
                binding.btnNext.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared handler so no tick runs against a destroyed activity.
        handler.removeMessages(0);
        handler.removeCallbacks(runnable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager minputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Any touch while a view has focus only dismisses the keyboard; super is skipped in
            // that case.
            return minputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }
}
