/*
 * Main screen that holds four fragments from the layout behind a bottom tab bar, plus a button
 * that opens the car binding screen. onCreate looks up the fragments and the tab that starts
 * highlighted. Each tab click hides all four fragments, recolors the old and new tab, and shows
 * the fragment that matches the clicked view. Every onResume calls inits, which asks the alarm and
 * member singletons for the unread alarm count and the statistics and stores them in static fields
 * that can be read without an instance.
 */
package com.norrevan.fengkongyihao.controllers.home;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.binding.TieCarActivity;
import com.norrevan.fengkongyihao.databinding.ActivityMainBinding;
import com.norrevan.fengkongyihao.finals.Alarms;
import com.norrevan.fengkongyihao.finals.Members;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.Statistics;

import components.CTextView;
import components.LoginUser;
import components.UpdateApkManagerUtil;
import components.util.CheckPermissionsActivity;

import org.json.JSONObject;

/**
 * 主界面
 */

public class MainActivity extends CheckPermissionsActivity
{

    private ActivityMainBinding binding;
    private FragmentManager fragmentManager;
    private Fragment[] mFragments;
    /**
     * Unread alarm count. It starts at 0 and is replaced each time the countunread callback in
     * inits succeeds.
     */
    public static int alarmsCount = 0;
    /**
     * Latest statistics from Members.getnum. It stays null until the first callback arrives.
     */
    public static Statistics statist = null;

    /**
     * Set to the newest instance in onCreate and never cleared in this class.
     */
    public static MainActivity instance = null;//方便退出程序

    /**
     * 点击
     */
    private EventClick eventClick = new EventClick()
    {
        @Override
        public void evtClick(View view)
        {
            // Hiding all four first means at most one fragment is visible after the commit, and
            // the show call below picks it. This depends on mFragments having been filled in
            // onCreate.
            FragmentTransaction ft = fragmentManager.beginTransaction().hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2]).hide(mFragments[3]);
            if (preTab != null)
            {
                ((CTextView) preTab.getChildAt(0)).setTextColor(getResources().getColor(R.color.tab_no));
                ((TextView) preTab.getChildAt(1)).setTextColor(getResources().getColor(R.color.tab_no));
            }
            // Each tab must be a ViewGroup with the icon CTextView at child 0 and the label
            // TextView at child 1. The old tab goes back to tab_no and the new one gets tab_have.
            preTab = (ViewGroup) view;
            ((CTextView) preTab.getChildAt(0)).setTextColor(getResources().getColor(R.color.tab_have));
            ((TextView) preTab.getChildAt(1)).setTextColor(getResources().getColor(R.color.tab_have));
            // Maps tab view IDs to fragment slots: home_btn is 0, newProduct_btn is 1, notify_btn
            // is 2 and settings_btn is 3.
            switch (view.getId())
            {
                case R.id.home_btn://监控
                    ft.show(mFragments[0]).commit();
                    break;

                case R.id.newProduct_btn://车品
                    ft.show(mFragments[1]).commit();
                    break;

                case R.id.notify_btn://告警
                    ft.show(mFragments[2]).commit();
                    break;

                case R.id.settings_btn://设置
                    ft.show(mFragments[3]).commit();
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Tab that is currently highlighted. It starts as homeBtn, so the first click resets the home
     * tab's color.
     */
    private ViewGroup preTab;

    /**
     * 创建
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        init(true, true);
        binding = (ActivityMainBinding) setView(R.layout.activity_main);
        binding.setEvt(eventClick);


        instance = this;

        // The fragments are declared in the layout, so they are found by ID rather than created.
        // Their index order must match the switch in eventClick.
        fragmentManager = getFragmentManager();
        mFragments = new Fragment[4];
        mFragments[0] = fragmentManager.findFragmentById(R.id.home);
        mFragments[1] = fragmentManager.findFragmentById(R.id.product);
        mFragments[2] = fragmentManager.findFragmentById(R.id.notify);
        mFragments[3] = fragmentManager.findFragmentById(R.id.settings);
        preTab = binding.homeBtn;

        UpdateApkManagerUtil.getInstance(this).checkUpdateInfo(false);



        binding.TieCarBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
               // Member level 0 gets a no-permission message. Any other level opens
               // TieCarActivity.
               if(LoginUser.getInstance().getMember_level()==0){
                   showMsg("您没有操作权限！");
               }else{
                   gotoActivity(TieCarActivity.class);
               }
            }
        });

    }

    /**
     * Sends two independent requests and passes refresh straight to both getInstance calls.
     * Nothing here waits for them, so each static field keeps its old value until its success
     * callback runs.
     */
    public void inits(boolean refresh)
    {

        Alarms.getInstance(refresh).countunread(new Success()
        {
            @Override
            public void success(JSONObject data)
            {
                // The count arrives as a string under "data"; for example, "5" sets alarmsCount to
                // 5.
                alarmsCount = Integer.valueOf(data.optString("data"));
            }
        });

        Members.getInstance(refresh).getnum(new Success()
        {
            @Override
            public void success(JSONObject data)
            {
                JSONObject jsonObject = data.optJSONObject("data");
                Statistics tmp = new Statistics(jsonObject);
                statist = tmp;
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads the counts with refresh false each time the screen comes back to the foreground.
        inits(false);
    }
}
