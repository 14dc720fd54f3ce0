/*
 * Runs the settings tab: the click handler opens the password, notification, support and about
 * screens, clears the cache after confirmation and starts an update check. Logout is a chain: the
 * confirm button calls setAlias, which fills tags and posts MSG_SET_ALIAS to mHandler. The handler
 * calls JPushInterface.setAliasAndTags with the alias field, and mAliasCallback then clears
 * LoginUser, finishes MainActivity.instance and opens LoginActivity. The user is therefore signed
 * out only once JPush reports back, whatever result it reports.
 */
package com.norrevan.fengkongyihao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.App;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.bases.BFragment;
import com.norrevan.fengkongyihao.controllers.NotifyActivity;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;
import com.norrevan.fengkongyihao.controllers.home.WebActivity;
import com.norrevan.fengkongyihao.controllers.login.ChangePasswordActivity;
import com.norrevan.fengkongyihao.controllers.login.LoginActivity;
import com.norrevan.fengkongyihao.databinding.FragmentSettingsBinding;
import com.norrevan.fengkongyihao.finals.HttpFinals;
import com.norrevan.fengkongyihao.interfaces.EventClick;

import components.AlertDialog;
import components.CacheUtil;
import components.LoginUser;
import components.UpdateApkManagerUtil;

import java.util.HashSet;
import java.util.Set;

public class SettingsFragment extends BFragment {

    private FragmentSettingsBinding binding;
    /**
     * Used only as the what of messages sent to mHandler.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Never reassigned in this class, so each logout sends the same alias.
     */
    String alias = "";
    /**
     * Stays null until setAlias fills it; mHandler reads this field, not a copy, when it calls
     * JPush.
     */
    Set<String> tags = null;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutId = R.layout.fragment_settings;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = (FragmentSettingsBinding) getBinding();
        binding.setEvt(evt);
        binding.setUser(LoginUser.getInstance());
        initLoad(true);
        return view;
    }

    private void setAlias() {//初始化设置推送 别名
        // A new set each time, so repeated logouts never grow it; it holds only "1".
        tags = new HashSet<>();
        tags.add("1");
        // Queued rather than called directly, so JPush is invoked on a later pass of the looper of
        // the thread that created the fragment.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    private EventClick evt = new EventClick() {
        @Override
        public void evtClick(View v) {
            Bundle bundle = new Bundle();
            // Only the clear-cache branch uses alert; logout builds its own dialog.
            AlertDialog alert = new AlertDialog(activity());
            // There is no default branch, so an unlisted id does nothing, unlike the toast in
            // HomeFragment.
            switch (v.getId()) {
                case R.id.change_btn:
                    activity().gotoActivity(ChangePasswordActivity.class);
                    break;
                case R.id.notify_btn:
                    activity().gotoActivity(NotifyActivity.class);
                    break;
                case R.id.clear_cache_btn:
                    alert.builder().setMsg("确定清楚本地缓存？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        CacheUtil.clearAllCache(App.getContextObject());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Shown even when clearing threw, since the catch only prints
                                    // the trace.
                                    BActivity.showMsg("清除成功");
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                    break;
                case R.id.logout_btn:
                    AlertDialog dialogs = new AlertDialog(activity());
                    dialogs.builder().setMsg("你确定要退出吗？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The push alias is reset first; its callback clears the
                                    // stored user, closes MainActivity and opens login.
                                    setAlias();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                    break;
                case R.id.custom_service:
                    bundle.putString("title", "客户服务");
                    bundle.putString("url", HttpFinals.host("http://support.service.example/") + "support.html");
                    activity().gotoActivity(WebActivity.class, bundle);

                    break;
                case R.id.about_us:
                    bundle.putString("title", "关于我们");
                    bundle.putString("url", HttpFinals.host("http://support.service.example/") + "about.html");
                    activity().gotoActivity(WebActivity.class, bundle);
                    break;
                case R.id.check_update:
                    UpdateApkManagerUtil.getInstance(activity()).checkUpdateInfo(true);
                    break;
            }

        }
    };


    /**
     * Acts only on MSG_SET_ALIAS; other message codes are just logged.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // The JPush call below reads activity() when the message is handled, and
                    // msg.obj is the alias String that setAlias put there.
                    Log.d("========", "Set alias in handler.");
                    // 异步设置推送别名和标签
                    JPushInterface.setAliasAndTags(activity().getApplicationContext(), (String) msg.obj, tags, mAliasCallback);
                    break;
                default:
                    Log.i("========", "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * The field is final and built once, so every setAliasAndTags call from this fragment reports
     * to this same callback.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Every branch runs the same steps, so success, code 6002 and any other code all end
            // the session; clearData runs before MainActivity is finished and login opens.
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("========", logs);
                    hide();

                    LoginUser.getInstance().clearData();
                    MainActivity.instance.finish();
                    activity().gotoActivity(LoginActivity.class);
                    break;
                case 6002:
                    hide();
                    LoginUser.getInstance().clearData();
                    MainActivity.instance.finish();
                    activity().gotoActivity(LoginActivity.class);
                    break;
                default:
                    hide();
                    LoginUser.getInstance().clearData();
                    MainActivity.instance.finish();
                    activity().gotoActivity(LoginActivity.class);
                    break;
            }
        }
    };


    /*获取版本号*/
    public String getVersion() {
        // Stays null when the package lookup throws, so callers may receive null.
        String version = null;
        try {
            String pkName = activity().getPackageName();
            version = activity().getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return version;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this tab makes views bound through setUser re-read LoginUser.
        LoginUser.getInstance().notifyChange();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes leave the bound user views as they were.
        if (resultCode == HttpFinals.REFRESHME) {
            LoginUser.getInstance().notifyChange();
        }
    }
}
