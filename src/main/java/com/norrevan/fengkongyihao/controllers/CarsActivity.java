/*
 * Shows a paged list of cars filtered by intent extras, each car row with a nested device list,
 * and returns the tapped car to the caller. The first page loads once, on first window focus;
 * pull-to-refresh resets page to 1 and a tap on the footer advances it. Every response goes
 * through the success callback in inits, which replaces the shared list on page 1, appends
 * otherwise, and attaches the footer only when a full page came back. CarAdapter renders cars and
 * gives each row a DeviceAdapter that turns device model, status and tracking fields into a status
 * line and colors.
 */
package com.norrevan.fengkongyihao.controllers;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityCarsBinding;
import com.norrevan.fengkongyihao.databinding.ListviewFooterBinding;
import com.norrevan.fengkongyihao.finals.Cars;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.DataCars;
import com.norrevan.fengkongyihao.util.MonkeyUtil;
import com.norrevan.fengkongyihao.finals.HttpFinals;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 车辆列表
 */
public class CarsActivity extends BActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    /**
     * This is the one list shared with carAdapter. inits clears and fills it, and
     * notifyDataSetChanged then redraws from the same object, so the field must not be reassigned.
     */
    private List<DataCars> list = new ArrayList<>();
    private ActivityCarsBinding binding;
    private CarAdapter carAdapter;
    private ListviewFooterBinding footView;       //列表尾部
    /**
     * page starts at 1 and is the page the next request fetches. pageSize also drives paging: a
     * reply with fewer than 20 rows is treated as the last page.
     */
    private int page = 1, pageSize = 20;     //pageSize 记录每次加载的数量
    /**
     * Cleared after the first load so later focus changes don't reload.
     */
    private boolean isFirst = true;
    private String position;
    private int round;
    private String groupId=null,keyWord=null;
    /**
     * These filter values go with every request; groupId and keyWord stay null when their extras
     * are absent.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        binding = (ActivityCarsBinding) setView(R.layout.activity_cars);
        view();
    }

    private void view() {
        if (getIntent()!=null){
            position = getIntent().getStringExtra("position");
            // round and type must arrive as decimal strings. A missing or non-numeric extra makes
            // Integer.valueOf throw NumberFormatException here, inside onCreate.
            round=Integer.valueOf(getIntent().getStringExtra("round"));
            groupId=getIntent().getStringExtra("groupId");
            keyWord=getIntent().getStringExtra("keyWord");
            type = Integer.valueOf(getIntent().getStringExtra("type"));
        }
        // Created after the extras are read and bound to the same list object that the callbacks
        // fill.
        carAdapter = new CarAdapter(list);

        binding.lvCarlist.setAdapter(carAdapter);
        binding.setEvt(clicks);
        binding.lvCarlist.setOnItemClickListener(this);
        binding.pullToRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // hasFocus turns true again whenever the window regains focus, for example after a dialog
        // closes; isFirst limits the load to the first time.
        if (hasFocus && isFirst) {
            inits(true);
            isFirst = false;
        }
    }


    private EventClick clicks = new EventClick() {

        @Override
        public void evtClick(View v) {
            // Only the back button's id is handled; any other clicked view falls through.
            switch (v.getId()) {
                case R.id.btn_carList:
                    finish();
                    break;
            }
        }
    };


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Bundle b = new Bundle();
        // position indexes the shared list directly. The car goes back with the result code under
        // the key car, which is where the receiver must read it.
        b.putSerializable("car", list.get(position));
        back(HttpFinals.MANGER_TO_LIST_RESULT, b);
    }

    private void inits(boolean is) {
        // Every load goes through this call with the current page. The boolean is true for the
        // first load and for load-more, and false for pull-to-refresh.
        Cars.getInstance(is).carcenterlist(position,groupId, keyWord,type,page, pageSize, new Success() {
            @Override
            public void success(JSONObject data) {
                // Any exception while resetting the refresh spinner or the footer is swallowed, so
                // the list update below still runs.
                try {
                    binding.pullToRefresh.setRefreshing(false);
                    if (footView != null) {
                        footView.pullToRefreshLoadProgress.setVisibility(View.GONE);
                        footView.pullToRefreshLoadmoreText.setText("加载更多");
                    }
                } catch (Exception e) {
                }
                // On page 1 the old rows are removed first, so a refresh replaces the list instead
                // of appending duplicates.
                if (page == 1) {
                    list.clear();
                    carAdapter.notifyDataSetChanged();
                }
                // Rows are read from data.list; when list is absent, the list and the footer stay
                // as they were.
                JSONArray arr = data.optJSONObject("data").optJSONArray("list");
                if (arr != null) {
                    int len = arr.length();
                    // With pageSize 20, a 20-row reply attaches the footer for another page, while
                    // a 7-row or empty reply removes it.
                    addLoadMore(len < pageSize ? false : true);
                    for (int i = 0; i < len; i++) {
                        list.add(new DataCars(arr.optJSONObject(i)));
                    }
                    carAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting page makes the reply clear the list before adding rows.
        page = 1;
        inits(false);
    }

    /**
     * 加载更多
     *
     * @param isload
     */
    private void addLoadMore(boolean isload) {
        // The footer binding is built once and reused. Its click handler bumps page and shows the
        // spinner and loading text before requesting, and the success callback resets both.
        if (footView == null) {
            footView = (ListviewFooterBinding) bindView(R.layout.listview_footer);
            footView.pullToRefreshLoadmoreText.setText("加载更多");
            footView.pullToRefreshLoadProgress.setVisibility(View.GONE);
            footView.main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    page++;
                    footView.pullToRefreshLoadProgress.setVisibility(View.VISIBLE);
                    footView.pullToRefreshLoadmoreText.setText("加载中");
                    inits(true);
                }
            });
        }
        if (isload) {
            // Removing the footer first keeps exactly one attached, however many full pages
            // arrive.
            int count = binding.lvCarlist.getFooterViewsCount();
            if (count > 0) {
                binding.lvCarlist.removeFooterView(footView.getRoot());
            }
            binding.lvCarlist.addFooterView(footView.getRoot());
        } else {
            int count = binding.lvCarlist.getFooterViewsCount();
            if (count > 0) {
                binding.lvCarlist.removeFooterView(footView.getRoot());
            }
        }
    }

    /**
     * 动态设置listview的高度
     *
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Android reads measure(0, 0) as unspecified width and height, so each row reports its
            // natural size.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For 3 rows of 60px and a 2px divider: 180 + 2 × (3 − 1) = 184px. CarAdapter calls this
        // only with at least one device, so the count minus one is never negative.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }


    /**
     * Binds one row per car, showing the plate, the owner and a nested ListView of that car's
     * devices sized to show every device row at once.
     */
    public class CarAdapter extends BaseAdapter {

        private List<DataCars> carlist;
        /**
         * Replaced on every getView call, so it only ever refers to the adapter of the row bound
         * last.
         */
        private DeviceAdapter deviceAdapter;

        public CarAdapter(List<DataCars> carlist) {
            this.carlist = carlist;

        }

        @Override
        public int getCount() {
            return carlist.size();
        }

        @Override
        public Object getItem(int position) {
            return carlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.tx_CarPlate = (TextView) view.findViewById(R.id.tx_CarPlate);
                viewHolder.tx_CarOwner = (TextView) view.findViewById(R.id.tx_CarOwner);
                viewHolder.lv_CarDevice = (ListView) view.findViewById(R.id.lv_CarDevice);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Keeping the inner list non-focusable and non-clickable lets a tap on the row reach
            // the outer list's onItemClick.
            viewHolder.lv_CarDevice.setFocusable(false);
            viewHolder.lv_CarDevice.setClickable(false);
            viewHolder.lv_CarDevice.setPressed(false);
            viewHolder.tx_CarPlate.setText(carlist.get(i).car_plate);
            viewHolder.tx_CarOwner.setText(carlist.get(i).car_owner);

            // A fresh DeviceAdapter is built on each bind because a recycled row may still show
            // another car's devices. With no devices, the nested list is hidden.
            if (carlist.get(i).car_devices != null && carlist.get(i).car_devices.size() > 0) {
                deviceAdapter = new DeviceAdapter(carlist.get(i).car_devices);
                viewHolder.lv_CarDevice.setAdapter(deviceAdapter);
                deviceAdapter.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(viewHolder.lv_CarDevice);
                viewHolder.lv_CarDevice.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lv_CarDevice.setVisibility(View.GONE);
            }
            return view;
        }


        /**
         * Cached in the row's tag so that recycled rows skip the findViewById lookups.
         */
        class ViewHolder {
            TextView tx_CarPlate, tx_CarOwner;
            ListView lv_CarDevice;
        }
    }

    /**
     * Renders one device line: the wired or wireless label, a status text, a colored symbol, and a
     * battery figure for wireless models.
     */
    public class DeviceAdapter extends BaseAdapter {

        List<DataCars.CarDevicesBean> devicelist;

        public DeviceAdapter(List<DataCars.CarDevicesBean> carDevices) {
            this.devicelist = carDevices;
        }

        @Override
        public int getCount() {
            return devicelist.size();
        }

        @Override
        public Object getItem(int position) {
            return devicelist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carsdevices, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.tx_Symbol = (TextView) convertView.findViewById(R.id.tx_Symbol);
                viewHolder.tx_DeviceState = (TextView) convertView.findViewById(R.id.tx_DeviceState);
                viewHolder.tx_DeviceName = (TextView) convertView.findViewById(R.id.tx_DeviceName);
                viewHolder.tx_Electricity = (TextView) convertView.findViewById(R.id.tx_Electricity);
                viewHolder.tx_DeviceMoveState = (TextView) convertView.findViewById(R.id.tx_DeviceMoveState);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // model_type 0 gets the 无线 label; every other value gets 有线.
            if (devicelist.get(position).device_model.model_type == 0) {
                viewHolder.tx_DeviceState.setText("无线");
            } else {
                viewHolder.tx_DeviceState.setText("有线");
            }
            // The branches below cover device_tracking 0–4 for wireless and device_status 0–2 for
            // wired. Any other value leaves this empty.
            String device_status = "";
            // Wireless: status 2 shows the time since device_acttime. Any other status shows text
            // chosen by device_tracking, and tracking 0 appends device_next_time.
            if (devicelist.get(position).device_model.model_type == 0) {
//                无线

                if (devicelist.get(position).device_info.device_status != 2) {
//                    未离线
                    if (devicelist.get(position).device_info.device_tracking == 0) {
//                        空闲中
                        device_status = "距离下次定位" + devicelist.get(position).device_info.device_next_time;
                    } else if (devicelist.get(position).device_info.device_tracking == 1) {
                        device_status = "准备追踪";
                    } else if (devicelist.get(position).device_info.device_tracking == 2) {
                        device_status = "正在追踪";
                    } else if (devicelist.get(position).device_info.device_tracking == 3) {
                        device_status = "等待关闭追踪";
                    } else if (devicelist.get(position).device_info.device_tracking == 4) {
                        device_status = "正在更改工作模式";
                    }
                } else {
//                    离线
                    SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                    // The current time is formatted to text and turned back into a number by
                    // MonkeyUtil.StringToTimeLong. The subtraction only holds if device_acttime
                    // uses the same unit that method returns.
                    Long nowTime = MonkeyUtil.StringToTimeLong(df.format(new Date()));
                    device_status = "离线" + MonkeyUtil.formatDuring(nowTime - devicelist.get(position).device_info.device_acttime);
                }
            } else {
//                有线
                SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                // Wired: status 0 shows the time since device_loctime, 1 shows device_speed in
                // km/h, and 2 shows the time since device_acttime.
                Long nowTime = MonkeyUtil.StringToTimeLong(df.format(new Date()));
                if (devicelist.get(position).device_info.device_status == 0) {
//                    静止
                    device_status = "静止" + MonkeyUtil.formatDuring(nowTime - devicelist.get(position).device_info.device_loctime);
                } else if (devicelist.get(position).device_info.device_status == 1) {
//                    行驶中
                    device_status = "行驶中" + devicelist.get(position).device_info.device_speed + "km/h";
                } else if (devicelist.get(position).device_info.device_status == 2) {
//                    离线
                    device_status = "离线" + MonkeyUtil.formatDuring(nowTime - devicelist.get(position).device_info.device_acttime);
                }
            }
            // The color keys on the text itself: any status containing 离线, wired or wireless, gets
            // the red tone, and all others get grey.
            if (device_status.contains("离线")) {
                viewHolder.tx_DeviceMoveState.setTextColor(Color.rgb(0xFF, 0x68, 0x60));
            } else {
                viewHolder.tx_DeviceMoveState.setTextColor(Color.rgb(0x94, 0x9C, 0xA6));
            }

            // Tracking 1 to 3 takes precedence over offline: a device with tracking 2 and status 2
            // gets a red symbol, not grey. All remaining devices get green.
            if (devicelist.get(position).device_info.device_tracking == 1 || devicelist.get(position).device_info.device_tracking == 2 || devicelist.get(position).device_info.device_tracking == 3) {
                viewHolder.tx_Symbol.setTextColor(Color.rgb(0xFF, 0x68, 0x60));
            } else if (devicelist.get(position).device_info.device_status == 2) {
                viewHolder.tx_Symbol.setTextColor(Color.rgb(0xCC, 0xCF, 0xE1));
            } else {
                viewHolder.tx_Symbol.setTextColor(Color.rgb(0x15, 0xCA, 0xA8));//0x15CAA8
            }
            viewHolder.tx_DeviceMoveState.setText(device_status);
            if (devicelist.get(position).device_model.model_type == 0) {
                // The battery figure shows only for wireless models, as device_voltage followed by
                // %.
                viewHolder.tx_Electricity.setText(devicelist.get(position).device_info.device_voltage + "%");
                viewHolder.tx_Electricity.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tx_Electricity.setVisibility(View.GONE);
            }
            // The threshold is inclusive: 20 is red and 21 is green. This also runs for wired
            // rows, where the field is hidden.
            if (devicelist.get(position).device_info.device_voltage <= 20) {
                viewHolder.tx_Electricity.setTextColor(Color.rgb(0xF7, 0x2C, 0x2F));
            } else {
                viewHolder.tx_Electricity.setTextColor(Color.rgb(0x5E, 0xB0, 0x26));
            }
            viewHolder.tx_DeviceName.setText(devicelist.get(position).device_name);
            return convertView;

        }

        class ViewHolder {
            TextView tx_Symbol, tx_DeviceState, tx_DeviceName, tx_Electricity, tx_DeviceMoveState;
        }
    }

}
