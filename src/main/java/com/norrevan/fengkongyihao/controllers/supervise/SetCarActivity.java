/*
 * Shows one vehicle's settings screen and hands its details on to the edit and device-binding
 * screens. The car id comes from the intent, and the first time the window gains focus the details
 * are fetched through Cars and kept in carDetails. The edit and bind buttons open their screens
 * only when the user's member level is not 0 and that fetch has filled carDetails. They pass the
 * details as a Gson JSON string under carDetails.
 */
package com.norrevan.fengkongyihao.controllers.supervise;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.binding.EditCarActivity;
import com.norrevan.fengkongyihao.controllers.binding.TieCarActivity;
import com.norrevan.fengkongyihao.databinding.ActivitySetCarBinding;
import com.norrevan.fengkongyihao.finals.Cars;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.CarDetails;
import com.suke.widget.SwitchButton;

import components.LoginUser;

import org.json.JSONObject;

public class SetCarActivity extends BActivity {

    private ActivitySetCarBinding binding;
    private CarDetails carDetails;
    private String status = "1";
    private String car_id = null;
    /**
     * Makes the fetch run once, on the first focus gain, and not each time the window regains
     * focus.
     */
    private boolean isFirst = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true,true);
        binding = (ActivitySetCarBinding)setView(R.layout.activity_set_car);
        binding.setEvt(clicks);
        if (getIntent() != null) {
            car_id = getIntent().getStringExtra("carId");
        }
        view();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFirst) {
            // Until this request's callback runs, carDetails stays null, and the edit and bind
            // buttons only show an error message.
            inits(true);
            isFirst = false;
        }
    }

    private void inits(boolean indicator){
        Cars.getInstance(indicator).detail(car_id, new Success() {
            @Override
            public void success(JSONObject jObj) {
                JSONObject data = jObj.optJSONObject("data");
                // Each successful response replaces carDetails with one built from its data
                // object.
                carDetails = new CarDetails(data);
            }
        });
    }

    private void view(){
        binding.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // status follows the switch: "1" while on and "0" while off, starting as "1".
                if (isChecked) {
                    status = "1";
                } else {
                    status = "0";
                }
            }
        });
    }
    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View v) {
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.btn_EditCar: //编辑车辆
                    // A member level of 0 blocks the action before the details are checked.
                    if (LoginUser.getInstance().getMember_level()==0){
                        BActivity.showMsg("您没有操作权限！");
                    }else{
                        if (carDetails != null) {
                            // The details travel as a JSON string, so the receiving screen reads
                            // them from the carDetails key as text.
                            bundle.putString("carDetails", gson.toJson(carDetails));
                            gotoActivity(EditCarActivity.class, bundle);
                        } else {
                            BActivity.showMsg("车辆信息错误！");
                        }
                    }
                    break;
                case R.id.btn_BingDevice://绑定设备
                    if (LoginUser.getInstance().getMember_level()==0){
                        BActivity.showMsg("您没有操作权限！");
                    }else{
                        if (carDetails != null) {
                            bundle.putString("carDetails", gson.toJson(carDetails));
                            gotoActivity(TieCarActivity.class, bundle);

                        } else {
                            BActivity.showMsg("车辆信息错误！");
                        }
                    }
                    break;
            }
        }
    };





    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
