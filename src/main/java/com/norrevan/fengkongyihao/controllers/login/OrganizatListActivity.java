/*
 * Lists the companies stored in LoginUser's organisation JSON, lets the user filter them by name,
 * and switches the session to the tapped company. Filtering and refresh both go through mHandler:
 * message 1 copies the full list into the adapter's list, and message 2 copies only the names that
 * match. Choosing a company calls Members.switchCom and reloads LoginUser with the saved
 * credentials. It then registers the member group id as the JPush alias and the member token as
 * the only tag. The screen closes only when JPush reports success.
 */
package com.norrevan.fengkongyihao.controllers.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityOrganizatListBinding;
import com.norrevan.fengkongyihao.finals.Members;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.jpush.ExampleUtil;
import com.norrevan.fengkongyihao.models.Organizat;

import components.LoginUser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class OrganizatListActivity extends BActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Handler message code for the alias request, kept apart from the 1 and 2 used for list
     * updates.
     */
    private static final  int MSG_SET_ALIAS = 1001;
    private BAdapter<Organizat> adapter;
    /**
     * Set in view() and used by search() to hide the soft keyboard.
     */
    InputMethodManager manager;
    /**
     * The list the adapter displays. In this class it is only cleared and refilled, never
     * reassigned, because the adapter was built around this instance.
     */
    public List<Organizat> list = new ArrayList<>();
    /**
     * Full company list parsed from LoginUser; it is replaced as a whole on create and on refresh.
     */
    public List<Organizat> yuanlist = new ArrayList<>();
    public List<Organizat> searchlist = new ArrayList<>();
    private ActivityOrganizatListBinding binding;
    /**
     * search() sets this before it sends message 2, so the handler always filters with the latest
     * trimmed text.
     */
    private String keyWord = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        initLoad(true);
        binding = (ActivityOrganizatListBinding) setView(R.layout.activity_organizat_list);
        adapter = new BAdapter<>(this, list, R.layout.item_organizat, 102);
        binding.setAdapter(adapter);
        binding.setEvt(clicks);
        view();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    private void setAlias() {
        show();
        Log.e("======alias",alias);
        if (TextUtils.isEmpty(alias)) {
            return;
        }else if (!ExampleUtil.isValidTagAndAlias(alias)) {
            return;
        }
        // The alias travels through the handler as msg.obj, which lets the timeout path resend it
        // the same way later.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));

    }

    private void view() {
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.searchEdit.setFocusable(true);
        binding.searchEdit.setFocusableInTouchMode(true);
        binding.searchEdit.requestFocus();

        if (LoginUser.getInstance().getOrList() != null) {
            Gson gson = new Gson();
            // Only a null stored list leads to the re-login message; any other value is parsed and
            // shown in full through message 1.
            yuanlist = gson.fromJson(
                   LoginUser.getInstance().getOrList(), new TypeToken<List<Organizat>>() {
                    }.getType());
            mHandler.sendEmptyMessage(1);
        } else {
            showMsg("请重新登录！");
        }
        binding.pullToRefresh.setOnRefreshListener(this);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i refers to the list currently shown, so after a search the tap maps to
                // the filtered entry, not to yuanlist.
                Members.getInstance(true).switchCom(
                        String.valueOf(list.get(i).company_id),
                        new Success() {
                            @Override
                            public void success(JSONObject data) {
                                String uname = LoginUser.getInstance().getUname();
                                String pwd = LoginUser.getInstance().getPwd();
                                  // The switched company's reply is stored with the previously
                                  // saved user name and password, so those credentials carry over.
                                  LoginUser.getInstance().loadData(data,uname,pwd,1	);

                              alias= LoginUser.getInstance().getMember_group_id();
                                // A new set is made on every switch, so only the current member
                                // token is sent as a tag.
                                tags=new HashSet<>();
                               tags.add(LoginUser.getInstance().getMember_token());
                                setAlias();
                            }
                        }
                );
            }
        });


    }

    private void search() {

        keyWord = binding.searchEdit.getText().toString().trim();
        // Trimming first means a keyword of only spaces counts as empty and restores the full
        // list.
        if ("".equals(keyWord)) {
            mHandler.sendEmptyMessage(1);
        } else {
            mHandler.sendEmptyMessage(2);
        }
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View view) {
            switch (view.getId()) {
                case R.id.btn_OrganizeBack:
                    finish();

                    break;
                case R.id.Btn_Search:
                    search();
                    break;
            }
        }
    };
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: //刷新所有数据
                    list.clear();
                    list.addAll(yuanlist);
                    adapter.notifyDataSetChanged();
                    break;
                case 2://    搜索机构

                    show();
                    searchlist.clear();
                    for (int i = 0; i < yuanlist.size(); i++) {
                        // Matching is a case-sensitive substring test on company_name. For
                        // example, "abc" matches "xabcx" but not "ABC".
                        if (yuanlist.get(i).company_name.contains(keyWord)) {
                            searchlist.add(yuanlist.get(i));
                        }
                    }
                    list.clear();
                    list.addAll(searchlist);

                    hide();
                    adapter.notifyDataSetChanged();

                    break;
                case MSG_SET_ALIAS: //设置别名
                    Log.d("========", "Set alias in handler.");
                    // tags is read from the field when the message runs, so a retry sends the set
                    // stored by the latest switch.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, tags, mAliasCallback);
                    break;
                default:
                    Log.i("========", "Unhandled msg - " + msg.what);
            }
        }
    };
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // The progress indicator shown by setAlias is hidden for every result code.
            hide();
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("========", logs);
                        finish();

                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("========", logs);
                    showMsg("网络异常，请重试！");
                    // The log text calls this code a timeout; the same alias is queued again after
                    // 1000 * 60 = 60000 ms.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    showMsg("网络异常，请重试！");
                    logs = "Failed with errorCode = " + code;
                    Log.e("========", logs);
            }
        }
    };
    String alias;
    /**
     * alias and tags are written by the item-click success callback and read by setAlias and the
     * handler.
     */
    Set<String> tags;


    @Override
    public void onRefresh() {
        // The spinner stops at once because refresh only re-reads the locally stored list and
        // waits on no request. It also drops any search filter.
        binding.pullToRefresh.setRefreshing(false);
        if (LoginUser.getInstance().getOrList() != null) {
            Gson gson = new Gson();
           yuanlist = gson.fromJson(LoginUser.getInstance().getOrList(), new TypeToken<List<Organizat>>() {
                    }.getType());
            mHandler.sendEmptyMessage(1);
        } else {
            showMsg("请重新登录！");
        }

    }
}
