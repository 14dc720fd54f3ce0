/*
 * Shows a map with the name of the device passed in the intent as car_devices. On start it opens
 * AMap's route page from the user's last known position to the device's position. The map view's
 * lifecycle is forwarded from the activity's onCreate, onResume, onPause and onDestroy, as the map
 * view requires.
 */
package com.norrevan.fengkongyihao.controllers.device;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityNavigationBinding;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.models.Device;

/**
 * 导航到设备位置
 */
public class IndexActivity extends BActivity {
    private ActivityNavigationBinding binding;
    private Device car_devices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        binding = (ActivityNavigationBinding) setView(R.layout.activity_navigation);
        // Given the saved state right after setView, so the map view can restore itself.
        binding.naviMap.onCreate(savedInstanceState);
        binding.setEvt(clicks);
        // The extra is used without a null check, so the caller must always pass a Device under
        // car_devices.
        car_devices = (Device) getIntent().getSerializableExtra("car_devices");
        binding.deviceName.setText(car_devices.getName());
    }

    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View view) {
            switch (view.getId()) {
                case R.id.start_btn:
                    // From the user's last position to the device, labelled with the device address.
                    AmapNaviParams params = new AmapNaviParams(new Poi("我的位置", currentPosition, ""), null, new Poi(car_devices.device_info.device_address, car_devices.getLatlng(), ""), AmapNaviType.DRIVER).setTheme(AmapNaviTheme.WHITE);
                    params.setUseInnerVoice(true);
                    // The null callback means route and navigation events are not reported back to
                    // this screen.
                    AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, null);
                    break;
                case R.id.cancel_btn:
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        binding.naviMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.naviMap.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.naviMap.onDestroy();
    }
}
