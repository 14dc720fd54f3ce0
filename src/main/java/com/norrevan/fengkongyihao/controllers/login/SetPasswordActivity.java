/*
 * Sets the first password for an account. The password is typed twice, checked on the device, then
 * sent through Members.active with the mobile number and code from the launching Intent. On
 * success it closes the LoginActivity and ActivateAccountActivity instances and stores the
 * returned login data with the same mobile and password. It then opens MainActivity, so only the
 * main screen is left from this flow.
 */
package com.norrevan.fengkongyihao.controllers.login;

import android.os.Bundle;
import android.view.View;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;
import com.norrevan.fengkongyihao.databinding.ActivitySetPasswordBinding;
import com.norrevan.fengkongyihao.finals.Members;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;

import components.LoginUser;

import org.json.JSONObject;

public class SetPasswordActivity extends BActivity {
    private ActivitySetPasswordBinding binding;
    private String code;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, false);
        binding = (ActivitySetPasswordBinding) setView(R.layout.activity_set_password);
        binding.setEvt(evt);
        if(getIntent() != null){
            // Either extra is null when the Intent lacks it, and it is passed to the request as it
            // is.
            code= getIntent().getStringExtra("code");
           mobile= getIntent().getStringExtra("mobile");
        }

    }

    private EventClick evt = new EventClick() {
        @Override
        public void evtClick(View view) {
            switch (view.getId()) {
                case R.id.Btn_setpassword:
                    finish();
                    break;
                case R.id.Btn_setPasswordNext:
                    String   newPassword=binding.etPassword.getText().toString();
                    String   surePassword=binding.etSurePassWord.getText().toString();
                   //提交密码
                    if("".equals(newPassword)){
                        showMsg("新密码必须填写");
                        return;
                    }
                    if("".equals(surePassword)){
                        showMsg("请再次确认密码");
                        return;
                    }
                    if(!newPassword.equals(surePassword)){
                        showMsg("两次输入密码不一致");
                        return;
                    }
                    if(surePassword.toString().length()<6){
                        showMsg("密码最少为6位!");
                        return;
                    }
                    getActive(  mobile,surePassword,code);
                    break;
            }
        }
    };
    public void getActive( String mobile, String passwd, String code) {
        Members.getInstance(true).active(mobile, passwd, code,
                new Success() {
                    @Override
                    public void success(JSONObject data) {
                        showMsg("密码设置成功！");
                        // Both static instances are used without a null check, so this screen must
                        // be reached while LoginActivity and ActivateAccountActivity are still
                        // alive.
                        LoginActivity.instance.finish();
                        ActivateAccountActivity.instance.finish();
                        // Login data is stored before the main screen is started, so it is already
                        // in LoginUser when MainActivity opens.
                        LoginUser.getInstance().loadData(data, mobile, passwd, 0);
                        gotoActivity(MainActivity.class);
                        finish();
                    }
                }
        );
    }
}
