/*
 * Shows the bound number and, on confirmation, registers the logged-in user's push alias and tags
 * with JPush before opening the main screen. setAlias reads the alias and tag from LoginUser and
 * hands the alias to mHandler, which makes the JPush call; mAliasCallback then navigates,
 * reschedules the same handler message, or only logs. The tags field is shared between setAlias
 * and the handler.
 */
package com.norrevan.fengkongyihao.controllers.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;
import com.norrevan.fengkongyihao.databinding.ActivityBindSuccessBinding;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.jpush.ExampleUtil;

import components.LoginUser;

import java.util.HashSet;
import java.util.Set;

public class BindSuccessActivity extends BActivity {
    private ActivityBindSuccessBinding binding;

    /**
     * The one message code mHandler acts on; other codes are logged and ignored.
     */
    private static final int MSG_SET_ALIAS = 1001;

    String alias;
    Set<String> tags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, false);
        binding = (ActivityBindSuccessBinding) setView(R.layout.activity_bind_success);
        binding.setEvt(evt);
        binding.txPhoneNumber.setText("手机号码" + LoginUser.getInstance().getMember_mobile() + "，以后可以使用手机号码");
    }

    private EventClick evt = new EventClick() {
        @Override
        public void evtClick(View view) {
            switch (view.getId()) {
                case R.id.btn_Back:
                    finish();
                    break;
                case R.id.Btn_Sure:
                    setAlias();
                    break;
            }

        }
    };

    private void setAlias() {
        // The member group id serves as the alias and the member token as the only tag.
        alias = LoginUser.getInstance().getMember_group_id();
        tags = new HashSet<>();
        tags.add(LoginUser.getInstance().getMember_token());
        Log.e("======alias", alias);
        // An empty alias, or one failing the helper's check, returns silently and leaves the user
        // on this screen.
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            return;
        }
        // Routing through the handler lets the timeout retry reuse the same path as the first
        // attempt.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    //调用 Handler 来异步设置别名
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("========", "Set alias in handler.");
                    // tags is read from the field when the message is handled, so a retry uses
                    // whatever setAlias stored last.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, tags, mAliasCallback);
                    break;
                default:
                    Log.i("========", "Unhandled msg - " + msg.what);
            }
        }
    };

    //设置别名回调函数
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("========", logs);
                    //提交推送的别名成功
                    gotoActivity(MainActivity.class);
                    finish();
                    break;
                // On timeout the same message is resent after 1000 * 60 = 60000 ms, using the
                // alias JPush reported back.
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("========", logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                // Any other code is only logged; the screen stays open and the confirm button can
                // be pressed again.
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e("========", logs);
            }
        }

    };

}
