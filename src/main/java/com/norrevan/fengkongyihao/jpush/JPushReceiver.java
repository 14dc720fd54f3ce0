/*
 * Handles JPush broadcasts for the app. Each call first parses the custom JSON extra, if present,
 * into a JPushDate with Gson and keeps its message id and type in instance fields, then logs or
 * acts on the broadcast's action. A message of type 1 starts a reset: setAlias posts to mHandler,
 * the handler calls JPushInterface.setAliasAndTags with the alias field and the tags built in
 * setAlias, and mAliasCallback either clears the logged-in user and opens LoginActivity on success
 * or re-posts the same request after 60 seconds on timeout code 6002. Opening a notification
 * starts WarningDetailsActivity with the alarm id parsed earlier in the same call.
 */
package com.norrevan.fengkongyihao.jpush;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.alarm.WarningDetailsActivity;
import com.norrevan.fengkongyihao.controllers.login.LoginActivity;

import components.LoginUser;

import java.util.HashSet;
import java.util.Set;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	private String json;
	private String alarm_id;
	private int type;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d(TAG,
				"[MyReceiver] onReceive - " + intent.getAction() + ", extras: "
						+ printBundle(bundle));

		// The custom JSON is parsed before the action dispatch below, so alarm_id is already set
		// when the notification-opened branch reads it.
		json = bundle.getString(JPushInterface.EXTRA_EXTRA);
		if (json != null) {
			System.out.println("通知的字段:" + json);
			// 获取消息
			Gson gson = new Gson();
			JPushDate date = gson.fromJson(json, JPushDate.class);
			alarm_id = date.getMsgId();
			type = date.getType();
			// Type 1 starts the alias reset, which on success clears local login data and sends
			// the user back to the login screen.
			if(type == 1){
				// 清空本地的数据
				setAlias();
			}
		}

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
			
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);

			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			
			// 打开自定义的Activity
			Intent i = new Intent(context, WarningDetailsActivity.class);
			// The flag is needed because the context given to a BroadcastReceiver is not an
			// Activity.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Holds the id from the JSON parsed above; if this broadcast had no custom extra, it
			// keeps whatever an earlier call on this instance stored, or null.
			i.putExtra("alarm_id", alarm_id);
			context.startActivity(i);

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Falls back to false when the extra is absent.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// The notification id and connection flag are stored as int and boolean, so they are
			// read with their own typed getters; every other key is read as a string.
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	/** 设置别名 */
	String alias = "";
	/**
	 * Shared between setAlias, which fills it, and the handler, which passes it to JPush when the
	 * message is handled.
	 */
	Set<String> tags = null;
	private static final int MSG_SET_ALIAS = 1001;
	

	/** 别名和标签 */
	private void setAlias() {
		// A new set with the single tag "1" is built on each reset, replacing any earlier set.
		tags = new HashSet<String>();
		tags.add("1");
		mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
	}

	/** UI获取数据处理(设置别名) */
	@SuppressLint("HandlerLeak")
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_SET_ALIAS:
				Log.d("========", "Set alias in handler.");
				// 调用 JPush 接口来设置别名。
				JPushInterface.setAliasAndTags(BActivity.currentAct.getApplicationContext(), (String) msg.obj, tags,
						mAliasCallback);
				break;
			default:
				Log.i("========", "Unhandled msg - " + msg.what);
			}
		}
	};

	/** 设置别名结果回调 */
	private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;
			switch (code) {
			case 0:
				logs = "Set tag and alias success";
				Log.i("========", logs);
				// 清空本地的数据
				LoginUser.getInstance().clearData();
				// 重新登录
				Intent i1 = new Intent(BActivity.currentAct, LoginActivity.class);
				BActivity.currentAct.startActivity(i1);
				break;
			case 6002:
				logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
				Log.i("========", logs);
				// Re-posts the request with the alias JPush reported, delayed 60,000 ms; each
				// further timeout schedules another retry.
				mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
				break;
			default:
				logs = "Failed with errorCode = " + code;
				Log.e("========", logs);
			}
		}
	};

}
