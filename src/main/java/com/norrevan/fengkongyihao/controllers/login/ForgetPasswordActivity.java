/*
 * Resets a forgotten password in two steps: the user requests a verification code for a mobile
 * number, then submits that code. On success ResetPasswordActivity opens with the mobile and code
 * in its extras. Requesting a code starts a 60-second countdown on the send button, driven by a
 * static Handler and a Runnable that reposts itself each second and shares the static time
 * counter. A text watcher on the code field enables the next button, and onDestroy stops the
 * countdown.
 */
package com.norrevan.fengkongyihao.controllers.login;

import android.content.Context;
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
import com.norrevan.fengkongyihao.databinding.ActivityForgetPasswordBinding;
import com.norrevan.fengkongyihao.finals.Members;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;

import components.UString;

import org.json.JSONObject;

public class ForgetPasswordActivity extends BActivity {

    public static ForgetPasswordActivity instance = null;
    private ActivityForgetPasswordBinding binding;
    private String mobile;
    private String code;
    /**
     * Time of the last click that isFastDoubleClick accepted. It is static, so every instance of
     * this screen shares it.
     */
    private static long lastClickTime;
    /**
     * Seconds left on the countdown. getCode resets it to 60, and each run of runnable lowers it
     * by one.
     */
    private static int time = 60;
    private static Handler handler = new Handler();
    private static Runnable runnable;
    private EventClick evt = new EventClick() {
        @Override
        public void evtClick(View v) {
            switch (v.getId()) {
                case R.id.Btn_ActivateAccount:
                    finish();
                    break;
                case R.id.btn_sendcode:
                    // A second tap within a second of the last accepted one is dropped before
                    // validation, so a quick double tap requests only one code.
                    if (!isFastDoubleClick()) {
                        if (isValid()) {
                            getCode();
                        }
                    }
                    break;
                case R.id.btn_next:
                    // Uses the mobile that isValid stored when a code was last requested, not the
                    // current text of the phone field.
                    if (isValidCode()) {
                        getCheckCode(mobile, code);
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, false);
        binding = (ActivityForgetPasswordBinding) setView(R.layout.activity_forget_password);
        binding.setEvt(evt);
        instance = this;
        // Starts disabled, and only MyTextWatcher enables it.
        binding.btnNext.setEnabled(false);
        // Each run lowers time, shows it on the button and reposts itself one second later.
        // Starting from 60 the button reads 59, 58 ... 0. On the 61st run time is -1, so the
        // queued repost is removed and the button is restored and enabled.
        runnable = new Runnable() {
            @Override
            public void run() {
                time--;
                binding.btnSendcode.setText(time + "秒后重发");
                binding.btnSendcode.setTextColor(Color.rgb(179, 205, 215));
                binding.btnSendcode.setPadding(8, 8, 8, 8);
                binding.btnSendcode.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_line_grey));
                binding.btnSendcode.setEnabled(false);
                // The repost is queued before the check, so the removeCallbacks below must come
                // after it to end the loop.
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

    private void getCode() {
        // Requests a code for the checked mobile with the argument 2. The countdown starts only
        // when the request reports success.
        Members.getInstance(true).code(mobile, 2, new Success() {
            @Override
            public void success(JSONObject data) {
                showMsg("已发送验证码，请注意查收！");
                // The countdown restarts from 60. The pending run is removed before posting, so
                // two chains of the runnable never tick at once.
                time = 60;
                handler.removeCallbacks(runnable);
                handler.post(runnable);
            }
        });
    }

    public void getCheckCode(final String mobile, final String code) {
        Members.getInstance(true).checkcode(mobile, code, new Success() {
            @Override
            public void success(JSONObject data) {
                // The mobile and code go to ResetPasswordActivity under the keys mobile and code.
                Bundle bundle = new Bundle();
                bundle.putString("mobile", mobile);
                bundle.putString("code", code);
                gotoActivity(ResetPasswordActivity.class, bundle);
            }
        });
    }

    /**
     * Returns true when less than 1000 ms have passed since the last accepted click, and a
     * rejected click does not move lastClickTime. Example: after a click accepted at 5000, a click
     * at 5600 (600 ms) is rejected and one at 6100 (1100 ms) is accepted. A zero or negative gap
     * is also accepted.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private boolean isValid() {
        // Stores the trimmed number in the mobile field, which getCheckCode later relies on. The
        // number must be non-empty and pass UString.isNumber, and no length rule applies here.
        mobile=binding.etPhoneNubmer.getText().toString().trim();
        if (UString.isEmpty(mobile)) {
            showMsg("请输入手机号");
            return false;
        } else if (!UString.isNumber(mobile)) {
            showMsg("手机号码格式不正确");
            return false;
        }
        return true;
    }

    private boolean isValidCode(){
        // Stores the trimmed code in the code field, and only emptiness is checked.
        code=binding.etVerificationCode.getText().toString().trim();
        if (UString.isEmpty(code)) {
            showMsg("请输入验证码");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler and runnable are static and the runnable updates this screen's binding. The
        // countdown is stopped here because otherwise it would keep reposting after the screen is
        // gone.
        handler.removeMessages(0);
        handler.removeCallbacks(runnable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When any view has focus, hides the keyboard and returns that result instead of passing
        // the event on. The base class sees the touch only when nothing has focus.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                    0);
        }
        return super.onTouchEvent(event);
    }

    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs only on edits to the code field, so the phone length is read at that moment.
            // The button is enabled for a non-empty code together with exactly 11 characters of
            // phone text.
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
}
