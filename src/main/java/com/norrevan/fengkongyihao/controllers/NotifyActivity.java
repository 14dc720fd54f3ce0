/*
 * Shows and edits notification settings: a push on/off switch, plus two switches that set the
 * phone's ringer mode (normal, vibrate or silent). The switch states are loaded from the saved
 * push flag and the current ringer mode before any listener is attached, so opening the screen
 * changes nothing. Toggling push updates the alias and tags in JPush. The alias goes through a
 * main-thread Handler message, and the JPush callback re-posts that message after a minute when it
 * reports code 6002.
 */
package com.norrevan.fengkongyihao.controllers;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityNotifyBinding;
import com.suke.widget.SwitchButton;

import components.Header;
import components.LoginUser;

import java.util.HashSet;
import java.util.Set;

public class NotifyActivity extends BActivity implements Header.OnLeftClick{
    private   int my_car;
    private   int all_car;
    /**
     * Alias sent with the next MSG_SET_ALIAS message: empty when the push switch is turned on, the
     * member group id when it is turned off.
     */
    String alias;
    private boolean isFirst=true;
    private ActivityNotifyBinding binding;

    /**
     * Tag set read by the handler when it calls JPush; it is rebuilt on every push toggle and
     * always holds only the member token.
     */
    Set<String> tags;
    private static final int MSG_SET_ALIAS = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true,true);
        binding= (ActivityNotifyBinding) setView(R.layout.activity_notify);
        view();
    }
    private void view(){
        // The saved push flag is 0 when push is on. The switch is set here before its listener is
        // attached at the end of view(), so this setChecked cannot trigger an alias update.
        if (LoginUser.getInstance().getIsPush()==0){
            binding.switchButton.setChecked(true);
        }
        else {
            binding.switchButton.setChecked(false);
        }
        binding.header.setOnLeftClick(this);
        // Settings copies the current ringer mode onto soundBtn and silentBtn in its constructor;
        // this runs before their listeners are attached, so the initial setChecked calls never
        // change the ringer.
        binding.setSettings(new Settings());
        // Sound switch: on sets the ringer to normal; off tries to set it to silent.
        binding.soundBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                AudioManager audioManager= (AudioManager) getSystemService(AUDIO_SERVICE);
                if (isChecked){
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                }
                else {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // From Android N, switching to silent needs notification-policy (Do Not
                        // Disturb) access; without it only a prompt is shown, and the ringer and
                        // the switch do not change.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
                            showMsg("手机需设置勿扰模式！");
                        } else {
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        }
                }
            }
        });
        // Vibrate switch: on sets the ringer to vibrate; off goes to silent with the same Do Not
        // Disturb check as the sound switch.
        binding.silentBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                if(isChecked){
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                }
                else {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
                        showMsg("手机需设置勿扰模式！");
                    } else {
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    }
                }
            }
        });
        binding.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Checked stores isPush 0 with an empty alias; unchecked stores isPush 1 with the
                // member group id as alias. In both cases the member token is the only tag.
                if (isChecked){
                    alias="";
                    tags = new HashSet<String>();
                    tags.add(LoginUser.getInstance().getMember_token());
                    LoginUser.getInstance().setIsPush(0);
                }
                else {
                    alias= LoginUser.getInstance().getMember_group_id();
                    tags = new HashSet<String>();
                    tags.add(LoginUser.getInstance().getMember_token());
                    LoginUser.getInstance().setIsPush(1);
                }
                setAlias();
            }
        });
    }

    /**
     * Passes the current alias as the message object; tags are not in the message, so the handler
     * reads whatever the tags field holds when the message runs.
     */
    private void setAlias() {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }
    private void goSet(){
            if(all_car == 1){
                binding.rightNotify.setChecked(true);
            }else {
                binding.rightNotify.setChecked(false);
            }

    }
    /**
     * Created while the activity is built, so it is bound to the main looper and each alias
     * request and delayed retry runs on the UI thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("========", "Set alias in handler.");
                    // mAliasCallback is declared after this handler but is read only when a
                    // message arrives, and by then both fields are set.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, tags, mAliasCallback);
                    break;
                default:
                    Log.i("========", "Unhandled msg - " + msg.what);
            }
        }
    };
    public class Settings {
        public Settings(){
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int ringer = audioManager.getRingerMode();
            switch (ringer){
                case AudioManager.RINGER_MODE_SILENT:
                    binding.soundBtn.setChecked(false);
                    binding.silentBtn.setChecked(false);
                    break;
                case AudioManager.RINGER_MODE_VIBRATE:
                    binding.soundBtn.setChecked(false);
                    binding.silentBtn.setChecked(true);
                    break;
                case AudioManager.RINGER_MODE_NORMAL:
                    binding.soundBtn.setChecked(true);
                    binding.silentBtn.setChecked(true);
                    break;
            }
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFirst){
        }
    }

    /**
     * Handles the JPush result: 0 is logged as success, 6002 schedules a retry, and any other code
     * is logged as an error with nothing else done.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("========", logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("========", logs);
                    // 1000 * 60 = 60000 ms. The retry re-sends the alias reported to the callback
                    // together with the tags field as it is when the retry runs.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e("========", logs);
            }

        }
    };

    /**
     * Back arrow in the header closes the screen.
     */
    @Override
    public void click() {
        finish();
    }
}
