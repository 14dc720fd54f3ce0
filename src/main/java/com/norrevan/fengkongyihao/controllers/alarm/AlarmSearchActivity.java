/*
 * Searches alarms by keyword and opens the details screen for a tapped result. The keyboard search
 * action and the search button both call search(), which sends one request and replaces the rows
 * with the returned list. The button refuses an empty keyword, but the keyboard action sends
 * whatever was typed. Tapping a row passes the Alarm object and its alarm_id to
 * WarningDetailsActivity.
 */
package com.norrevan.fengkongyihao.controllers.alarm;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityAlarmSearchBinding;
import com.norrevan.fengkongyihao.finals.Alarms;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.models.Alarm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlarmSearchActivity extends BActivity implements TextView.OnEditorActionListener, AdapterView.OnItemClickListener {
    private ActivityAlarmSearchBinding binding;
    private BAdapter<Alarm> adapter;
    private String keyword = "";
    private List<Alarm> list = new ArrayList<>();
    private int page = 1;
    /**
     * One request returns at most 30 rows; page stays 1, so only the first page is ever shown.
     */
    private int pageSize = 30;
    private int alarmT = -1;
    /**
     * groupId, startTime and endTime are private and not assigned in this class, so every search
     * sends them as null.
     */
    private String groupId;
    private String startTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        binding = (ActivityAlarmSearchBinding) setView(R.layout.activity_alarm_search);

        binding.setEvt(clicks);
        adapter =new BAdapter<Alarm>(this, list, R.layout.item_alarm, 8);
        binding.setAdapter(adapter);

        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        binding.searchEdit.setOnEditorActionListener(this);
        binding.searchResult.setOnItemClickListener(this);
    }
    InputMethodManager manager;

    /**
     * Runs only for the IME search action; the keyword is trimmed but not checked for being empty.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = binding.searchEdit.getText().toString().trim();
            search(keyword);
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }

    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View view) {
            switch (view.getId()) {
                case R.id.Btn_Canel:
                    finish();
                    break;
                case R.id.Btn_Search:
                    keyword = binding.searchEdit.getText().toString().trim();
                    // trim() never returns null, so only an empty (or all-space) entry reaches the
                    // prompt.
                    if (keyword == null || keyword.equals("")) {
                        showMsg("请输入关键字进行搜索！");
                    } else {
                        search(keyword);
                    }
                    break;
                case R.id.btn_deleteEt:
                    binding.searchEdit.setText("");
                    break;
            }
        }
    };


    /**
     * The request uses the groupId, startTime and endTime fields as held, with type 0 and page 1.
     * The rows are replaced only when data.list is an array; otherwise the old results stay.
     */
    public void search(String keyword) {
        Alarms.getInstance(false).search(groupId,startTime,endTime,keyword,alarmT,page,pageSize, new Success() {
            @Override
            public void success(JSONObject data) {
                JSONArray arr = data.optJSONObject("data").optJSONArray("list");
                if (arr != null) {
                    list.clear();
                    int len = arr.length();
                    for (int i = 0; i < len; i++) {
                        list.add(new Alarm(arr.optJSONObject(i)));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * i indexes list directly, so the rows must stay in step with what the adapter shows; search()
     * calls notifyDataSetChanged after replacing them.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("alarm", list.get(i));
        bundle.putString("alarm_id", list.get(i).alarm_id);
        gotoActivity(WarningDetailsActivity.class,bundle);
    }
}
