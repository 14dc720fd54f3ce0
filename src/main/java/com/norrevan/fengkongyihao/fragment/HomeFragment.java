/*
 * Drives the home tab: onCreateView binds the layout to one click handler and to the LoginUser
 * singleton, the handler opens one screen per button, and onResume and onActivityResult copy
 * counts held in static fields of MainActivity into the view. onResume waits one second on the
 * xUtils task handler before reading those fields, so only values stored by then are shown until
 * the next resume. A zero count shows as "--", and a zero alarm badge is hidden.
 */
package com.norrevan.fengkongyihao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.bases.BFragment;
import com.norrevan.fengkongyihao.controllers.alarm.AlarmActivity;
import com.norrevan.fengkongyihao.controllers.binding.SelectCarActivity;
import com.norrevan.fengkongyihao.controllers.device.DeviceTestActivity;
import com.norrevan.fengkongyihao.controllers.device.DevicesActivity;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;
import com.norrevan.fengkongyihao.controllers.home.SearchActivity;
import com.norrevan.fengkongyihao.controllers.login.OrganizatListActivity;
import com.norrevan.fengkongyihao.controllers.supervise.CarsMangerActivity;
import com.norrevan.fengkongyihao.databinding.FragmentHomeBinding;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.zxing.CommonScanActivity;

import components.LoginUser;

import org.xutils.x;

public class HomeFragment extends BFragment {
    private FragmentHomeBinding binding;
    /**
     * One handler serves every bound button; a fresh Bundle is made per click, and any id not
     * listed falls to the default toast.
     */
    private EventClick evt = new EventClick() {
        @Override
        public void evtClick(View v) {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.btn_ScanLogin:
                    bundle.putString("type", "1");
                    bundle.putInt("ScanMode", 768);
                    activity().gotoActivity(CommonScanActivity.class, bundle);
                    break;

                case R.id.btn_change_organizat:
                    // Only users of type 1 can switch organization; for any other type the click
                    // does nothing.
                    if (LoginUser.getInstance().getType() == 1) {
                        activity().gotoActivity(OrganizatListActivity.class);
                    }
                    break;

                case R.id.btn_car:
                    bundle.putString("type", "1");
                    activity().gotoActivity(SelectCarActivity.class, bundle);
                    break;
                case R.id.home_serbtn:
                    // Search receives its own Bundle carrying home_intent instead of the shared
                    // one.
                    Bundle bundles = new Bundle();
                    bundles.putString("home_intent", "1");
                    activity().gotoActivity(SearchActivity.class, bundles);
                    break;
                case R.id.car_manger:
                    activity().gotoActivity(CarsMangerActivity.class);//车辆管理
                    break;
                case R.id.car_Devices:
                    activity().gotoActivity(DevicesActivity.class);// 设备
                    break;
                case R.id.car_Alarm:
                    // The did key is present but null, which differs from leaving it out for code
                    // that checks containsKey.
                    bundle.putString("did", null);
                    activity().gotoActivity(AlarmActivity.class, bundle); //报警
                    break;
                case R.id.btn_test:
                    activity().gotoActivity(DeviceTestActivity.class);
                    break;
                default:
                    BActivity.showMsg("等待开放");
                    break;
            }
        }
    };

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layoutId is assigned before super.onCreateView, and the binding is fetched only after
        // that call returns; the cast assumes getBinding() returns the binding for fragment_home.
        layoutId = R.layout.fragment_home;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = (FragmentHomeBinding) getBinding();
        binding.setEvt(evt);
        binding.setUser(LoginUser.getInstance());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The runnable runs one second later and uses binding at that point, reading
        // MainActivity's counts at that moment rather than now.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MainActivity.alarmsCount != 0) {
                    binding.txAlarmsCount.setVisibility(View.VISIBLE);
                    binding.txAlarmsCount.setText(MainActivity.alarmsCount + "");
                } else {
                    binding.txAlarmsCount.setVisibility(View.GONE);
                }
                // When statist is still null the four counters keep whatever text they had, while
                // the alarm badge above is still updated.
                if (MainActivity.statist != null) {
                    // For example, a carNum of 12 shows "12" and a carNum of 0 shows "--"; the
                    // other three counters follow the same rule.
                    if (MainActivity.statist.carNum != 0) {
                        binding.txCarNum.setText(MainActivity.statist.carNum + "");
                    } else {
                        binding.txCarNum.setText("--");
                    }
                    if (MainActivity.statist.devNum != 0) {
                        binding.txDevNum.setText(MainActivity.statist.devNum + "");
                    } else {
                        binding.txDevNum.setText("--");
                    }
                    if (MainActivity.statist.exdevNum != 0) {
                        binding.txEvdevNum.setText(MainActivity.statist.exdevNum + "");
                    } else {
                        binding.txEvdevNum.setText("--");
                    }
                    if (MainActivity.statist.alaNum != 0) {
                        binding.txAlaNum.setText(MainActivity.statist.alaNum + "");
                    } else {
                        binding.txAlaNum.setText("--");
                    }
                }
                // Signals a change on LoginUser so that views bound through setUser re-read its
                // values.
                LoginUser.getInstance().notifyChange();
            }
        }, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for every request and result code, without delay; only the badge is refreshed here,
        // not the four counters.
        LoginUser.getInstance().notifyChange();
        if (MainActivity.alarmsCount != 0) {
            binding.txAlarmsCount.setVisibility(View.VISIBLE);
            binding.txAlarmsCount.setText(MainActivity.alarmsCount + "");
        } else {
            binding.txAlarmsCount.setVisibility(View.GONE);
        }
    }
}
