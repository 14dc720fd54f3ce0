/*
 * Shows the car series of one brand, passed in as the "brandId" extra, and returns the one the
 * user picks. The series are fetched once, the first time the window gains focus, and are appended
 * to the list that the adapter was built on. The click handler reads entries from that same list
 * by position. A tap packs the series id and name into a Bundle and hands it to back() with result
 * code 2.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityCarSeriesBinding;
import com.norrevan.fengkongyihao.finals.Cars;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.models.CarSeries;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarSeriesActivity extends BActivity {
    private ActivityCarSeriesBinding binding;
    private String brandId;
    /**
     * Guards the one-time load in onWindowFocusChanged. Focus is regained many times over the
     * activity's life, and without this flag each regain would fetch the series again and append
     * them a second time.
     */
    private boolean isFirst = true;
    private BAdapter<CarSeries> adapter;
    private int SERIESCHOICE = 2; // 车系选择
    /**
     * Filled in place by inits and read by position in the item click handler, so a tapped row's
     * position maps straight onto this list.
     */
    private List<CarSeries> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        binding = (ActivityCarSeriesBinding) setView(R.layout.activity_car_series);
        binding.setEvt(clicks);

        brandId = getIntent().getStringExtra("brandId");

        // 109: data binding variable id of the list item
        adapter = new BAdapter<>(this, list, R.layout.item_car_series, 109);
        binding.setAdapter(adapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundles = new Bundle();
                bundles.putString("series_id", list.get(position).series_id);
                bundles.putString("series_name", list.get(position).series_name);
                back(SERIESCHOICE, bundles);
            }
        });
    }

    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View v) {
            switch (v.getId()) {
                case R.id.btn_CarSeriesBack:
                    finish();
                    break;
            }
        }
    };


    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFirst) {
            inits(true);
            isFirst = false;
        }
    }

    private void inits(boolean isShow) {
        Cars.getInstance(isShow).carseries(brandId, new Success() {
            @Override
            public void success(JSONObject json) {
                // Items are appended without clearing first, which holds up only because the
                // isFirst guard lets this run once. A response without "series_list" leaves the
                // list empty and the adapter is not notified.
                JSONArray array = json.optJSONObject("data").optJSONArray("series_list");
                if (array != null) {
                    int len = array.length();
                    for (int i = 0; i < len; i++) {
                        list.add(new CarSeries(array.optJSONObject(i)));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
