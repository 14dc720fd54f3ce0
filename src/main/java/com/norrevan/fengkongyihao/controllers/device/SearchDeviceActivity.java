/*
 * Lets the user type a keyword, run a device search through Devices, and pick one of the results
 * to open DeviceDetailsActivity. The search button and the keyboard's search action both read the
 * trimmed text into keyword and call search. The success callback then refills the shared list
 * that the adapter displays, so the list and the adapter must stay the same objects for results to
 * appear. A tap on a row reads the device at that position from the same list.
 */
package com.norrevan.fengkongyihao.controllers.device;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivitySearchDeviceBinding;
import com.norrevan.fengkongyihao.finals.Devices;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.models.Device;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchDeviceActivity extends BActivity implements TextView.OnEditorActionListener, AdapterView.OnItemClickListener {

    private ActivitySearchDeviceBinding binding;
    private BAdapter<Device> adapter;
    private String keyword = "";
    /**
     * Backing list handed to the adapter; search clears and refills it in place and then notifies
     * the adapter, so it must not be replaced with a new list.
     */
    private List<Device> list = new ArrayList<>();
    InputMethodManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        binding = (ActivitySearchDeviceBinding) setView(R.layout.activity_search_device);
        binding.setEvt(clicks);
        // Created after setView so the binding exists to receive it; the adapter wraps the same
        // list instance that search mutates.
        adapter = new BAdapter<>(this, list, R.layout.item_devices, 63);
        binding.setAdapter(adapter);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.searchEdit.setOnEditorActionListener(this);
        binding.searchResult.setOnItemClickListener(this);
    }

    /**
     * Routes clicks from the bound layout by view id: clear the input, search with its trimmed
     * text, or close the screen.
     */
    private EventClick clicks = new EventClick() {

        @Override
        public void evtClick(View view) {
            switch (view.getId()) {
                case R.id.btn_deleteEt:
                    binding.searchEdit.setText("");
                    break;
                case R.id.Btn_Search:
                    keyword = binding.searchEdit.getText().toString().trim();
                    search(keyword);
                    break;
                case R.id.Btn_Canel:
                    finish();
                    break;
            }
        }
    };

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a query, and an empty trimmed keyword shows a
        // prompt instead of searching.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = binding.searchEdit.getText().toString().trim();
            if (keyword != null && !keyword.equals("")) {
                search(keyword);
            } else {
                showMsg("请输入关键字进行搜索！");
            }
        }
        // Returning false leaves the editor action unconsumed, so the default handling still runs.
        return false;
    }

    public void search(String keyword) {

        Devices.getInstance(true).search(null,0,4,keyword,1,30, new Success() {
            @Override
            public void success(JSONObject data) {
                // Clearing and notifying before parsing means old results disappear even when the
                // response carries no list array.
                list.clear();
                adapter.notifyDataSetChanged();
                JSONArray arr = data.optJSONObject("data").optJSONArray("list");
                if(arr!=null)
                {
                    int len = arr.length();
                    for (int i = 0; i < len; i++) {
                        // Each JSON object under data.list becomes one Device, in response order,
                        // which is the order onItemClick indexes into.
                        list.add(new Device(arr.optJSONObject(i)));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The id is turned into a String by concatenating an empty string and is passed under the
        // key "Device_id".
        bundle.putString("Device_id",list.get(position).device_id+"");
        gotoActivity(DeviceDetailsActivity.class,bundle);
    }

}
