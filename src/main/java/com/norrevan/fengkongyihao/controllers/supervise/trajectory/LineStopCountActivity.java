/*
 * Shows two lists for one device's trajectory: location points fetched page by page from the
 * server for the start and end times passed in the intent, and stop entries handed over ready-made
 * in the intent. Two tab buttons post messages to the handler, which swaps the visible panel and
 * records it in type, so the shared pull-to-refresh listener reloads only the panel on screen.
 * Tapping an entry in either list passes the chosen DateTrail to back under the key DateTrail,
 * with a different code per list. Loading starts once, at first window focus, after onCreate has
 * read the extras and built both adapters.
 */
package com.norrevan.fengkongyihao.controllers.supervise.trajectory;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityLineStopCountBinding;
import com.norrevan.fengkongyihao.finals.Routes;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.models.DateTrail;
import com.norrevan.fengkongyihao.finals.HttpFinals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LineStopCountActivity extends BActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BAdapter<DateTrail> adapter;
    private BAdapter<DateTrail> adapterLocation;
    private boolean isFirst = true;

    private ActivityLineStopCountBinding binding;
    private List<DateTrail> list = new ArrayList<>();
    private List<DateTrail> listLocation = new ArrayList<>();

    private String deviceId;
    private String startTime;private String endTime;
    private int lenTime;
    /**
     * Next page to request, starting at 1; the loading chain advances it and onRefresh resets it,
     * so both share this one counter.
     */
    private int page = 1;
    private int pageSize = 500;
    /**
     * Which panel is visible: 0 for locations, 1 for stops; onRefresh reads it to pick what to
     * reload.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        initLoad(true);
        binding = (ActivityLineStopCountBinding) setView(R.layout.activity_line_stop_count);
        binding.setEvt(clicks);
        if (getIntent() != null) {
            deviceId = getIntent().getStringExtra("id");
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");
            lenTime = Integer.parseInt(getIntent().getStringExtra("lenTime"));
            // The stop list is replaced by the intent's list here, before the stop adapter is
            // created with it below.
            list = (List<DateTrail>) getIntent().getSerializableExtra("stoplist");
        }
        // 55 is the data-binding variable id of the item layouts
        adapter = new BAdapter<>(this, list, R.layout.item_stay_line, 55);
        adapterLocation = new BAdapter<>(this, listLocation, R.layout.item_location_line, 55);
        binding.setAdapter(adapter);
        binding.setAdapterlocation(adapterLocation);
        binding.pullToRefresh.setOnRefreshListener(this);
        binding.pullToRefreshStop.setOnRefreshListener(this);

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle b = new Bundle();
                b.putSerializable("DateTrail", listLocation.get(i));
                // Location entries use code 2002, while the stop list below uses
                // HttpFinals.TRAJECTORY_LINE_RESULT, so the two selections can be told apart.
                back(2002, b);
            }
        });
        binding.listViewStop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle b = new Bundle();
                b.putSerializable("DateTrail", list.get(i));
                back(HttpFinals.TRAJECTORY_LINE_RESULT, b);
            }
        });
    }

    // Loads page after page until the server returns no more entries
    public void getLocationList() {
        // The swipe spinner stops at once; show() stays up until the chain of pages ends with
        // hide().
        binding.pullToRefresh.setRefreshing(false);
        show();
        Routes.getInstance(false).list(deviceId, startTime,endTime, page, pageSize, new Success() {
            @Override
            public void success(JSONObject data) {
                // Only the first page clears the list, so later pages append, and a refresh, which
                // resets page to 1, replaces the old points.
                if (page == 1)
                    listLocation.clear();
                JSONArray arr = data.optJSONObject("data").optJSONArray("list");
                if (arr != null && arr.length() > 0) {
                    int len = arr.length();
                    for (int i = 0; i < len; i++) {
                        DateTrail dp = new DateTrail(arr.optJSONObject(i));
                        listLocation.add(dp);
                        // After the last entry of a non-empty page, the list is redrawn, page is
                        // advanced and the next page requested. For example, with 1200 points at
                        // 500 per page, pages 1 and 2 bring 500 each, page 3 brings 200, and only
                        // the empty page 4 ends the chain.
                        if (i == len - 1) {
                            adapterLocation.notifyDataSetChanged();
                            page++;
                            getLocationList();
                        }
                    }
                } else {
                    // The list is redrawn after each page and once more after the final empty
                    // page.
                    hide();
                    adapterLocation.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Nothing is fetched for stops: their entries come only from the intent, so a refresh just
     * stops the spinner and redraws them.
     */
    public void getList() {
        binding.pullToRefreshStop.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // isFirst limits loading to the first time the window gains focus, not every time focus
        // comes back.
        if (hasFocus && isFirst) {
            getList();
            getLocationList();
            isFirst = false;
        }
    }


    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View v) {
            switch (v.getId()) {
                case R.id.btn_LineStopCountBack:
                    finish();
                    break;
                case R.id.List_Location:
                    // The tab buttons post messages 1 and 2 to the handler, which does the panel
                    // switching.
                    handler.sendEmptyMessage(1);
                    break;
                case R.id.List_Stop:
                    handler.sendEmptyMessage(2);
                    break;
            }
        }
    };

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Location tab: its label and underline turn blue, the stop tab is dimmed, and
                    // only the location panel stays visible.
                    type = 0;
                    binding.txRealTimeSupervise.setTextColor(getResources().getColor(R.color.btn_Blue));
                    binding.lineRealTimeSupervise.setBackgroundColor(getResources().getColor(R.color.btn_Blue));
                    binding.txListBtn.setTextColor(getResources().getColor(R.color.colorFontA));
                    binding.lineListBtn.setBackgroundColor(getResources().getColor(R.color.trans));


                    binding.LinLocation.setVisibility(View.VISIBLE);
                    binding.LinStop.setVisibility(View.GONE);
                    break;
                case 2:
                    // Stop tab: the mirror of message 1, making the stop panel the one that
                    // refreshes.
                    type = 1;
                    binding.txRealTimeSupervise.setTextColor(getResources().getColor(R.color.colorFontA));
                    binding.lineRealTimeSupervise.setBackgroundColor(getResources().getColor(R.color.trans));
                    binding.txListBtn.setTextColor(getResources().getColor(R.color.btn_Blue));
                    binding.lineListBtn.setBackgroundColor(getResources().getColor(R.color.btn_Blue));


                    binding.LinLocation.setVisibility(View.GONE);
                    binding.LinStop.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        // page is reset even when the stop panel is shown, where it is unused, so the next
        // location load always starts from page 1.
        page = 1;
        if (type == 0) {
            getLocationList();
        } else {
            getList();
        }
    }
}
