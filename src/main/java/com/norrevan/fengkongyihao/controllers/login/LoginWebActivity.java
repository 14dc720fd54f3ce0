/*
 * Confirms a sign-in identified by a scanned code. onCreate reads the QRCode extra, the confirm
 * button sends it through slogin and closes the screen once the request succeeds, and the back
 * button closes the screen at once.
 */
package com.norrevan.fengkongyihao.controllers.login;

import android.os.Bundle;
import android.view.View;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityLoginWebBinding;
import com.norrevan.fengkongyihao.finals.Members;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;

import org.json.JSONObject;

public class LoginWebActivity extends BActivity {
    private ActivityLoginWebBinding binding;
    /**
     * Read once from the QRCode intent extra. It is null if the extra is absent, and it is sent to
     * slogin as it is.
     */
    private String code;
    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View v) {
            switch (v.getId()) {
                case R.id.btn_LoginWebBack:
                    finish();
                    break;
                case R.id.btn_LoginWeb:
                    // The screen closes only from the success callback.
                    Members.getInstance(true).slogin(code, new Success() {
                        @Override
                        public void success(JSONObject data) {
                            finish();
                        }
                    });
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true,false);
        binding = (ActivityLoginWebBinding) setView(R.layout.activity_login_web);
        binding.setEvt(clicks);
        code=getIntent().getStringExtra("QRCode");
    }
}
