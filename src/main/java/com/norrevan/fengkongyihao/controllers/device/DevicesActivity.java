/*
 * Shows a paged device list that can be filtered by group and by device type, with pull-to-refresh
 * and a footer that loads the next page. Loading starts once, on the first window focus: the group
 * list, the type counts and page 1 of devices are fetched. The group and type popups report their
 * choices back through resultGroupId and resultType. Each choice stores its filter, resets page to
 * 1 and queries again through inits, which reads the shared page, groupId and DeviceTypes fields.
 * While a popup is open, a shadow is shown and the list is disabled; taps are re-enabled two
 * seconds after a choice.
 */
package com.norrevan.fengkongyihao.controllers.device;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityDevicesBinding;
import com.norrevan.fengkongyihao.databinding.ListviewFooterBinding;
import com.norrevan.fengkongyihao.finals.Devices;
import com.norrevan.fengkongyihao.finals.Groups;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.models.CarScreen;
import com.norrevan.fengkongyihao.models.Device;
import com.norrevan.fengkongyihao.models.Group;
import com.norrevan.fengkongyihao.popu.PopGroupDeviceList;
import com.norrevan.fengkongyihao.popu.PopupDeviceType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.x;

/**
 * 描述:设备列表
 */
public class DevicesActivity extends BActivity implements SwipeRefreshLayout.OnRefreshListener,
        PopupDeviceType.TimeResult,PopGroupDeviceList.TimeResult
{
    private PopupDeviceType DeviceType;
    private ActivityDevicesBinding binding;
    /**
     * One-based page number sent to search. The footer click increments it, and every refresh or
     * filter change resets it to 1.
     */
    private int page = 1;
    private int pageSize = 30;
    /**
     * Item count of the last page returned, compared against pageSize to decide whether the footer
     * stays.
     */
    private int nums;
    /**
     * Makes onWindowFocusChanged load only once, and makes onResume refresh only after that first
     * load.
     */
    private boolean isFirst = true;
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<Device> list = new ArrayList<>();
    private List<Group> Grouplist =new ArrayList<>();
    private BAdapter<Device> adapter;
    private ListviewFooterBinding footView;
    private PopGroupDeviceList groups;
    private int DeviceTypes =0;
    private String groupId=null;
    /**
     * Device count from the group-list response, handed to the group popup when it is shown.
     */
    private int devNums=0;
    /**
     * total_nums from the type search, handed to the type popup.
     */
    private int carTotal ;
    private List<CarScreen> listType=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        binding = (ActivityDevicesBinding) setView(R.layout.activity_devices);
        view();
    }

    private void view() {
        DeviceType = new PopupDeviceType(DevicesActivity.this);
        DeviceType.setTimeResult(this);
        groups =new PopGroupDeviceList(DevicesActivity.this);
        groups.setGroupIdResult(this);
        // The adapter holds the same list instance, so later clear and add calls appear once it is
        // notified.
        adapter = new BAdapter<>(DevicesActivity.this, list, R.layout.item_devices, 63);
        binding.setAdapter(adapter);
        binding.setEvt(clicks);
        binding.pullToRefresh.setOnRefreshListener(this);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The detail screen receives the tapped device's id as a string under the key
                // "Device_id".
                bundle.putString("Device_id", String.valueOf(list.get(position).device_id));
                gotoActivity(DeviceDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can change many times, so the isFirst flag limits the initial loading to the first
        // gain of focus.
        if (hasFocus && isFirst) {
            page = 1;
            getGroups();
            // Passing false fetches the type counts without opening the popup.
            getDevicesType(false);
            inits(true);
            isFirst = false;
        }
    }

    private void getGroups()
    {
        Groups.getInstance(false).list(new Success() {
            @Override
            public void success(JSONObject data) {
                JSONObject datas = data.optJSONObject("data");
                devNums=datas.optInt("devNums");
                JSONArray arr = datas.optJSONArray("list");
                // If the response has no list, the previous Grouplist is kept unchanged.
                if(arr!=null)
                {
                    Grouplist.clear();
                    int len = arr.length();
                    for (int i = 0; i < len; i++) {
                        Grouplist.add(new Group(arr.optJSONObject(i)));
                    }
                }
            }
        });
    }

    private void getDevicesType( final boolean re)
    {
        Devices.getInstance(false).get_search(groupId, new Success() {
            @Override
            public void success(JSONObject data) {
                JSONObject datas = data.optJSONObject("data");
                JSONArray arr = datas.optJSONArray("list");
                carTotal= datas.optInt("total_nums");
                // Cleared before the null check, so a response without a list leaves listType
                // empty.
                listType.clear();
                if(arr!=null)
                {
                    int len = arr.length();
                    for (int i = 0; i < len; i++) {
                        listType.add(new CarScreen(arr.optJSONObject(i)));
                    }
                }
                // Only the Screen button passes true, so the popup opens after fresh counts for
                // the current groupId arrive.
                if(re)
                    showType();
            }
        });
    }

    private void showType()
    {
        // The shadow and the disabled list block taps behind the popup until a result callback
        // undoes them.
        if(DeviceType!=null)
        {
            DeviceType.show(binding.showRelativeLayout,listType,carTotal);
            binding.bgShadow.setVisibility(View.VISIBLE);
            binding.listView.setEnabled(false);
        }
    }


    public void inits(final boolean refresh) {
        Devices.getInstance(refresh).search(groupId, DeviceTypes,4, null, page, pageSize, new Success() {
            @Override
            public void success(JSONObject data) {
                try {
                    // Runs for both the refresh path and the load-more path, stopping the spinner
                    // and restoring the footer text.
                    binding.pullToRefresh.setRefreshing(false);
                    if (footView != null) {
                        footView.pullToRefreshLoadProgress.setVisibility(View.GONE);
                        footView.pullToRefreshLoadmoreText.setText("加载更多");
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                // Page 1 replaces the list; later pages are appended below the current items.
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                JSONObject datas = data.optJSONObject("data");
                JSONArray arr = datas.optJSONArray("list");
                nums = datas.optInt("nums");
                // A full page means more may follow. With pageSize 30, nums of 30 keeps the footer
                // and nums of 12 removes it.
                addLoadMore(nums < pageSize ? false : true);
                if (arr != null) {
                    int len = arr.length();
                    for (int i = 0; i < len; i++) {
                        list.add(new Device(arr.optJSONObject(i)));
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View view) {
            switch (view.getId()) {
                case R.id.btn_DevicesSerch:
                    gotoActivity(SearchDeviceActivity.class);
                    break;
                case R.id.btn_DevicesBack:
                    finish();
                    break;
                case R.id.btn_AllRrganizat:
                    // The group popup opens only once getGroups has filled Grouplist; otherwise a
                    // message is shown.
                    if(groups!=null&&Grouplist!=null&&Grouplist.size()>0)
                    {
                        groups.show(binding.showRelativeLayout,Grouplist,devNums);
                        binding.bgShadow.setVisibility(View.VISIBLE);
                        binding.listView.setEnabled(false);
                    }
                    else
                    {
                        showMsg("暂无组织列表！");
                    }
                    break;
                case R.id.btn_Screen:
                    getDevicesType(true);
                    break;
            }
        }
    };


    @Override
    public void onRefresh() {
        // Resetting to page 1 makes inits replace the list instead of appending to it.
        page = 1;
        inits(false);
    }

    private void addLoadMore(boolean isload) {
        // The footer is built once. Its click handler advances page, shows the progress view and
        // fetches the next page.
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
                    inits(true);
                }
            });
        }

        if (isload) {
            // Removing before adding keeps at most one copy of the footer attached.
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
    protected void onResume() {
        super.onResume();
        // After the first load, returning to this screen from details or search reloads page 1
        // with the current filters.
        if (!isFirst) {
            onRefresh();
        }
    }

    @Override
    public void resultGroupId(String groupIds,String groupName)
    {
        // A non-null id sets the group filter and reloads. A null id clears the filter, but the
        // list reloads only when a name comes with it.
        if(groupIds!=null)
        {
            groupId=groupIds;
            binding.txGroupName.setText(groupName);
            page = 1;
            inits(true);
        }
        else
        {
            groupId=groupIds;
            if(groupName!=null)
            {
                binding.txGroupName.setText(groupName);
                page = 1;
                inits(true);
            }
        }
        binding.bgShadow.setVisibility(View.GONE);
        // The shadow hides at once, but the list accepts taps again only 2000 ms later, posted
        // through the xUtils task manager.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.listView.setEnabled(true);
            }
        },2000);
    }

    @Override
    public void resultType(int type, String typeName)
    {
        // A type of -1 leaves the current type filter and the loaded list unchanged; only the
        // popup state is undone.
        if(type!=-1)
        {
            DeviceTypes=type;
            binding.txShaixuan.setText(typeName);
            page = 1;
            inits(true);
        }
        binding.bgShadow.setVisibility(View.GONE);
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.listView.setEnabled(true);
            }
        },2000);
    }

}
