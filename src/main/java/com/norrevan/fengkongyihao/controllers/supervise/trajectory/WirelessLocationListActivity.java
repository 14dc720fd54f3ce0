/*
 * Lists one device's positions for the time range passed in the intent, 20 per page, and hands the
 * picked one back to the caller. The first window focus and each pull-to-refresh load page 1,
 * which clears the list; clicking the footer increments page and appends the next page.
 * addLoadMore shows that footer only when the reported count reaches pageSize. Tapping a row
 * returns its DateTrail under the trail key with TRAJECTORY_OFFLINE_RESULT, the code
 * RoutesRActivity.onActivityResult checks for.
 */
package com.norrevan.fengkongyihao.controllers.supervise.trajectory;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityWirelessLocationListBinding;
import com.norrevan.fengkongyihao.databinding.ListviewFooterBinding;
import com.norrevan.fengkongyihao.finals.Routes;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.models.DateTrail;
import com.norrevan.fengkongyihao.finals.HttpFinals;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 * 轨迹列表
 */
public class WirelessLocationListActivity extends BActivity implements AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    private ActivityWirelessLocationListBinding binding;
    private BAdapter<DateTrail> adapter;
    private ListviewFooterBinding footView;
    private boolean isFirst = true;
    private List<DateTrail> list = new ArrayList<>();
    private int page = 1;
    private String deviceId;
    private int pageSize = 20;
    private int nums;
    private String startTime;
    private String endTime;
    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View v) {
            switch (v.getId()) {
                case R.id.btn_WirelessLocationBack:
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        binding = (ActivityWirelessLocationListBinding) setView(R.layout.activity_wireless_location_list);
        binding.setEvt(clicks);
        adapter = new BAdapter<>(this, list, R.layout.item_location, 55);
        binding.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
        binding.pullToRefresh.setOnRefreshListener(this);
        // id, startTime and endTime arrive as strings; RoutesRActivity's list button fills them
        // with epoch values.
        if (getIntent() != null) {
            deviceId = getIntent().getStringExtra("id");
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");
        }
    }

    public void getList(boolean isRefresh) {
        Routes.getInstance(isRefresh).list_by_paging(deviceId,startTime,endTime, page,pageSize, new Success() {
            @Override
            public void success(final JSONObject data) {
                // Resetting the spinner and footer is wrapped so that an exception there is
                // swallowed and the list update below still runs.
                try {
                    binding.pullToRefresh.setRefreshing(false);//下拉刷新隐藏
                    if (footView != null) {
                        footView.pullToRefreshLoadProgress.setVisibility(View.GONE);
                        footView.pullToRefreshLoadmoreText.setText("加载更多");
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                // Page 1 replaces the list, and later pages append to it.
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                JSONObject datas = data.optJSONObject("data");
                JSONArray arr = datas.optJSONArray("list");
                nums = datas.optInt("count");
                // A count of 20 or more keeps the footer, for example 35, while 12 removes it.
                addLoadMore(!(nums < pageSize));
                if (arr != null) {
                    int len = arr.length();
                    for (int i = 0; i < len; i++) {
                        list.add(new DateTrail(arr.optJSONObject(i)));
                    }
                    adapter.notifyDataSetChanged();

                }
            }
        });
    }

    private void addLoadMore(boolean isload) {
        // The footer is built once and reused; its click loads the next page and shows the
        // progress state until the response resets it.
        if (footView == null) {
            footView = (ListviewFooterBinding) bindView(R.layout.listview_footer);
            footView.pullToRefreshLoadmoreText.setText("加载更多");
            footView.pullToRefreshLoadProgress.setVisibility(View.GONE);
            footView.main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page++;
                    footView.pullToRefreshLoadProgress.setVisibility(View.VISIBLE);
                    footView.pullToRefreshLoadmoreText.setText("加载中");
                    getList(true);
                }
            });
        }
        // Any footer is removed before adding, so repeated responses never stack the same footer
        // twice.
        if (isload) {
            int count = binding.listView.getFooterViewsCount();
            if (count > 0) {
                binding.listView.removeFooterView(footView.getRoot());
            }
            binding.listView.addFooterView(footView.getRoot());
        } else {
            int count = binding.listView.getFooterViewsCount();
            if (count > 0) {
                binding.listView.removeFooterView(footView.getRoot());
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focus) {
        super.onWindowFocusChanged(focus);
        if (focus && isFirst) {
            getList(true);
            isFirst = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The position indexes list directly, matching the adapter's rows.
        bundle.putSerializable("trail", list.get(position));
        back(HttpFinals.TRAJECTORY_OFFLINE_RESULT, bundle);
    }

    @Override
    public void onRefresh() {
        // Returning to page 1 makes the next response clear the list before refilling it.
        page = 1;
        getList(true);
    }
}
