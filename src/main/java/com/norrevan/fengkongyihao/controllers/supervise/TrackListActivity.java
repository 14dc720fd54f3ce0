/*
 * Lists devices in pages of 30 and returns the one the user taps to the calling screen. The first
 * focus gain and each pull-to-refresh load page 1, which clears the list. The footer's load-more
 * click advances page and loads the next page, which is appended. After each response, addLoadMore
 * shows the footer only when a full page came back. A tapped device is passed as a Serializable
 * under devices to back() with MANGER_TO_LIST_RESULT.
 */
package com.norrevan.fengkongyihao.controllers.supervise;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityTrackListBinding;
import com.norrevan.fengkongyihao.databinding.ListviewFooterBinding;
import com.norrevan.fengkongyihao.finals.Devices;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.models.Device;
import com.norrevan.fengkongyihao.finals.HttpFinals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackListActivity extends BActivity implements SwipeRefreshLayout.OnRefreshListener{
    private ActivityTrackListBinding binding;
    private ListviewFooterBinding footView;
    /**
     * Page number of the next request, reset to 1 for a fresh load and raised by the footer click.
     */
    private int page = 1;
    private int pageSize = 30;
    private boolean isFirst = true;
    private List<Device> list = new ArrayList<>();
    private BAdapter<Device> adapter;
    private String groupId = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true,true);
        binding = (ActivityTrackListBinding)setView(R.layout.activity_track_list);
        adapter = new BAdapter<>(this, list, R.layout.item_devices_track,63);
        binding.setAdapter(adapter);
        binding.setEvt(clicks);
        if (getIntent() != null) {
            groupId = getIntent().getStringExtra("groupId");
        }
        binding.pullToRefresh.setOnRefreshListener(this);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Positions match list because the adapter is built over this same list object.
                bundle.putSerializable("devices", (Serializable) list.get(position));
                back(HttpFinals.MANGER_TO_LIST_RESULT, bundle);
            }
        });
    }

    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View v) {
            switch (v.getId()){
                case R.id.btn_TrackListBack://返回
                    finish();
                    break;
            }
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFirst) {
            page = 1;
            inits(true);
            isFirst = false;
        }
    }
    /**
     * 设备列表
     */
    public void inits(boolean indicator){
        Devices.getInstance(indicator).search(groupId, 0, -2, null, page, pageSize, new Success() {
            @Override
            public void success(JSONObject jObj) {
                try{
                    // The refresh spinner and the footer's loading state are reset on every
                    // response, whether the load came from a refresh, the first focus or the
                    // footer.
                    binding.pullToRefresh.setRefreshing(false);
                    if (footView != null) {
                        footView.pullToRefreshLoadProgress.setVisibility(View.GONE);
                        footView.pullToRefreshLoadmoreText.setText("加载更多");
                    }
                }catch (Exception err){
                    err.getMessage();
                }
                // Only a first-page load clears the list; later pages are appended to what is
                // shown. If the response has no list array, a first-page load leaves the list
                // empty and the footer unchanged.
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                JSONObject data = jObj.optJSONObject("data");
                JSONArray array = data.optJSONArray("list");
                if (array!=null){
                    int count = array.length();
                    // A full page means more may follow. With pageSize 30, a page of 30 keeps the
                    // footer and a page of 12 removes it.
                    addLoadMore(count < pageSize ? false : true);
                    JSONObject obj=null;
                    for (int i = 0; i<count; i++){
                        obj = array.optJSONObject(i);
                        list.add(new Device(obj));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        inits(false);
    }
    /**
     * 是否加载更多
     */
    private void addLoadMore(boolean isload) {
        // The footer binding is built once and kept. Its click handler asks for the next page and
        // shows the loading text until the response resets it.
        if (footView==null) {
            footView = (ListviewFooterBinding)bindView(R.layout.listview_footer);
            footView.pullToRefreshLoadmoreText.setText("加载更多");
            footView.pullToRefreshLoadProgress.setVisibility(View.GONE);
            footView.main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page++;
                    footView.pullToRefreshLoadProgress.setVisibility(View.VISIBLE);
                    footView.pullToRefreshLoadmoreText.setText("加载中");
                    inits(true);
                }
            });
        }
        if (isload) {
            // Any footer is removed before adding, so the list never carries this footer twice.
            int count = binding.listView.getFooterViewsCount();
            if (count > 0)
                binding.listView.removeFooterView(footView.getRoot());
            binding.listView.addFooterView(footView.getRoot());
        } else {
            int count = binding.listView.getFooterViewsCount();
            if (count > 0)
                binding.listView.removeFooterView(footView.getRoot());
        }
    }
}
