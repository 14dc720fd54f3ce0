/*
 * Collects a new password twice, checks it on the device, and sends it through Members.fogetpass
 * with the mobile number and code from the launching Intent. On success it shows a message and
 * closes the ForgetPasswordActivity instance and itself. It also passes the reply, with the same
 * mobile and new password, to LoginUser.loadData.
 */
package com.norrevan.fengkongyihao.controllers.login;

import android.os.Bundle;
import android.view.View;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityResetPasswordBinding;
import com.norrevan.fengkongyihao.finals.Members;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;

import components.LoginUser;

import org.json.JSONObject;

public class ResetPasswordActivity extends BActivity {
    private ActivityResetPasswordBinding binding;
    private String code;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, false);
        binding = (ActivityResetPasswordBinding) setView(R.layout.activity_reset_password);
        binding.setEvt(evt);
        if(getIntent() != null){
            // Missing extras leave these null; they are forwarded unchanged to getActive.
            code = getIntent().getStringExtra("code");
           mobile = getIntent().getStringExtra("mobile");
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
        Members.getInstance(true).fogetpass(mobile, passwd, code,
                new Success() {
                    @Override
                    public void success(JSONObject data) {
                        showMsg("重置密码成功！");
                        // ForgetPasswordActivity.instance is used without a check, so that screen
                        // must still be alive when this reply arrives.
                        ForgetPasswordActivity.instance.finish();
                        // mobile and passwd are this method's parameters, captured by the
                        // callback, so the stored credentials are the number from the Intent and
                        // the password just submitted.
                        LoginUser.getInstance().loadData(data, mobile, passwd, 0);
                        finish();
                    }
                }
        );
    }
}
