/*
 * Lists fixed install positions for a device. Tapping a row returns the row's index as
 * LocationNumber and its text as LocationName with result code SELECTLOCATION, then closes. The
 * back button closes without setting a result.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivitySelectLocationBinding;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.finals.HttpFinals;

/**
 * 选择设备安装位置
 */
public class SelectLocationActivity extends BActivity {
    private ActivitySelectLocationBinding binding;
    /**
     * The row index is the install number, as DeviceDetailsActivity reads device_install.
     */
    private String[] locations = {"前保险杠", "后保险杠", "引擎盖", "前左车门", "前右车门", "后左车门",
            "后右车门", "前车灯", "后车灯", "方向盘", "底盘", "顶棚", "后备箱", "备用轮", "副驾驶座椅",
            "驾驶座座椅", "后排座椅", "扶手箱"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and translucency flags are applied before setView, which needs them to be set
        // first.
        init(true, true);
        binding = (ActivitySelectLocationBinding) setView(R.layout.activity_select_location);
        binding.setEvt(clicks);
        binding.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, locations));
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The index is sent as a string, so the third row sends "2"; reordering the array
                // changes the number stored for every position after the change.
                bundle.putString("LocationNumber", String.valueOf(i));
                bundle.putString("LocationName", locations[i]);
                back(HttpFinals.SELECTLOCATION, bundle);
            }
        });
    }

    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View view) {
            switch (view.getId()) {
                case R.id.btn_SelectLocationBack:
                    // finish without setResult leaves the caller with RESULT_CANCELED, so it
                    // receives no location.
                    finish();
                    break;
            }
        }
    };
}
