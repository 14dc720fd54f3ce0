/*
 * Lists car colors from the server config and returns the tapped one to the caller. The fetch runs
 * only on the first window focus, guarded by isFirst, and appends rows to list. A tap sends back
 * the color name, its value and the whole ColorBean as Gson JSON, with result code
 * HttpFinals.SELECTCOLOR.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivitySelectColorBinding;
import com.norrevan.fengkongyihao.finals.Cars;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.models.Config;
import com.norrevan.fengkongyihao.finals.HttpFinals;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择车辆颜色页面
 */
public class SelectColorActivity extends BActivity {
  private ActivitySelectColorBinding binding;
  private BAdapter<Config.ColorBean> adapter;
  /**
   * Set to false after the first fetch so later focus changes do not append the colors again.
   */
  private boolean isFirst = true;
  private List<Config.ColorBean> list = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init(true, true);
    binding = (ActivitySelectColorBinding) setView(R.layout.activity_select_color);
    binding.setEvt(clicks);
    adapter = new BAdapter<>(this, list, R.layout.item_car_colors, 49);
    binding.setAdapter(adapter);
    binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Bundle bundle = new Bundle();
        // Three extras are returned: color under "CarColors", value under "ColorValue", and the
        // full bean JSON under "entity".
        bundle.putString("CarColors", list.get(i).color);
        bundle.putString("ColorValue", list.get(i).value);
        Gson gson = new Gson();
        String strJson = gson.toJson(list.get(i));
        Log.e("====",strJson);
        bundle.putString("entity", strJson);
        back(HttpFinals.SELECTCOLOR, bundle);
      }
    });
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Loading waits for focus and runs only once, since nothing here sets isFirst back to true.
    if (hasFocus && isFirst) {
      getConfig();
      isFirst = false;
    }
  }
  private EventClick clicks = new EventClick() {
    @Override
    public void evtClick(View view) {
      switch (view.getId()) {
        case R.id.btn_SelectColorBack:
          finish();
          break;
      }
    }
  };
  /**
   * Rows are appended without clearing list, which is why the call is limited to one run; the
   * adapter is refreshed only when a color array is present.
   */
  private void getConfig() {
    Cars.getInstance(false).config(new Success() {
      @Override
      public void success(JSONObject data) {
        JSONArray arr = data.optJSONObject("data").optJSONArray("color");
        if (arr != null) {
          int len = arr.length();
          for (int i = 0; i < len; i++) {
            list.add(new Config.ColorBean(arr.optJSONObject(i)));
          }
          adapter.notifyDataSetChanged();
        }
      }
    });
  }

}
