/*
 * Checks the old, new and confirmation passwords in order and, when all pass, sends the old and
 * new values to mpasswd, closing the screen once it reports success. Each failed check shows one
 * message and returns, so only the first problem is reported.
 */
package com.norrevan.fengkongyihao.controllers.login;

import android.os.Bundle;
import android.view.View;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityChangePasswordBinding;
import com.norrevan.fengkongyihao.finals.Members;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;

import org.json.JSONObject;

/**
 * 修改密码界面
 */
public class ChangePasswordActivity extends BActivity {
    private ActivityChangePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        binding = (ActivityChangePasswordBinding) setView(R.layout.activity_change_password);
        binding.setEvt(clicks);
    }

    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View view) {
            switch (view.getId()) {
                case R.id.Btn_ChangePassword:
                    finish();
                    break;
                case R.id.btn_submitChange:
                    // Text is not trimmed, so a field of only spaces passes the empty checks and
                    // spaces count toward the length.
                    String oldPassword = binding.etOldPassWord.getText().toString();
                    String newPassword = binding.etNewPassWord.getText().toString();
                    String surePassword = binding.etSurePassWord.getText().toString();
                    if ("".equals(oldPassword)) {
                        showMsg("旧密码必须填写");
                        return;
                    }
                    if ("".equals(newPassword)) {
                        showMsg("新密码必须填写");
                        return;
                    }
                    if ("".equals(surePassword)) {
                        showMsg("请再次确认密码");
                        return;
                    }
                    if (!newPassword.equals(surePassword)) {
                        showMsg("两次输入密码不一致");
                        return;
                    }
                    // Checked after the equality test, so this length equals the new password's;
                    // five characters are rejected, six pass.
                    if (surePassword.toString().length() < 6) {
                        showMsg("密码最少为6位!");
                        return;
                    }

                    // The confirmation value is not sent; only old and new go to mpasswd.
                    Members.getInstance(true).mpasswd(oldPassword, newPassword, new Success() {
                        @Override
                        public void success(JSONObject result) {
                            showMsg("修改密码成功！");
                            // finish runs only inside the success callback, so the screen stays
                            // open until the call reports success.
                            finish();
                        }
                    });
                    break;
            }
        }
    };

}
