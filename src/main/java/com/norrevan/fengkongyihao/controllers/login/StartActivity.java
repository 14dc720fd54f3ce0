/*
 * Shows a splash layout for 2000 ms, then picks the next screen from the stored session. It opens
 * MainActivity when the member token, saved user name, saved password and member mobile are all
 * present, and LoginActivity otherwise. It finishes itself in either case.
 */
package com.norrevan.fengkongyihao.controllers.login;

import android.os.Bundle;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;

import components.LoginUser;

import org.xutils.x;

public class StartActivity extends BActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        setView(R.layout.activity_start);
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
               String uname= LoginUser.getStr("uname");
                String pwd= LoginUser.getStr("pwd");
                // The "".equals form treats only an empty string as missing, so a null token or
                // credential does not fail this test. The mobile, by contrast, is checked for both
                // null and empty.
                if(!"".equals(LoginUser.getInstance().getMember_token())&&!"".equals(uname)&&!"".equals(pwd)){
                    if(LoginUser.getInstance().getMember_mobile()!=null&&!LoginUser.getInstance().getMember_mobile().equals("")){
                        gotoActivity(MainActivity.class);
                        finish();
                    }else{
                        gotoActivity(LoginActivity.class);
                        finish();
                    }

                }else {
                    gotoActivity(LoginActivity.class);
                    finish();
                }
            }
        }, 2000);
    }
}
