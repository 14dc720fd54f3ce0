/*
 * Runs the phone-verification step of account activation: the user enters a mobile number,
 * requests an SMS code, and submits the code to be checked before moving on to setting a password.
 * Clicks reach the evt listener, which dispatches by view id to getCode (after the double-click
 * guard and isValid) or getCheckCode (after isValidCode). A successful code request restarts a
 * one-second countdown runnable that keeps the send button disabled. The countdown state lives in
 * static fields shared by every instance of the class, and onDestroy cancels any pending tick.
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
import com.norrevan.fengkongyihao.databinding.ActivityActivateAccountBinding;
import com.norrevan.fengkongyihao.finals.Members;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;

import components.UString;

import org.json.JSONObject;

public class ActivateAccountActivity extends BActivity {
    /**
     * Static, so the countdown state below is shared across instances; onCreate replaces runnable
     * with one bound to the newest binding.
     */
    private static Handler handler = new Handler();
    private static Runnable runnable;
    /**
     * Seconds left before a resend is allowed; getCode resets it to 60 and each tick decrements it
     * first.
     */
    private static int time = 60;
    public static ActivateAccountActivity instance = null;
    /**
     * Time in milliseconds of the last accepted send-code click; rejected clicks leave it
     * unchanged.
     */
    private static long lastClickTime;
    private ActivityActivateAccountBinding binding;
    private String mobile;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, false);
        binding = (ActivityActivateAccountBinding) setView(R.layout.activity_activate_account);
        binding.setEvt(evt);
        instance = this;
        // Next stays disabled until MyTextWatcher sees a non-empty code and an 11-character
        // number.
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
                // The next tick is scheduled before the end check so that removeCallbacks below
                // can cancel it; starting from 60 the button shows 59 down to 0, and the tick that
                // reaches -1 restores the send button.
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
                    // A click within a second of the last accepted one is dropped before the
                    // number is even validated.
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
        // The countdown starts only inside the Success callback, so the send button stays enabled
        // until the request reports success.
        Members.getInstance(true).code(mobile, 1, new Success() {
            @Override
            public void success(JSONObject result) {
                showMsg("已发送验证码，请注意查收！");
                time = 60;
                // Removing first keeps a second success from running two tick chains at once,
                // which would make the count drop twice per second.
                handler.removeCallbacks(runnable);
                handler.post(runnable);
            }
        });
    }

    //验证验证码
    public void getCheckCode(final String mobile, final String code) {
        Members.getInstance(true).checkcode(mobile, code, new Success() {
            @Override
            public void success(JSONObject result) {
                showMsg("验证成功！");
                Bundle toObject = new Bundle();
                toObject.putString("mobile", mobile);
                toObject.putString("code", code);
                // The verified number and code are passed on under the keys mobile and code.
                gotoActivity(SetPasswordActivity.class, toObject);
            }
        });
    }

    //限制时间连点
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: lastClickTime 4500 and a click at 5000 give a gap of 500, so true; a gap of 0
        // or a negative gap from a clock set back counts as a fresh click.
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
        // Only digits are checked here; the 11-character count is looked at only by the watcher
        // that enables next.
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
            // Only the code field carries this watcher, so edits to the number are reflected on
            // the next change to the code; both lengths are of the untrimmed text.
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
        // Stops a pending tick so it does not update this activity's views after destruction.
        handler.removeMessages(0);
        handler.removeCallbacks(runnable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager minputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // When a view has focus, the touch hides the keyboard and returns that result instead
            // of passing the event to super.
            return minputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }
}
